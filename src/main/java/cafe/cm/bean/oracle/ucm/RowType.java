/*
 * Holds one result row as a list of field entries plus 36 text properties, and carries the static
 * JiBX hooks that move a row to and from XML attributes. Reading goes through newinstance (create
 * or reuse), then unmarshalAttr (copy each attribute into a property), then unmarshal (fill the
 * field list from child content through the munge adapter). Writing mirrors this: marshalAttr
 * emits the non-null properties as attributes, then marshal hands the field list to the adapter.
 * Every hook pushes the row on the context's object stack and pops it before returning. The field
 * list is shared state between the getter and both content hooks, and it is filled in place rather
 * than replaced.
 */
package cafe.cm.bean.oracle.ucm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class RowType implements Serializable {

    /**
	 * 序列UID
	 */
	private static final long serialVersionUID = 2941794241182070978L;
	
	/**
	 * Created once with the row and never reassigned by the code shown, because setFields discards
	 * its argument; the content hooks reach this same list through getFields.
	 */
	private List<FieldType> fields = new ArrayList<FieldType>();
    
    /**
     * Each string property keeps the raw attribute text exactly as read. Dates, sizes and flags
     * are not parsed or checked, and null means the attribute was absent.
     */
    private String dDocName;
    
    private String dFormat;
    
    private String dID;
    
    private String dInDate;
 
    private String dOutDate;
    
    private String dProcessingState;
    
    private String dRevLabel;
    
    private String dRevisionID;
    
    private String dStatus;

    private String dCheckoutUser;

    private String dCreateDate;

    private String dDocAccount;

    private String dDocAuthor;

    private String dDocID;

    private String dDocTitle;

    private String dDocType;

    private String dExtension;

    /**
     * Kept as text, so a caller that needs a number must parse it and handle text that is not
     * numeric.
     */
    private String dFileSize;

    private String dFlag1;

    private String dIndexerState;

    private String dIsCheckedOut;

    private String dIsPrimary;

    private String dIsWebFormat;

    private String dLocation;

    private String dMessage;

    private String dOriginalName;

    private String dPublishState;

    private String dPublishType;

    private String dReleaseDate;

    private String dReleaseState;

    private String dRendition1;

    private String dRendition2;

    private String dRevClassID;

    /**
     * Read from and written to the dSecurityGroup attribute with no checks; any string is
     * accepted.
     */
    private String dSecurityGroup;

    /**
     * Filled from the same dRevClassID attribute as dRevClassID, so straight after unmarshalling
     * both properties hold the same text.
     */
    private String dRevClassID1;

    private String dWebExtension;

    /**
     * The newinstance hook calls this no-argument constructor when it is given no row to reuse.
     */
    public RowType() {}
    
    /**
     * Returns the live list, not a copy. Adding or removing entries changes what the marshal hook
     * writes.
     */
    public List<FieldType> getFields() {
    	return fields;
    }

    /**
     * Intentionally ignored: the unmarshaller fills the list returned by getFields() in place.
     */
    public void setFields(List<FieldType> fields) {
    }

    /**
     * Accessor names drop the leading "d" of the field; the XML attribute names used by the hooks
     * keep it.
     */
    public String getDocName() {
    	return dDocName;
    }

    public void setDocName(String dDocName) {
    	this.dDocName = dDocName;
    }

    public String getFormat() {
    	return dFormat;
    }

    public void setFormat(String dFormat) {
    	this.dFormat = dFormat;
    }

    public String getID() {
    	return dID;
    }

    public void setID(String dID) {
    	this.dID = dID;
    }

    public String getInDate() {
    	return dInDate;
    }

    public void setInDate(String dInDate) {
    	this.dInDate = dInDate;
    }

    public String getOutDate() {
    	return dOutDate;
    }

    public void setOutDate(String dOutDate) {
    	this.dOutDate = dOutDate;
    }

    public String getProcessingState() {
    	return dProcessingState;
    }

    public void setProcessingState(String dProcessingState) {
    	this.dProcessingState = dProcessingState;
    }

    public String getRevLabel() {
    	return dRevLabel;
    }

    public void setRevLabel(String dRevLabel) {
    	this.dRevLabel = dRevLabel;
    }

    public String getRevisionID() {
    	return dRevisionID;
    }

    public void setRevisionID(String dRevisionID) {
    	this.dRevisionID = dRevisionID;
    }

    public String getStatus() {
    	return dStatus;
    }

    public void setStatus(String dStatus) {
    	this.dStatus = dStatus;
    }

    public String getCheckoutUser() {
        return dCheckoutUser;
    }

    public void setCheckoutUser(String dCheckoutUser) {
    	this.dCheckoutUser = dCheckoutUser;
    }

    public String getCreateDate() {
        return dCreateDate;
    }

    public void setCreateDate(String dCreateDate) {
    	this.dCreateDate = dCreateDate;
    }

    public String getDocAccount() {
        return dDocAccount;
    }

    public void setDocAccount(String dDocAccount) {
    	this.dDocAccount = dDocAccount;
    }

    public String getDocAuthor() {
        return dDocAuthor;
    }

    public void setDocAuthor(String dDocAuthor) {
    	this.dDocAuthor = dDocAuthor;
    }

    public String getDocID() {
        return dDocID;
    }

    public void setDocID(String dDocID) {
    	this.dDocID = dDocID;
    }

    public String getDocTitle() {
        return dDocTitle;
    }

    public void setDocTitle(String dDocTitle) {
    	this.dDocTitle = dDocTitle;
    }

    public String getDocType() {
        return dDocType;
    }

    public void setDocType(String dDocType) {
    	this.dDocType = dDocType;
    }

    public String getExtension() {
        return dExtension;
    }

    public void setExtension(String dExtension) {
    	this.dExtension = dExtension;
    }

    public String getFileSize() {
        return dFileSize;
    }

    public void setFileSize(String dFileSize) {
    	this.dFileSize = dFileSize;
    }

    public String getFlag1() {
        return dFlag1;
    }

    public void setFlag1(String dFlag1) {
    	this.dFlag1 = dFlag1;
    }

    public String getIndexerState() {
        return dIndexerState;
    }

    public void setIndexerState(String dIndexerState) {
    	this.dIndexerState = dIndexerState;
    }

    public String getIsCheckedOut() {
        return dIsCheckedOut;
    }

    public void setIsCheckedOut(String dIsCheckedOut) {
    	this.dIsCheckedOut = dIsCheckedOut;
    }

    public String getIsPrimary() {
        return dIsPrimary;
    }

    public void setIsPrimary(String dIsPrimary) {
    	this.dIsPrimary = dIsPrimary;
    }

    public String getIsWebFormat() {
        return dIsWebFormat;
    }

    public void setIsWebFormat(String dIsWebFormat) {
    	this.dIsWebFormat = dIsWebFormat;
    }

    public String getLocation() {
        return dLocation;
    }

    public void setLocation(String dLocation) {
    	this.dLocation = dLocation;
    }

    public String getMessage() {
        return dMessage;
    }

    public void setMessage(String dMessage) {
    	this.dMessage = dMessage;
    }

    public String getOriginalName() {
        return dOriginalName;
    }

    public void setOriginalName(String dOriginalName) {
    	this.dOriginalName = dOriginalName;
    }

    public String getPublishState() {
        return dPublishState;
    }

    public void setPublishState(String dPublishState) {
    	this.dPublishState = dPublishState;
    }

    public String getPublishType() {
        return dPublishType;
    }

    public void setPublishType(String dPublishType) {
    	this.dPublishType = dPublishType;
    }

    public String getReleaseDate() {
        return dReleaseDate;
    }

    public void setReleaseDate(String dReleaseDate) {
    	this.dReleaseDate = dReleaseDate;
    }

    public String getReleaseState() {
        return dReleaseState;
    }

    public void setReleaseState(String dReleaseState) {
    	this.dReleaseState = dReleaseState;
    }

    public String getRendition1() {
        return dRendition1;
    }

    public void setRendition1(String dRendition1) {
    	this.dRendition1 = dRendition1;
    }

    public String getRendition2() {
        return dRendition2;
    }

    public void setRendition2(String dRendition2) {
    	this.dRendition2 = dRendition2;
    }

    /**
     * This value takes precedence when the dRevClassID attribute is written.
     */
    public String getRevClassID() {
        return dRevClassID;
    }

    public void setRevClassID(String dRevClassID) {
    	this.dRevClassID = dRevClassID;
    }

    public String getSecurityGroup() {
        return dSecurityGroup;
    }

    public void setSecurityGroup(String dSecurityGroup) {
    	this.dSecurityGroup = dSecurityGroup;
    }

    /**
     * Written back as dRevClassID only when getRevClassID returns null.
     */
    public String getRevClassID1() {
        return dRevClassID1;
    }

    public void setRevClassID1(String dRevClassID1) {
    	this.dRevClassID1 = dRevClassID1;
    }

    public String getWebExtension() {
        return dWebExtension;
    }

    public void setWebExtension(String dWebExtension) {
    	this.dWebExtension = dWebExtension;
    }

    /**
     * Reuses the passed row when there is one, so unmarshalling into an existing instance keeps
     * its field list object; otherwise it builds an empty row.
     */
    public static RowType JiBX_bindingIdcService_newinstance_1_0(RowType obj, UnmarshallingContext ictx)
        throws JiBXException {

        if (obj == null) {
            obj = new RowType();
        }
        return obj;
    }

    public static RowType JiBX_bindingIdcService_unmarshalAttr_1_0(RowType obj, UnmarshallingContext ictx)
        throws JiBXException {

        // Tracked push registers the row as the object under construction while its attributes are
        // read. The matching pop comes after the last attribute.
        ictx.pushTrackedObject(obj);
        // The three-argument attributeText with a null default yields null for a missing
        // attribute. On a reused row this clears earlier values: for example, a row holding
        // DocName "a" read from an element without dDocName ends with DocName null.
        obj.setDocName(ictx.attributeText(null, "dDocName", null));
        obj.setFormat(ictx.attributeText(null, "dFormat", null));
        obj.setID(ictx.attributeText(null, "dID", null));
        obj.setInDate(ictx.attributeText(null, "dInDate", null));
        obj.setOutDate(ictx.attributeText(null, "dOutDate", null));
        obj.setProcessingState(ictx.attributeText(null, "dProcessingState", null));
        obj.setRevLabel(ictx.attributeText(null, "dRevLabel", null));
        obj.setRevisionID(ictx.attributeText(null, "dRevisionID", null));
        obj.setStatus(ictx.attributeText(null, "dStatus", null));
        obj.setCheckoutUser(ictx.attributeText(null, "dCheckoutUser", null));
        obj.setCreateDate(ictx.attributeText(null, "dCreateDate", null));
        obj.setDocAccount(ictx.attributeText(null, "dDocAccount", null));
        obj.setDocAuthor(ictx.attributeText(null, "dDocAuthor", null));
        obj.setDocID(ictx.attributeText(null, "dDocID", null));
        obj.setDocTitle(ictx.attributeText(null, "dDocTitle", null));
        obj.setDocType(ictx.attributeText(null, "dDocType", null));
        obj.setExtension(ictx.attributeText(null, "dExtension", null));
        obj.setFileSize(ictx.attributeText(null, "dFileSize", null));
        obj.setFlag1(ictx.attributeText(null, "dFlag1", null));
        obj.setIndexerState(ictx.attributeText(null, "dIndexerState", null));
        obj.setIsCheckedOut(ictx.attributeText(null, "dIsCheckedOut", null));
        obj.setIsPrimary(ictx.attributeText(null, "dIsPrimary", null));
        obj.setIsWebFormat(ictx.attributeText(null, "dIsWebFormat", null));
        obj.setLocation(ictx.attributeText(null, "dLocation", null));
        obj.setMessage(ictx.attributeText(null, "dMessage", null));
        obj.setOriginalName(ictx.attributeText(null, "dOriginalName", null));
        obj.setPublishState(ictx.attributeText(null, "dPublishState", null));
        obj.setPublishType(ictx.attributeText(null, "dPublishType", null));
        obj.setReleaseDate(ictx.attributeText(null, "dReleaseDate", null));
        obj.setReleaseState(ictx.attributeText(null, "dReleaseState", null));
        obj.setRendition1(ictx.attributeText(null, "dRendition1", null));
        obj.setRendition2(ictx.attributeText(null, "dRendition2", null));
        obj.setRevClassID(ictx.attributeText(null, "dRevClassID", null));
        obj.setSecurityGroup(ictx.attributeText(null, "dSecurityGroup", null));
        // Reads dRevClassID a second time, so both class-ID properties end up with the same value,
        // or both null.
        obj.setRevClassID1(ictx.attributeText(null, "dRevClassID", null));
        obj.setWebExtension(ictx.attributeText(null, "dWebExtension", null));
        ictx.popObject();
        return obj;
    }

    public static RowType JiBX_bindingIdcService_unmarshal_1_0(RowType obj, UnmarshallingContext ictx)
        throws JiBXException {

        // Plain push, not tracked: this step only fills the child content of a row that already
        // exists.
        ictx.pushObject(obj);
        // When the test hook finds no field content, null is passed to setFields and dropped, so
        // the row keeps its current list unchanged. Otherwise the adapter fills the list obtained
        // from getFields.
        obj.setFields(!JiBX_bindingIdcServiceMungeAdapter.JiBX_bindingIdcService_test_1_0(ictx) ? null
            : JiBX_bindingIdcServiceMungeAdapter.JiBX_bindingIdcService_unmarshal_1_0(
                JiBX_bindingIdcServiceMungeAdapter.JiBX_bindingIdcService_newinstance_1_0(obj.getFields(), ictx), ictx));
        ictx.popObject();
        return obj;
    }

    public static void JiBX_bindingIdcService_marshalAttr_1_0(RowType obj, MarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(obj);
        // attribute returns the context for chaining, so the result is carried into each next
        // call.
        MarshallingContext context = ctx;
        // Only non-null properties are written; an empty string still produces an attribute with
        // an empty value.
        if (obj.getDocName() != null) {
            context = context.attribute(0, "dDocName", obj.getDocName());
        }
        if (obj.getFormat() != null) {
            context = context.attribute(0, "dFormat", obj.getFormat());
        }
        if (obj.getID() != null) {
            context = context.attribute(0, "dID", obj.getID());
        }
        if (obj.getInDate() != null) {
            context = context.attribute(0, "dInDate", obj.getInDate());
        }
        if (obj.getOutDate() != null) {
            context = context.attribute(0, "dOutDate", obj.getOutDate());
        }
        if (obj.getProcessingState() != null) {
            context = context.attribute(0, "dProcessingState", obj.getProcessingState());
        }
        if (obj.getRevLabel() != null) {
            context = context.attribute(0, "dRevLabel", obj.getRevLabel());
        }
        if (obj.getRevisionID() != null) {
            context = context.attribute(0, "dRevisionID", obj.getRevisionID());
        }
        if (obj.getStatus() != null) {
            context = context.attribute(0, "dStatus", obj.getStatus());
        }
        if (obj.getCheckoutUser() != null) {
            context = context.attribute(0, "dCheckoutUser", obj.getCheckoutUser());
        }
        if (obj.getCreateDate() != null) {
            context = context.attribute(0, "dCreateDate", obj.getCreateDate());
        }
        if (obj.getDocAccount() != null) {
            context = context.attribute(0, "dDocAccount", obj.getDocAccount());
        }
        if (obj.getDocAuthor() != null) {
            context = context.attribute(0, "dDocAuthor", obj.getDocAuthor());
        }
        if (obj.getDocID() != null) {
            context = context.attribute(0, "dDocID", obj.getDocID());
        }
        if (obj.getDocTitle() != null) {
            context = context.attribute(0, "dDocTitle", obj.getDocTitle());
        }
        if (obj.getDocType() != null) {
            context = context.attribute(0, "dDocType", obj.getDocType());
        }
        if (obj.getExtension() != null) {
            context = context.attribute(0, "dExtension", obj.getExtension());
        }
        if (obj.getFileSize() != null) {
            context = context.attribute(0, "dFileSize", obj.getFileSize());
        }
        if (obj.getFlag1() != null) {
            context = context.attribute(0, "dFlag1", obj.getFlag1());
        }
        if (obj.getIndexerState() != null) {
            context = context.attribute(0, "dIndexerState", obj.getIndexerState());
        }
        if (obj.getIsCheckedOut() != null) {
            context = context.attribute(0, "dIsCheckedOut", obj.getIsCheckedOut());
        }
        if (obj.getIsPrimary() != null) {
            context = context.attribute(0, "dIsPrimary", obj.getIsPrimary());
        }
        if (obj.getIsWebFormat() != null) {
            context = context.attribute(0, "dIsWebFormat", obj.getIsWebFormat());
        }
        if (obj.getLocation() != null) {
            context = context.attribute(0, "dLocation", obj.getLocation());
        }
        if (obj.getMessage() != null) {
            context = context.attribute(0, "dMessage", obj.getMessage());
        }
        if (obj.getOriginalName() != null) {
            context = context.attribute(0, "dOriginalName", obj.getOriginalName());
        }
        if (obj.getPublishState() != null) {
            context = context.attribute(0, "dPublishState", obj.getPublishState());
        }
        if (obj.getPublishType() != null) {
            context = context.attribute(0, "dPublishType", obj.getPublishType());
        }
        if (obj.getReleaseDate() != null) {
            context = context.attribute(0, "dReleaseDate", obj.getReleaseDate());
        }
        if (obj.getReleaseState() != null) {
            context = context.attribute(0, "dReleaseState", obj.getReleaseState());
        }
        if (obj.getRendition1() != null) {
            context = context.attribute(0, "dRendition1", obj.getRendition1());
        }
        if (obj.getRendition2() != null) {
            context = context.attribute(0, "dRendition2", obj.getRendition2());
        }
        if (obj.getRevClassID() != null) {
            context = context.attribute(0, "dRevClassID", obj.getRevClassID());
        }
        if (obj.getSecurityGroup() != null) {
            context = context.attribute(0, "dSecurityGroup", obj.getSecurityGroup());
        }
        // Falls back to the second class-ID property only when the first is null, so dRevClassID
        // appears at most once. For example, RevClassID "5" with RevClassID1 "7" writes
        // dRevClassID="5", and RevClassID null with RevClassID1 "7" writes dRevClassID="7".
        if (obj.getRevClassID1() != null && obj.getRevClassID() == null) {
            context = context.attribute(0, "dRevClassID", obj.getRevClassID1());
        }
        if (obj.getWebExtension() != null) {
            context.attribute(0, "dWebExtension", obj.getWebExtension());
        }
        // Pops after the final attribute so the object stack is balanced for the caller, which
        // then writes the content.
        ctx.popObject();
    }

    public static void JiBX_bindingIdcService_marshal_1_0(RowType obj, MarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(obj);
        // With the list created at construction this is non-null. An empty list is still passed to
        // the adapter, and how that is written is decided there.
        List<FieldType> fields = obj.getFields();
        if (fields != null) {
            JiBX_bindingIdcServiceMungeAdapter.JiBX_bindingIdcService_marshal_1_4(fields, ctx);
        }
        ctx.popObject();
    }
}
