package cafe.cm.bean.oracle.ucm;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Marshaller and unmarshaller for the <i>service</i> element of the IdcService binding.
 */
public class JiBX_bindingIdcServiceService_access implements IUnmarshaller, IMarshaller {

  /**
   * Constructor.
   */
  public JiBX_bindingIdcServiceService_access() {
  }
  
  /**
   * Test if an instance of this class is present at the current unmarshalling location.
   *
   * @param ictx unmarshalling context
   * @return <code>true</code> if present, <code>false</code> if not
   * @throws JiBXException on error
   */
  public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
    
    return ictx.isAt("http://www.stellent.com/IdcService/", "service");
  }
  
  /**
   * Unmarshal an instance of this class from the input stream. The current element must be an
   * instance of this class, no checks are performed for validity.
   *
   * @param obj object to populate or <code>null</code> if new instance should be created
   * @param ictx unmarshalling context
   * @return constructed object
   * @throws JiBXException on error
   */
  public final Object unmarshal(Object obj, IUnmarshallingContext ictx) 
      throws JiBXException {
    
    UnmarshallingContext ctx = (UnmarshallingContext)ictx;
    if (obj == null) {
        obj = Service.JiBX_bindingIdcService_newinstance_1_0(null, ctx);
    }
    Service service = (Service)obj;
    ctx.parseToStartTag("http://www.stellent.com/IdcService/", "service");
    service = Service.JiBX_bindingIdcService_unmarshalAttr_1_0(
        service, ctx);
    ctx.parsePastStartTag("http://www.stellent.com/IdcService/", "service");
    service = Service.JiBX_bindingIdcService_unmarshal_1_0(service, ctx);
    ctx.parsePastCurrentEndTag("http://www.stellent.com/IdcService/", "service");
    return service;
  }
  
  /**
   * Marshal an instance of this class to the output stream.
   *
   * @param obj object to be marshalled
   * @param ictx marshalling context
   * @throws JiBXException on error
   */
  public final void marshal(Object obj, IMarshallingContext ictx) 
      throws JiBXException {
    
    MarshallingContext ctx = (MarshallingContext)ictx;
    ctx.pushNamespaces("cafe.cm.bean.oracle.ucm.JiBX_bindingIdcServiceFactory");
    Service service = (Service)obj;
    ctx.startTagNamespaces(0x3, "service", new int[] { 0x3, 0x2 }, 
        new String[] { "idc", "xsi" });
    Service.JiBX_bindingIdcService_marshalAttr_1_0(
        service, ctx);
    ctx.closeStartContent();
    Service.JiBX_bindingIdcService_marshal_1_0(service, ctx);
    ctx.endTag(0x3, "service");
    ctx.popNamespaces();
  }
  
  /**
   * Test if object available for extension mapping should be used to process the mapping of a
   * specific class.
   *
   * @param cname fully qualified class name
   * @return <code>true</code> if should be used, <code>false</code> if not
   */
  public final boolean isExtension(String cname) {
    
    return cname.equals("cafe.cm.bean.oracle.ucm.Service");
  }
}
