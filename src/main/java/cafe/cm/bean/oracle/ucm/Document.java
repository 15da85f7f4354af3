/*
 * Holds one document's metadata as string properties, plus a list of named fields, a list of
 * result sets and at most one file reference, and converts it to and from XML through static JiBX
 * hooks. Scalar metadata travels as attributes: unmarshalAttr reads every one, with null for any
 * that is missing, and marshalAttr writes only the non-null ones. Child content goes through
 * unmarshal and marshal in a fixed order: fields, then result sets, then an optional file element.
 * Lists are handed to the munge adapter and the file to FileType's attribute hooks. Every hook
 * pushes the instance onto the context's object stack and pops it before returning.
 */
package cafe.cm.bean.oracle.ucm;

import cafe.core.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Document implements Serializable {

	private static final long serialVersionUID = 8867392606102626955L;

	/**
	 * Each scalar maps to the XML attribute of the same name, except dDocUrl, which both hooks
	 * bind to the attribute DocUrl.
	 */
	private String dID;
	private String dDocName;
	private String dDocAuthor;
	private String dDocTitle;
	private String dDocType;
	private String dSecurityGroup;
	private String dDocAccount;
	private String dDocUrl;
	private String dDocFormats;
	private String dStatus;
	private String dUser;

	/**
	 * A single reference, because the XML form has at most one file element per document.
	 */
	private FileType file;
	/**
	 * Both lists start empty so a new document can be filled in, but unmarshal replaces them with
	 * null when the matching child content is absent, so readers must handle null.
	 */
	private List<FieldType> fields = new ArrayList<FieldType>();
	private List<ResultSetType> resultsets = new ArrayList<ResultSetType>();

	/**
	 * Bound to the attribute xComments and reached through getComments and setComments.
	 */
	private String xComments;
	private String dDocID;
	private String dCreateDate;
	private String dExtension;
	private String dFileSize;
	private String dFormat;
	private String dInDate;
	private String dIsPrimary;
	private String dIsWebFormat;
	private String dLocation;
	private String dOriginalName;
	private String dOutDate;
	private String dProcessingState;
	private String dPublishState;
	private String dReleaseState;
	private String dRevClassID;
	private String dRevLabel;
	private String dRevisionID;
	private String dWebExtension;

	public Document() {
	}

	public Document(String dID) {
		this.dID = dID;
	}

	public Document(String dID, String dDocName) {
		this.dID = dID;
		this.dDocName = dDocName;
	}

	/**
	 * Only author and account are passed through StringUtils.toText; every other value is stored
	 * as given. The setters below store raw values, so calling setDocAuthor later skips that
	 * conversion.
	 */
	public Document(String dID, String dDocName, String dDocAuthor, String dDocTitle, String dDocType,
			String dSecurityGroup, String dDocAccount, String comments, FileType file) {
		this(dID, dDocName);

		this.dDocAuthor = StringUtils.toText(dDocAuthor);
		this.dDocTitle = dDocTitle;
		this.dDocType = dDocType;
		this.dSecurityGroup = dSecurityGroup;
		this.dDocAccount = StringUtils.toText(dDocAccount);

		setComments(comments);
		setFile(file);
	}

	/**
	 * Passes null for dID, so marshalAttr leaves out the dID attribute; the null account still
	 * goes through toText in the full constructor.
	 */
	public Document(String dDocName, String dDocAuthor, String dDocTitle, String dDocType, String dSecurityGroup,
			String comments, FileType file) {
		this(null, dDocName, dDocAuthor, dDocTitle, dDocType, dSecurityGroup, null, comments, file);
	}

	public String getID() {
		return dID;
	}

	public void setID(String dID) {
		this.dID = dID;
	}

	public String getDocName() {
		return dDocName;
	}

	public void setDocName(String dDocName) {
		this.dDocName = dDocName;
	}

	public String getDocAuthor() {
		return dDocAuthor;
	}

	public void setDocAuthor(String dDocAuthor) {
		this.dDocAuthor = dDocAuthor;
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

	public String getSecurityGroup() {
		return dSecurityGroup;
	}

	public void setSecurityGroup(String dSecurityGroup) {
		this.dSecurityGroup = dSecurityGroup;
	}

	public String getDocAccount() {
		return dDocAccount;
	}

	public void setDocAccount(String dDocAccount) {
		this.dDocAccount = dDocAccount;
	}

	public FileType getFile() {
		return file;
	}

	/**
	 * Returns the file only when its name matches the one asked for, and null when there is no
	 * file or the name differs.
	 */
	public FileType getFile(String name) {
		if (file == null)
			return null;

		// The match is case-sensitive: a file named primaryFile gives null for alternateFile and
		// for primaryfile.
		return (file.getName().equals(name)) ? file : null;
	}

	public void setFile(FileType file) {
		this.file = file;
	}

	public List<FieldType> getFields() {
		return fields;
	}

	/**
	 * Accepts null; marshal then writes no field content.
	 */
	public void setFields(List<FieldType> fields) {
		this.fields = fields;
	}

	public List<ResultSetType> getResultsets() {
		return resultsets;
	}

	public void setResultsets(List<ResultSetType> resultsets) {
		this.resultsets = resultsets;
	}

	public String getDocUrl() {
		return dDocUrl;
	}

	public void setDocUrl(String docUrl) {
		dDocUrl = docUrl;
	}

	public String getDocFormats() {
		return dDocFormats;
	}

	public void setDocFormats(String dDocFormats) {
		this.dDocFormats = dDocFormats;
	}

	public String getStatus() {
		return dStatus;
	}

	public void setStatus(String dStatus) {
		this.dStatus = dStatus;
	}

	public String getUser() {
		return dUser;
	}

	public void setUser(String dUser) {
		this.dUser = dUser;
	}

	public String getComments() {
		return xComments;
	}

	public void setComments(String xComments) {
		this.xComments = xComments;
	}

	public String getDocID() {
		return dDocID;
	}

	public void setDocID(String dDocID) {
		this.dDocID = dDocID;
	}

	public String getCreateDate() {
		return dCreateDate;
	}

	public void setCreateDate(String dCreateDate) {
		this.dCreateDate = dCreateDate;
	}

	public String getFileSize() {
		return dFileSize;
	}

	public void setFileSize(String dFileSize) {
		this.dFileSize = dFileSize;
	}

	public String getFormat() {
		return dFormat;
	}

	public void setFormat(String dFormat) {
		this.dFormat = dFormat;
	}

	public String getInDate() {
		return dInDate;
	}

	public void setInDate(String dInDate) {
		this.dInDate = dInDate;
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

	public String getOriginalName() {
		return dOriginalName;
	}

	public void setOriginalName(String dOriginalName) {
		this.dOriginalName = dOriginalName;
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

	public String getPublishState() {
		return dPublishState;
	}

	public void setPublishState(String dPublishState) {
		this.dPublishState = dPublishState;
	}

	public String getReleaseState() {
		return dReleaseState;
	}

	public void setReleaseState(String dReleaseState) {
		this.dReleaseState = dReleaseState;
	}

	public String getRevClassID() {
		return dRevClassID;
	}

	public void setRevClassID(String dRevClassID) {
		this.dRevClassID = dRevClassID;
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

	public String getWebExtension() {
		return dWebExtension;
	}

	public void setWebExtension(String dWebExtension) {
		this.dWebExtension = dWebExtension;
	}

	public String getExtension() {
		return dExtension;
	}

	public void setExtension(String dExtension) {
		this.dExtension = dExtension;
	}

	/**
	 * Reuses an instance the caller supplies, so unmarshalling can fill an existing object; a new
	 * one is created only when none is given.
	 */
	public static Document JiBX_bindingIdcService_newinstance_1_0(Document inst, UnmarshallingContext ctx)
			throws JiBXException {
		if (inst == null) {
			inst = new Document();
		}
		return inst;
	}

	/**
	 * Reads every scalar attribute from the current start tag; the push here is matched by
	 * popObject before the method returns.
	 */
	public static Document JiBX_bindingIdcService_unmarshalAttr_1_0(Document instance, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushTrackedObject(instance);
		// The null third argument is the default, so a missing attribute yields null. Because the
		// setter always runs, a reused instance loses any earlier value for that attribute.
		instance.setID(ctx.attributeText(null, "dID", null));
		instance.setDocName(ctx.attributeText(null, "dDocName", null));
		instance.setDocAuthor(ctx.attributeText(null, "dDocAuthor", null));
		instance.setDocTitle(ctx.attributeText(null, "dDocTitle", null));
		instance.setDocType(ctx.attributeText(null, "dDocType", null));
		instance.setSecurityGroup(ctx.attributeText(null, "dSecurityGroup", null));
		instance.setDocAccount(ctx.attributeText(null, "dDocAccount", null));
		// Read as DocUrl, without the leading d, to match the name marshalAttr writes.
		instance.setDocUrl(ctx.attributeText(null, "DocUrl", null));
		instance.setDocFormats(ctx.attributeText(null, "dDocFormats", null));
		instance.setStatus(ctx.attributeText(null, "dStatus", null));
		instance.setUser(ctx.attributeText(null, "dUser", null));
		instance.setDocID(ctx.attributeText(null, "dDocID", null));
		instance.setCreateDate(ctx.attributeText(null, "dCreateDate", null));
		instance.setExtension(ctx.attributeText(null, "dExtension", null));
		instance.setFileSize(ctx.attributeText(null, "dFileSize", null));
		instance.setFormat(ctx.attributeText(null, "dFormat", null));
		instance.setInDate(ctx.attributeText(null, "dInDate", null));
		instance.setIsPrimary(ctx.attributeText(null, "dIsPrimary", null));
		instance.setIsWebFormat(ctx.attributeText(null, "dIsWebFormat", null));
		instance.setLocation(ctx.attributeText(null, "dLocation", null));
		instance.setOriginalName(ctx.attributeText(null, "dOriginalName", null));
		instance.setOutDate(ctx.attributeText(null, "dOutDate", null));
		instance.setProcessingState(ctx.attributeText(null, "dProcessingState", null));
		instance.setPublishState(ctx.attributeText(null, "dPublishState", null));
		instance.setReleaseState(ctx.attributeText(null, "dReleaseState", null));
		instance.setRevClassID(ctx.attributeText(null, "dRevClassID", null));
		instance.setRevLabel(ctx.attributeText(null, "dRevLabel", null));
		instance.setRevisionID(ctx.attributeText(null, "dRevisionID", null));
		instance.setWebExtension(ctx.attributeText(null, "dWebExtension", null));
		instance.setComments(ctx.attributeText(null, "xComments", null));
		ctx.popObject();
		return instance;
	}

	/**
	 * Child content must appear in this order: fields, then result sets, then the optional file
	 * element.
	 */
	public static Document JiBX_bindingIdcService_unmarshal_1_0(Document instance, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(instance);
		// When the adapter's test fails, fields becomes null rather than keeping the empty default
		// list.
		instance.setFields(JiBX_bindingIdcServiceMungeAdapter.JiBX_bindingIdcService_test_1_0(ctx) ? JiBX_bindingIdcServiceMungeAdapter.JiBX_bindingIdcService_unmarshal_1_0(JiBX_bindingIdcServiceMungeAdapter.JiBX_bindingIdcService_newinstance_1_0(instance.getFields(), ctx), ctx) : null);
		// Same handling as fields: result sets become null when their content is absent.
		instance.setResultsets(JiBX_bindingIdcServiceMungeAdapter.JiBX_bindingIdcService_test_1_1(ctx) ? JiBX_bindingIdcServiceMungeAdapter.JiBX_bindingIdcService_unmarshal_1_4(JiBX_bindingIdcServiceMungeAdapter.JiBX_bindingIdcService_newinstance_1_0(instance.getResultsets(), ctx), ctx) : null);
		// The file element is optional; its attributes are read while the parser sits on the start
		// tag.
		if (ctx.isAt("http://www.stellent.com/IdcService/", "file")) {
			ctx.parseToStartTag("http://www.stellent.com/IdcService/", "file");
			// newinstance gives a FileType whose name defaults to primaryFile, and unmarshalAttr
			// then overwrites name and href with the element's attributes.
			instance.setFile(FileType.JiBX_bindingIdcService_unmarshalAttr_1_0(FileType.JiBX_bindingIdcService_newinstance_1_0(instance.getFile(), ctx), ctx));
			// The file element carries no content, so parsing moves past its start tag and then
			// straight past its end tag.
			ctx.parsePastStartTag("http://www.stellent.com/IdcService/", "file");
			ctx.parsePastCurrentEndTag("http://www.stellent.com/IdcService/", "file");
		} else {
			// An absent file element clears any file already set on a reused instance.
			instance.setFile(null);
		}
		ctx.popObject();
		return instance;
	}

	/**
	 * Writes each scalar as an attribute only when it is non-null. For example, a document with
	 * only dID 10 and dDocName A gets exactly those two attributes, and both read back unchanged,
	 * with every other field null.
	 */
	public static void JiBX_bindingIdcService_marshalAttr_1_0(Document instance, MarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(instance);
		// attribute returns the context to chain on, so each write is kept in mctx for the next
		// one.
		MarshallingContext mctx = ctx;
		if (instance.getID() != null) {
			mctx = mctx.attribute(0, "dID", instance.getID());
		}
		if (instance.getDocName() != null) {
			mctx = mctx.attribute(0, "dDocName", instance.getDocName());
		}
		if (instance.getDocAuthor() != null) {
			mctx = mctx.attribute(0, "dDocAuthor", instance.getDocAuthor());
		}
		if (instance.getDocTitle() != null) {
			mctx = mctx.attribute(0, "dDocTitle", instance.getDocTitle());
		}
		if (instance.getDocType() != null) {
			mctx = mctx.attribute(0, "dDocType", instance.getDocType());
		}
		if (instance.getSecurityGroup() != null) {
			mctx = mctx.attribute(0, "dSecurityGroup", instance.getSecurityGroup());
		}
		if (instance.getDocAccount() != null) {
			mctx = mctx.attribute(0, "dDocAccount", instance.getDocAccount());
		}
		if (instance.getDocUrl() != null) {
			// Written as DocUrl, the same name unmarshalAttr reads.
			mctx = mctx.attribute(0, "DocUrl", instance.getDocUrl());
		}
		if (instance.getDocFormats() != null) {
			mctx = mctx.attribute(0, "dDocFormats", instance.getDocFormats());
		}
		if (instance.getStatus() != null) {
			mctx = mctx.attribute(0, "dStatus", instance.getStatus());
		}
		if (instance.getUser() != null) {
			mctx = mctx.attribute(0, "dUser", instance.getUser());
		}
		if (instance.getDocID() != null) {
			mctx = mctx.attribute(0, "dDocID", instance.getDocID());
		}
		if (instance.getCreateDate() != null) {
			mctx = mctx.attribute(0, "dCreateDate", instance.getCreateDate());
		}
		if (instance.getExtension() != null) {
			mctx = mctx.attribute(0, "dExtension", instance.getExtension());
		}
		if (instance.getFileSize() != null) {
			mctx = mctx.attribute(0, "dFileSize", instance.getFileSize());
		}
		if (instance.getFormat() != null) {
			mctx = mctx.attribute(0, "dFormat", instance.getFormat());
		}
		if (instance.getInDate() != null) {
			mctx = mctx.attribute(0, "dInDate", instance.getInDate());
		}
		if (instance.getIsPrimary() != null) {
			mctx = mctx.attribute(0, "dIsPrimary", instance.getIsPrimary());
		}
		if (instance.getIsWebFormat() != null) {
			mctx = mctx.attribute(0, "dIsWebFormat", instance.getIsWebFormat());
		}
		if (instance.getLocation() != null) {
			mctx = mctx.attribute(0, "dLocation", instance.getLocation());
		}
		if (instance.getOriginalName() != null) {
			mctx = mctx.attribute(0, "dOriginalName", instance.getOriginalName());
		}
		if (instance.getOutDate() != null) {
			mctx = mctx.attribute(0, "dOutDate", instance.getOutDate());
		}
		if (instance.getProcessingState() != null) {
			mctx = mctx.attribute(0, "dProcessingState", instance.getProcessingState());
		}
		if (instance.getPublishState() != null) {
			mctx = mctx.attribute(0, "dPublishState", instance.getPublishState());
		}
		if (instance.getReleaseState() != null) {
			mctx = mctx.attribute(0, "dReleaseState", instance.getReleaseState());
		}
		if (instance.getRevClassID() != null) {
			mctx = mctx.attribute(0, "dRevClassID", instance.getRevClassID());
		}
		if (instance.getRevLabel() != null) {
			mctx = mctx.attribute(0, "dRevLabel", instance.getRevLabel());
		}
		if (instance.getRevisionID() != null) {
			mctx = mctx.attribute(0, "dRevisionID", instance.getRevisionID());
		}
		if (instance.getWebExtension() != null) {
			mctx = mctx.attribute(0, "dWebExtension", instance.getWebExtension());
		}
		// The result is not kept because no attribute follows.
		if (instance.getComments() != null) {
			mctx.attribute(0, "xComments", instance.getComments());
		}
		ctx.popObject();
	}

	/**
	 * Writes child content in the order unmarshal expects: fields, result sets, then the file.
	 */
	public static void JiBX_bindingIdcService_marshal_1_0(Document instance, MarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(instance);
		// The raw List variable is reused for both collections.
		List mvalue = instance.getFields();
		if (mvalue != null) {
			// A null list writes nothing, while an empty list is still passed to the adapter.
			JiBX_bindingIdcServiceMungeAdapter.JiBX_bindingIdcService_marshal_1_4(mvalue, ctx);
		}
		mvalue = instance.getResultsets();
		if (mvalue != null) {
			JiBX_bindingIdcServiceMungeAdapter.JiBX_bindingIdcService_marshal_1_6(mvalue, ctx);
		}
		// With no file set, no file element is written, which unmarshal reads back as a null file.
		if (instance.getFile() != null) {
			FileType value = instance.getFile();
			// Opens the file start tag so attributes can be added, writes name and href, then
			// closes it as an empty element, matching the way unmarshal skips past the end tag.
			ctx.startTagAttributes(3, "file");
			FileType.JiBX_bindingIdcService_marshalAttr_1_0(value, ctx);
			ctx.closeStartEmpty();
		}
		ctx.popObject();
	}
}
