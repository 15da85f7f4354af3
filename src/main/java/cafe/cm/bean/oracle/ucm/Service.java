/*
 * Models the top-level service envelope: a service name carried in the IdcService attribute plus
 * one nested document element. The public marshal and unmarshal methods look up the marshaller or
 * unmarshaller registered for this class name, and that lookup leads to the static hooks below.
 * Reading takes the IdcService attribute first, then moves to the document element and delegates
 * its attributes and content to the Document hooks. Writing follows the same order.
 */
package cafe.cm.bean.oracle.ucm;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 * 根据定义的XML BEAN生成JAVA实体类
 *
 */
public class Service implements Serializable, IUnmarshallable, IMarshallable {
    /**
	 * 序列UID
	 */
	private static final long serialVersionUID = -922431433945376418L;
	
    private String idcService;

    private Document document;

    /**
     * The JiBX runtime reads this constant to find the binding factory for this class.
     */
    public static final String JiBX_bindingList =
        "|cafe.cm.bean.oracle.ucm.JiBX_bindingIdcServiceFactory|";

    public Service() {}

    public Service(String idcService, Document document) {
        this.idcService = idcService;
        this.document = document;
    }

    public String getIdcService() {
        return idcService;
    }

    public void setIdcService(String idcService) {
        this.idcService = idcService;
    }

    public Document getDocument() {
        return document;
    }

    public void setDocument(Document document) {
        this.document = document;
    }

    public void unmarshal(IUnmarshallingContext ictx)
        throws JiBXException {
        // The lookup key must match the name returned by JiBX_getName.
        ictx.getUnmarshaller("cafe.cm.bean.oracle.ucm.Service").unmarshal(this, ictx);
    }


    public String JiBX_getName() {
        return "cafe.cm.bean.oracle.ucm.Service";
    }

    public String JiBX_className() {
        return "cafe.cm.bean.oracle.ucm.Service";
    }


    public static Service JiBX_bindingIdcService_newinstance_1_0(Service obj, org.jibx.runtime.impl.UnmarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {

        return obj != null ? obj : new Service();
    }

    public static Service JiBX_bindingIdcService_unmarshalAttr_1_0(Service obj,
        org.jibx.runtime.impl.UnmarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {

        ictx.pushTrackedObject(obj);
        // Unlike the row attributes, the two-argument attributeText has no default, so a missing
        // IdcService attribute makes unmarshalling fail with a JiBXException.
        obj.setIdcService(ictx.attributeText(null, "IdcService"));
        ictx.popObject();
        return obj;
    }

    public static Service JiBX_bindingIdcService_unmarshal_1_0(Service obj,
        org.jibx.runtime.impl.UnmarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {

        ictx.pushObject(obj);
        // Document attributes are read while positioned on the start tag. Only after that does
        // parsing step into the element's content, and then past its end tag.
        ictx.parseToStartTag("http://www.stellent.com/IdcService/", "document");
        // Passing the current document lets newinstance reuse it instead of allocating a new one.
        obj.document = Document.JiBX_bindingIdcService_unmarshalAttr_1_0(Document.JiBX_bindingIdcService_newinstance_1_0(obj.document, ictx), ictx);
        ictx.parsePastStartTag("http://www.stellent.com/IdcService/", "document");
        obj.document = Document.JiBX_bindingIdcService_unmarshal_1_0(obj.document, ictx);
        ictx.parsePastCurrentEndTag("http://www.stellent.com/IdcService/", "document");
        ictx.popObject();
        return obj;
    }


    public void marshal(IMarshallingContext ictx)
        throws JiBXException {
        ictx.getMarshaller("cafe.cm.bean.oracle.ucm.Service").marshal(this, ictx);
    }


    public static void JiBX_bindingIdcService_marshalAttr_1_0(Service obj,
        org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {

        ctx.pushObject(obj);
        // Written whether or not it is null, matching the required attribute on the read side.
        ctx.attribute(0, "IdcService", obj.getIdcService());
        ctx.popObject();
    }


    public static void JiBX_bindingIdcService_marshal_1_0(Service obj,
        org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {

        ctx.pushObject(obj);
        // Opens the document element with namespace index 3 and declares indexes 3 and 2 under the
        // prefixes "idc" and "xsi". Attributes can be added only until closeStartContent is
        // called.
        org.jibx.runtime.impl.MarshallingContext ictx = ctx.startTagNamespaces(3, "document",
            new int[] {3, 2}, new String[] {"idc", "xsi"});
        Document.JiBX_bindingIdcService_marshalAttr_1_0(obj.document, ctx);
        ictx = ictx.closeStartContent();
        Document.JiBX_bindingIdcService_marshal_1_0(obj.document, ctx);
        ictx.endTag(3, "document");
        ctx.popObject();
    }


    /**
     * Lets a caller check that the parser is positioned on the document element before it
     * unmarshals.
     */
    public static boolean JiBX_bindingIdcService_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {

        if (ictx.isAt("http://www.stellent.com/IdcService/", "document")) {
            return true;
        } else {
            return false;
        }
    }


    public static boolean JiBX_bindingIdcService_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {

        // True only when the IdcService attribute is present, which the attribute hook requires.
        if (ictx.hasAttribute(null, "IdcService")) {
            return true;
        } else {
            return false;
        }
    }
}
