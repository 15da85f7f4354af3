/*
 * Holds one named text value in the XML: the name is carried as an attribute and the value as
 * element text. Static JiBX hooks read and write those two parts separately, attributes first and
 * then content.
 */
package cafe.cm.bean.oracle.ucm;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FieldType implements Serializable {

	private static final long serialVersionUID = -809684005487125442L;

	/**
	 * Bar-delimited list that the JiBX runtime reads to find the binding factory for this class.
	 */
	public static final String JiBX_bindingList = "|cafe.cm.bean.oracle.ucm.JiBX_bindingIdcServiceFactory|";

	/**
	 * Field names known to callers; xComments matches the Document attribute of that name. Nothing
	 * in this class checks name against these values.
	 */
	public enum FIELD_NAME {
		StatusMessage, StatusCode, xComments
	};

	private String value;
	private String name;

	public FieldType() {
	}

	public FieldType(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getValue() {
		return this.value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public static FieldType JiBX_bindingIdcService_newinstance_1_0(FieldType inst, UnmarshallingContext ctx)
			throws JiBXException {
		if (inst == null) {
			inst = new FieldType();
		}
		return inst;
	}

	public static FieldType JiBX_bindingIdcService_unmarshalAttr_1_0(FieldType instance, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushTrackedObject(instance);
		// name is read without a default, so JiBX throws when the attribute is missing.
		instance.setName(ctx.attributeText(null, "name"));
		ctx.popObject();
		return instance;
	}

	/**
	 * Reads the element's text into value. For example, text 0 on an element whose name attribute
	 * is StatusCode yields name StatusCode and value 0.
	 */
	public static FieldType JiBX_bindingIdcService_unmarshal_1_0(FieldType instance, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(instance);
		instance.setValue(ctx.parseContentText());
		ctx.popObject();
		return instance;
	}

	/**
	 * Writes name as an attribute with no null check, unlike Document's optional attributes.
	 */
	public static void JiBX_bindingIdcService_marshalAttr_1_0(FieldType instance, MarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(instance);
		ctx.attribute(0, "name", instance.getName());
		ctx.popObject();
	}

	public static void JiBX_bindingIdcService_marshal_1_0(FieldType instance, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(instance);
		ctx.content(instance.getValue());
		ctx.popObject();
	}

	/**
	 * Reports whether the current start tag carries the name attribute that unmarshalAttr
	 * requires.
	 */
	public static boolean JiBX_bindingIdcService_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
		return ctx.hasAttribute(null, "name");
	}

	/**
	 * Always true, so this type accepts any element it is tested against.
	 */
	public static boolean JiBX_bindingIdcService_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		return true;
	}
}
