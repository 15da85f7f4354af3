package cafe.cm.bean.oracle.ucm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Auxiliary class for collection mapping support of the <em>JiBX</em> IdcService binding.
 */
public abstract class JiBX_bindingIdcServiceMungeAdapter  {

/**
 * Check for presence of a field element.
 * @param ctx
 * @return presence flag
 * @throws JiBXException
 */
public static boolean JiBX_bindingIdcService_test_1_0(UnmarshallingContext ctx) throws JiBXException
{
    if (!ctx.isAt("http://www.stellent.com/IdcService/", "field")) {
        return false;
    }
    return true;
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
 * @param ctx
 * @return param
 * @throws JiBXException
 */
public static List JiBX_bindingIdcService_unmarshal_1_0(List param, UnmarshallingContext ctx) throws JiBXException
{
    for (ctx.pushTrackedObject(param); ctx.isAt("http://www.stellent.com/IdcService/", "field"); ) {
        ctx.parseToStartTag("http://www.stellent.com/IdcService/", "field");
        FieldType field = FieldType.JiBX_bindingIdcService_newinstance_1_0(null, ctx);
        field = FieldType.JiBX_bindingIdcService_unmarshalAttr_1_0(field, ctx);
        ctx.parsePastStartTag("http://www.stellent.com/IdcService/", "field");
        field = FieldType.JiBX_bindingIdcService_unmarshal_1_0(field, ctx);
        ctx.parsePastCurrentEndTag("http://www.stellent.com/IdcService/", "field");
        param.add(field);
    }
    ctx.popObject();
    return param;
}

/**
 * Check for presence of a resultset element.
 * @param ctx
 * @return presence flag
 * @throws JiBXException
 */
public static boolean JiBX_bindingIdcService_test_1_1(UnmarshallingContext ctx) throws JiBXException
{
    if (!ctx.isAt("http://www.stellent.com/IdcService/", "resultset")) {
        return false;
    }
    return true;
}

/**
 * Check for presence of a row element.
 * @param ctx
 * @return presence flag
 * @throws JiBXException
 */
public static boolean JiBX_bindingIdcService_test_1_2(UnmarshallingContext ctx) throws JiBXException
{
    if (!ctx.isAt("http://www.stellent.com/IdcService/", "row")) {
        return false;
    }
    return true;
}

/**
 * Unmarshal the row elements into the list.
 * 
 * @param param
 * @param ctx
 * @return param
 * @throws JiBXException
 */
public static List JiBX_bindingIdcService_unmarshal_1_3(List param, UnmarshallingContext ctx) throws JiBXException
{
    for (ctx.pushTrackedObject(param); ctx.isAt("http://www.stellent.com/IdcService/", "row"); ) {
        ctx.parseToStartTag("http://www.stellent.com/IdcService/", "row");
        RowType row = RowType.JiBX_bindingIdcService_newinstance_1_0(null, ctx);
        row = RowType.JiBX_bindingIdcService_unmarshalAttr_1_0(row, ctx);
        ctx.parsePastStartTag("http://www.stellent.com/IdcService/", "row");
        row = RowType.JiBX_bindingIdcService_unmarshal_1_0(row, ctx);
        ctx.parsePastCurrentEndTag("http://www.stellent.com/IdcService/", "row");
        param.add(row);
    }
    ctx.popObject();
    return param;
}

/**
 * Unmarshal the resultset elements into the list.
 * 
 * @param param
 * @param ctx
 * @return param
 * @throws JiBXException
 */
public static List JiBX_bindingIdcService_unmarshal_1_4(List param, UnmarshallingContext ctx) throws JiBXException
{
    for (ctx.pushTrackedObject(param); ctx.isAt("http://www.stellent.com/IdcService/", "resultset"); ) {
        ctx.parseToStartTag("http://www.stellent.com/IdcService/", "resultset");
        ResultSetType resultSet = ResultSetType.JiBX_bindingIdcService_newinstance_1_0(null, ctx);
        resultSet = ResultSetType.JiBX_bindingIdcService_unmarshalAttr_1_0(resultSet, ctx);
        ctx.parsePastStartTag("http://www.stellent.com/IdcService/", "resultset");
        resultSet = ResultSetType.JiBX_bindingIdcService_unmarshal_1_0(resultSet, ctx);
        ctx.parsePastCurrentEndTag("http://www.stellent.com/IdcService/", "resultset");
        param.add(resultSet);
    }
    ctx.popObject();
    return param;
}

/**
 * Marshal the list as field elements.
 * 
 * @param obj
 * @param ctx
 */
public static void JiBX_bindingIdcService_marshal_1_4(List obj, MarshallingContext ctx) throws JiBXException
{
    ctx.pushObject(obj);
    for (Iterator iter = obj.iterator(); iter.hasNext(); ) {
        FieldType item = (FieldType)iter.next();
        ctx.startTagNamespaces(0x3, "field", new int[] { 0x3, 0x2 }, new String[] { "", "" });
        FieldType.JiBX_bindingIdcService_marshalAttr_1_0(item, ctx);
        ctx.closeStartContent();
        FieldType.JiBX_bindingIdcService_marshal_1_0(item, ctx);
        ctx.endTag(0x3, "field");
    }
    ctx.popObject();
}

/**
 * Marshal the list as row elements.
 * 
 * @param obj
 * @param ctx
 */
public static void JiBX_bindingIdcService_marshal_1_5(List obj, MarshallingContext ctx) throws JiBXException
{
    ctx.pushObject(obj);
    for (Iterator iter = obj.iterator(); iter.hasNext(); ) {
        RowType item = (RowType)iter.next();
        ctx.startTagNamespaces(0x3, "row", new int[] { 0x3, 0x2 }, new String[] { "", "" });
        RowType.JiBX_bindingIdcService_marshalAttr_1_0(item, ctx);
        ctx.closeStartContent();
        RowType.JiBX_bindingIdcService_marshal_1_0(item, ctx);
        ctx.endTag(0x3, "row");
    }
    ctx.popObject();
}

/**
 * Marshal the list as resultset elements.
 * 
 * @param obj
 * @param ctx
 */
public static void JiBX_bindingIdcService_marshal_1_6(List obj, MarshallingContext ctx) throws JiBXException
{
    ctx.pushObject(obj);
    for (Iterator iter = obj.iterator(); iter.hasNext(); ) {
        ResultSetType item = (ResultSetType)iter.next();
        ctx.startTagNamespaces(0x3, "resultset", new int[] { 0x3, 0x2 }, new String[] { "", "" });
        ResultSetType.JiBX_bindingIdcService_marshalAttr_1_0(item, ctx);
        ctx.closeStartContent();
        ResultSetType.JiBX_bindingIdcService_marshal_1_0(item, ctx);
        ctx.endTag(0x3, "resultset");
    }
    ctx.popObject();
}

}
