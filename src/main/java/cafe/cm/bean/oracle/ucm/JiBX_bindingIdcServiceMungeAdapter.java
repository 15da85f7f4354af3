package cafe.cm.bean.oracle.ucm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Auxiliary class for collection mapping support of the <em>JiBX</em> IdcService binding.
 */
public abstract class JiBX_bindingIdcServiceMungeAdapter  {

/**
 * Check for presence of a field element.
 * @param ictx
 * @return presence flag
 * @throws JiBXException
 */
public static boolean JiBX_bindingIdcService_test_1_0(UnmarshallingContext ictx) throws JiBXException
{
    IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
    if (!ctx.isAt("http://www.stellent.com/IdcService/", "field")) {
        return false;
    }
    return (boolean)true;
}

/**
 * Create a new list if none is given.
 * 
 * @param param
 * @param ictx
 * @return param
 * @throws JiBXException
 */
public static List JiBX_bindingIdcService_newinstance_1_0(List param, UnmarshallingContext ictx) throws JiBXException
{
    if (param == null) {
        param = new ArrayList();
    }
    return param;
}

/**
 * Unmarshal the field elements into the list.
 * 
 * @param param
 * @param ictx
 * @return param
 * @throws JiBXException
 */
public static List JiBX_bindingIdcService_unmarshal_1_0(List param, UnmarshallingContext ictx) throws JiBXException
{
    UnmarshallingContext ctx = ictx;
    for (ctx.pushTrackedObject(param); ctx.isAt("http://www.stellent.com/IdcService/", "field"); ) {
        ctx.parseToStartTag("http://www.stellent.com/IdcService/", "field");
        Object mbrval0 = FieldType.JiBX_bindingIdcService_newinstance_1_0(null, ctx);
        mbrval0 = FieldType.JiBX_bindingIdcService_unmarshalAttr_1_0((FieldType)mbrval0, ctx);
        ctx.parsePastStartTag("http://www.stellent.com/IdcService/", "field");
        mbrval0 = FieldType.JiBX_bindingIdcService_unmarshal_1_0((FieldType)mbrval0, ctx);
        ctx.parsePastCurrentEndTag("http://www.stellent.com/IdcService/", "field");
        param.add(mbrval0);
    }
    ctx.popObject();
    return param;
}

/**
 * Check for presence of a resultset element.
 * @param ictx
 * @return presence flag
 * @throws JiBXException
 */
public static boolean JiBX_bindingIdcService_test_1_1(UnmarshallingContext ictx) throws JiBXException
{
    IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
    if (!ctx.isAt("http://www.stellent.com/IdcService/", "resultset")) {
        return false;
    }
    return (boolean)true;
}

/**
 * Check for presence of a row element.
 * @param ictx
 * @return presence flag
 * @throws JiBXException
 */
public static boolean JiBX_bindingIdcService_test_1_2(UnmarshallingContext ictx) throws JiBXException
{
    IUnmarshallingContext ctx = (IUnmarshallingContext)ictx;
    if (!ctx.isAt("http://www.stellent.com/IdcService/", "row")) {
        return false;
    }
    return (boolean)true;
}

/**
 * Unmarshal the row elements into the list.
 * 
 * @param param
 * @param ictx
 * @return param
 * @throws JiBXException
 */
public static List JiBX_bindingIdcService_unmarshal_1_3(List param, UnmarshallingContext ictx) throws JiBXException
{
    UnmarshallingContext ctx = ictx;
    for (ctx.pushTrackedObject(param); ctx.isAt("http://www.stellent.com/IdcService/", "row"); ) {
        ctx.parseToStartTag("http://www.stellent.com/IdcService/", "row");
        Object mbrval0 = RowType.JiBX_bindingIdcService_newinstance_1_0(null, ctx);
        mbrval0 = RowType.JiBX_bindingIdcService_unmarshalAttr_1_0((RowType)mbrval0, ctx);
        ctx.parsePastStartTag("http://www.stellent.com/IdcService/", "row");
        mbrval0 = RowType.JiBX_bindingIdcService_unmarshal_1_0((RowType)mbrval0, ctx);
        ctx.parsePastCurrentEndTag("http://www.stellent.com/IdcService/", "row");
        param.add(mbrval0);
    }
    ctx.popObject();
    return param;
}

/**
 * Unmarshal the resultset elements into the list.
 * 
 * @param param
 * @param ictx
 * @return param
 * @throws JiBXException
 */
public static List JiBX_bindingIdcService_unmarshal_1_4(List param, UnmarshallingContext ictx) throws JiBXException
{
    UnmarshallingContext ctx = ictx;
    for (ctx.pushTrackedObject(param); ctx.isAt("http://www.stellent.com/IdcService/", "resultset"); ) {
        ctx.parseToStartTag("http://www.stellent.com/IdcService/", "resultset");
        Object mbrval0 = ResultSetType.JiBX_bindingIdcService_newinstance_1_0(null, ctx);
        mbrval0 = ResultSetType.JiBX_bindingIdcService_unmarshalAttr_1_0((ResultSetType)mbrval0, ctx);
        ctx.parsePastStartTag("http://www.stellent.com/IdcService/", "resultset");
        mbrval0 = ResultSetType.JiBX_bindingIdcService_unmarshal_1_0((ResultSetType)mbrval0, ctx);
        ctx.parsePastCurrentEndTag("http://www.stellent.com/IdcService/", "resultset");
        param.add(mbrval0);
    }
    ctx.popObject();
    return param;
}

/**
 * Marshal the list as field elements.
 * 
 * @param obj
 * @param ictx
 */
public static void JiBX_bindingIdcService_marshal_1_4(List obj, MarshallingContext ictx) throws JiBXException
{
    MarshallingContext ctx = (MarshallingContext)ictx;
    ctx.pushObject(obj);
    for (Iterator iter0 = (Iterator)obj.iterator(); iter0.hasNext(); ) {
        FieldType item = (FieldType)iter0.next();
        ctx.startTagNamespaces(0x3, "field", new int[] { 0x3, 0x2 }, new String[] { "", "" });
        FieldType.JiBX_bindingIdcService_marshalAttr_1_0((FieldType)item, ctx);
        ctx.closeStartContent();
        FieldType.JiBX_bindingIdcService_marshal_1_0((FieldType)item, ctx);
        ctx.endTag(0x3, "field");
    }
    ctx.popObject();
}

/**
 * Marshal the list as row elements.
 * 
 * @param obj
 * @param ictx
 */
public static void JiBX_bindingIdcService_marshal_1_5(List obj, MarshallingContext ictx) throws JiBXException
{
    MarshallingContext ctx = (MarshallingContext)ictx;
    ctx.pushObject(obj);
    for (Iterator iter0 = (Iterator)obj.iterator(); iter0.hasNext(); ) {
        RowType item = (RowType)iter0.next();
        ctx.startTagNamespaces(0x3, "row", new int[] { 0x3, 0x2 }, new String[] { "", "" });
        RowType.JiBX_bindingIdcService_marshalAttr_1_0((RowType)item, ctx);
        ctx.closeStartContent();
        RowType.JiBX_bindingIdcService_marshal_1_0((RowType)item, ctx);
        ctx.endTag(0x3, "row");
    }
    ctx.popObject();
}

/**
 * Marshal the list as resultset elements.
 * 
 * @param obj
 * @param ictx
 */
public static void JiBX_bindingIdcService_marshal_1_6(List obj, MarshallingContext ictx) throws JiBXException
{
    MarshallingContext ctx = (MarshallingContext)ictx;
    ctx.pushObject(obj);
    for (Iterator iter0 = (Iterator)obj.iterator(); iter0.hasNext(); ) {
        ResultSetType item = (ResultSetType)iter0.next();
        ctx.startTagNamespaces(0x3, "resultset", new int[] { 0x3, 0x2 }, new String[] { "", "" });
        ResultSetType.JiBX_bindingIdcService_marshalAttr_1_0((ResultSetType)item, ctx);
        ctx.closeStartContent();
        ResultSetType.JiBX_bindingIdcService_marshal_1_0((ResultSetType)item, ctx);
        ctx.endTag(0x3, "resultset");
    }
    ctx.popObject();
}

}
