package cafe.core.util.ws;

import org.apache.http.auth.Credentials;
import org.springframework.ws.client.core.support.WebServiceGatewaySupport;
import org.springframework.ws.soap.client.core.SoapActionCallback;
import org.springframework.ws.transport.WebServiceMessageSender;
import org.springframework.ws.transport.http.HttpComponentsMessageSender;

/**
 * SOAP client: marshals the request with the marshaller it is given and sends it through Apache HttpClient.
 */
public class WebServiceClient extends WebServiceGatewaySupport {

	public WebServiceClient() {
		setMessageSender(new HttpComponentsMessageSender());
	}

	public Object sendAndReceive(String soapAction, Object request) {
		return getWebServiceTemplate().marshalSendAndReceive(request, new SoapActionCallback(soapAction));
	}

	/**
	 * HTTP Basic credentials; they reach the sender even when it has started already.
	 */
	public void setCredentials(Credentials credentials) throws Exception {
		WebServiceMessageSender[] senders = getMessageSenders();
		for (int i = 0; i < senders.length; i++) {
			if (senders[i] instanceof HttpComponentsMessageSender) {
				HttpComponentsMessageSender sender = (HttpComponentsMessageSender) senders[i];
				sender.setCredentials(credentials);
				sender.afterPropertiesSet();
			}
		}
	}
}
