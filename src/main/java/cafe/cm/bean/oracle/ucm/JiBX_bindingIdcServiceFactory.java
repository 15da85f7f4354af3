package cafe.cm.bean.oracle.ucm;

import org.jibx.runtime.IBindingFactory;
import org.jibx.runtime.impl.BindingFactoryBase;

/**
 * BindingFactory implementation class for the IdcService binding, as produced by the
 * <em>JiBX</em> binding compiler.
 */
public class JiBX_bindingIdcServiceFactory extends BindingFactoryBase implements IBindingFactory {

  /**
   * Constructor. Assigns values to superclass fields.
   */
  private JiBX_bindingIdcServiceFactory() {
    super(
      "bindingIdcService", 
      0,
      0,
      JiBX_bindingIdcServiceFactory.getClassList(),
      "{http://www.stellent.com/IdcService/}:service|..com/IdcService/}:resultsetType|..com/IdcService/}:fieldType|cafe.cm.bean.oracle.ucm.Service",
      "|||cafe.cm.bean.oracle.ucm.JiBX_bindingIdcServiceService_access",
      "|||cafe.cm.bean.oracle.ucm.JiBX_bindingIdcServiceService_access",
      new String[] {
        "",
        "http://www.w3.org/XML/1998/namespace",
        "http://www.w3.org/2001/XMLSchema-instance",
        "http://www.stellent.com/IdcService/"
      },
      new String[] {
        "",
        "",
        "",
        ""
      },
      "|||service",
      "\u0001\u0001\u0001\u0005",
      null,
      "{http://www.stellent.com/IdcService/}:service|cafe.cm.bean.oracle.ucm.Service|.....Service.JiBX_bindingIdcService_newinstance_1_0|||......JiBX_bindingIdcService_attrTest_1_0|......JiBX_bindingIdcService_unmarshalAttr_1_0|......JiBX_bindingIdcService_marshalAttr_1_0|......JiBX_bindingIdcService_test_1_0|......JiBX_bindingIdcService_unmarshal_1_0|......JiBX_bindingIdcService_marshal_1_0|{http://www.stellent.com/IdcService/}:resultsetType|cafe.cm.bean.oracle.ucm.ResultSetType|.....ResultSetType.JiBX_bindingIdcService_newinstance_1_0|||......JiBX_bindingIdcService_attrTest_1_0|......JiBX_bindingIdcService_unmarshalAttr_1_0|......JiBX_bindingIdcService_marshalAttr_1_0|......JiBX_bindingIdcService_test_1_0|......JiBX_bindingIdcService_unmarshal_1_0|......JiBX_bindingIdcService_marshal_1_0|{http://www.stellent.com/IdcService/}:fieldType|cafe.cm.bean.oracle.ucm.FieldType|.....FieldType.JiBX_bindingIdcService_newinstance_1_0|||......JiBX_bindingIdcService_attrTest_1_0|......JiBX_bindingIdcService_unmarshalAttr_1_0|......JiBX_bindingIdcService_marshalAttr_1_0|......JiBX_bindingIdcService_test_1_0|......JiBX_bindingIdcService_unmarshal_1_0|......JiBX_bindingIdcService_marshal_1_0",
      "\u0001\u0001\u0001",
      "",
      "",
      "",
      new String[0]
    );
  }
  
  public int getCompilerVersion() {
    return 0x30000;
  }
  
  public String getCompilerDistribution() {
    return "jibx_1_2_3_SNAPSHOT";
  }
  
  public int getTypeIndex(String name) {
    return -1;
  }
  
  /**
   * Get binding factory instance.
   * @return factory
   */
  public static IBindingFactory getInstance() {
    if (m_inst == null) {
      m_inst = new JiBX_bindingIdcServiceFactory();
    }
    return m_inst;
  }
  private static String getClassList() {
    return "cafe.cm.bean.oracle.ucm.Document|" +
      ".....FieldType|" +
      ".....FileType|" +
      ".....JiBX_bindingIdcServiceFactory|" +
      ".....JiBX_bindingIdcServiceMungeAdapter|" +
      ".....JiBX_bindingIdcServiceService_access|" +
      ".....ResultSetType|" +
      ".....RowType|" +
      ".....Service";
  }
  
  private static IBindingFactory m_inst;
}
