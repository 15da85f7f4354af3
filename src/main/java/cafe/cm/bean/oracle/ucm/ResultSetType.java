package cafe.cm.bean.oracle.ucm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

@SuppressWarnings("serial")
public class ResultSetType implements Serializable {
	private List<RowType> rows = new ArrayList<RowType>();
	private int totalRows;
	private String name;
	
	public List<RowType> getRows() {
		return this.rows;
	}
	
	public void setRows(List<RowType> rows) {
		
	}

	public int getTotalRows() {
		return this.totalRows;
	}
	
	public void setTotalRows(int totalRows) {
		this.totalRows = totalRows;
	}
	
	public String getName() {
		return this.name;
	}
	
	public void setName(String name) {
		this.name = name;
	}

/**
 * Object factory method used by the <em>JiBX</em> binding.
 * 
 * @param inst
 * @param ctx
 */
public static ResultSetType JiBX_bindingIdcService_newinstance_1_0(ResultSetType inst, UnmarshallingContext ctx) throws JiBXException
{
    if (inst == null) {
        inst = new ResultSetType();
    }
    return inst;
}

/**
 * Unmarshaller for class attributes.
 * 
 * @param inst
 * @param ctx
 * @throws JiBXException
 */
public static ResultSetType JiBX_bindingIdcService_unmarshalAttr_1_0(ResultSetType inst, UnmarshallingContext ctx) throws JiBXException
{
    ctx.pushTrackedObject(inst);
    inst.setTotalRows(ctx.attributeInt(null, "TotalRows"));
    inst.setName(ctx.attributeText(null, "name"));
    ctx.popObject();
    return inst;
}

/**
 * Marshaller for class attributes.
 * 
 * @param inst
 * @param ctx
 * @throws JiBXException
 */
public static void JiBX_bindingIdcService_marshalAttr_1_0(ResultSetType inst, MarshallingContext ctx) throws JiBXException
{
    ctx.pushObject(inst);
    ctx.attribute(0, "TotalRows", Utility.serializeInt(inst.getTotalRows()));
    ctx.attribute(0, "name", inst.getName());
    ctx.popObject();
}

/**
 * Normal unmarshaller for class.
 * 
 * @param inst
 * @param ctx
 * @throws JiBXException
 */
public static ResultSetType JiBX_bindingIdcService_unmarshal_1_0(ResultSetType inst, UnmarshallingContext ctx) throws JiBXException
{
    ctx.pushObject(inst);
    inst.setRows(!JiBX_bindingIdcServiceMungeAdapter.JiBX_bindingIdcService_test_1_2(ctx) ? null : JiBX_bindingIdcServiceMungeAdapter.JiBX_bindingIdcService_unmarshal_1_3(JiBX_bindingIdcServiceMungeAdapter.JiBX_bindingIdcService_newinstance_1_0(inst.getRows(), ctx), ctx));
    ctx.popObject();
    return inst;
}

/**
 * Normal marshaller for class.
 * 
 * @param inst
 * @param ctx
 * @throws JiBXException
 */
public static void JiBX_bindingIdcService_marshal_1_0(ResultSetType inst, MarshallingContext ctx) throws JiBXException
{
    ctx.pushObject(inst);
    List<RowType> rows = inst.getRows();
    if (rows != null) {
        JiBX_bindingIdcServiceMungeAdapter.JiBX_bindingIdcService_marshal_1_5(rows, ctx);
    }
    ctx.popObject();
}

/**
 * Check for presence of any class attribute.
 * 
 * @param ctx
 * @return boolean
 * @throws JiBXException
 */
public static boolean JiBX_bindingIdcService_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException
{
    return ctx.hasAttribute(null, "TotalRows") || ctx.hasAttribute(null, "name");
}

/**
 * Check for presence of class content.
 * 
 * @param ctx
 * @return boolean
 * @throws JiBXException
 */
public static boolean JiBX_bindingIdcService_test_1_0(UnmarshallingContext ctx) throws JiBXException
{
    if (!JiBX_bindingIdcServiceMungeAdapter.JiBX_bindingIdcService_test_1_2(ctx)) {
        return false;
    }
    return true;
}
  
  public static final String JiBX_bindingList = 
      "|cafe.cm.bean.oracle.ucm.JiBX_bindingIdcServiceFactory|";
  private static final long serialVersionUID = 504971474929156993L;
}
