/*
 * Talks to a content server over SOAP. Each public operation builds a Service request named after
 * an IDC_SERVOCE constant, sends it with soapAction through the shared WebServiceClient, and
 * passes the returned Document to the transformer registered under that constant's name. Delete
 * and download by name first resolve the name to an id with a lookup call, so they make two round
 * trips. afterPropertiesSet must run after the setters, because it hands the credentials, URL and
 * comments translator gathered there to the client and the transformers. Any failure inside an
 * operation surfaces as CmServiceException.
 */
package cafe.cm.service.helper.oracle.ucm;

import cafe.cm.bean.CmMessageCode;
import cafe.cm.bean.oracle.ucm.Document;
import cafe.cm.bean.oracle.ucm.FileType;
import cafe.cm.bean.oracle.ucm.Service;
import cafe.cm.context.oracle.ucm.UcmDocumentContext;
import cafe.cm.exception.CmServiceException;
import cafe.cm.service.helper.ICmServiceHelper;
import cafe.cm.service.helper.oracle.ucm.transformer.AbstractUcmDocumentTransformer;
import cafe.core.config.SystemConfigManager;
import cafe.core.util.BeanUtils;
import cafe.core.util.StringUtils;
import cafe.core.util.convert.Transformer;
import cafe.core.util.convert.ws.SimpleNameValueStringTranslator;
import cafe.core.util.log.CafeLog;
import cafe.core.util.log.CafeLogFactory;
import cafe.core.util.ws.WebServiceClient;

import java.util.Iterator;
import java.util.Map;

import org.apache.http.auth.UsernamePasswordCredentials;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.CollectionUtils;

public class UcmIdcServiceHelper implements ICmServiceHelper<UcmDocumentContext>, InitializingBean {
	private static CafeLog log = CafeLogFactory.getLog("SERVICE", UcmIdcServiceHelper.class);
	
	/**
	 * Each constant's name is both the service name sent in the request and the key looked up in
	 * documentContextTransformers.
	 */
	public static enum IDC_SERVOCE{
		DOC_INFO_BY_NAME, 
		DELETE_DOC, 
		GET_FILE, 
		CHECKIN_UNIVERSAL
	};
	
	public static final String DEFAULT_SOAP_ACTION = "ContentServerRequest";
	public static final String DEFAULT_DOC_TYPE = "Document";
	public static final String DEFAULT_SECURITY_GROUP = "Public";
	public static final String DEFAULT_DOC_AUTHOR = "SYSTEM";
	
	/**
	 * Optional concrete context type for getDocumentContextInstance; when it is unset, a plain
	 * UcmDocumentContext is created.
	 */
	private Class documentContextClass;
	
	/**
	 * Sent as the SOAP action on every request; these defaults hold until a setter or the
	 * configuration step replaces them.
	 */
	private String soapAction  = DEFAULT_SOAP_ACTION;
	private String adminId;
	private String adminPassword;
	private String url;
	private String docType = DEFAULT_DOC_TYPE;
	private String securityGroup = DEFAULT_SECURITY_GROUP;
	private String defaultDocAuthor = DEFAULT_DOC_AUTHOR;
	
	private WebServiceClient webServiceClient;
	
	/**
	 * Keyed by service name, for example "GET_FILE"; with no entry for a service, the matching
	 * operation returns null.
	 */
	private Map<String, AbstractUcmDocumentTransformer> documentContextTransformers;
	/**
	 * Builds the comments text during upload, and afterPropertiesSet also gives it to every
	 * transformer.
	 */
	private SimpleNameValueStringTranslator commentsValueTranslator;
	
	public UcmDocumentContext getDocumentByName( String docName ) throws CmServiceException{
		try{
			// The first Document argument is left null, so the lookup goes by name alone.
			Service idcService = new Service( IDC_SERVOCE.DOC_INFO_BY_NAME.name(), new Document( null, docName ) );
			
			Service returnObj = (Service)webServiceClient.sendAndReceive( soapAction, idcService );
			
			// A reply without a document id means no match, which is reported as null rather than
			// thrown; the by-name methods below turn that null into CM_DOCUMENT_NOT_FOUND.
			if( returnObj == null || returnObj.getDocument() == null || !StringUtils.hasText( returnObj.getDocument().getID() ) ){
				return null;
			}
			
			return transform( idcService.getIdcService(), returnObj.getDocument() );
		}catch( Exception e ){
			throw new CmServiceException( e );
		}
	}

	public UcmDocumentContext deleteDocumentById( String docId ) throws CmServiceException{
		try{
			Service idcService = new Service( IDC_SERVOCE.DELETE_DOC.name(), new Document( docId ) );
			
			Service returnObj = (Service)webServiceClient.sendAndReceive( soapAction, idcService );
			
			return transform( idcService.getIdcService(), returnObj.getDocument() );
		}catch( Exception e ){
			throw new CmServiceException( e );
		}
	}
	
	public UcmDocumentContext deleteDocumentByName( String docName ) throws CmServiceException{
		// A null here can also come from transform when no transformer is registered for
		// DOC_INFO_BY_NAME, and that case is reported as not found too.
		UcmDocumentContext ctx = getDocumentByName( docName );
		
		if( ctx == null ){
			throw new CmServiceException( CmMessageCode.CM_DOCUMENT_NOT_FOUND, new String[] { docName } );
		}
		
		// Uses the id from the transformed lookup result, so that transformer must fill it in.
		return deleteDocumentById( ctx.getId() );
	}
	
	public UcmDocumentContext downloadById( String docId ) throws CmServiceException{
		try{
			Service idcService = new Service( IDC_SERVOCE.GET_FILE.name(), new Document( docId ) );
			
			Service returnObj = (Service)webServiceClient.sendAndReceive( soapAction, idcService );
			
			return transform( idcService.getIdcService(), returnObj.getDocument() );
		}catch( Exception e ){
			throw new CmServiceException( e );
		}
	}
	
	public UcmDocumentContext downloadByName( String docName ) throws CmServiceException{
		UcmDocumentContext ctx = getDocumentByName( docName );
		
		if( ctx == null ){
			throw new CmServiceException( CmMessageCode.CM_DOCUMENT_NOT_FOUND, new String[] { docName } );
		}
		
		return downloadById( ctx.getId() );
	}
	
	/**
	 * Fills a fresh context from the arguments, with file as the file name, then delegates; the
	 * comments given here can still be replaced by the translator in upload(UcmDocumentContext).
	 */
	public UcmDocumentContext upload( String caseId, String docName, String docTitle, String docAuthor, String comments, String file ) throws CmServiceException{
		UcmDocumentContext docCtx = new UcmDocumentContext();
		docCtx.setCaseId( caseId );
		docCtx.setName( docName );
		docCtx.setTitle( docTitle );
		docCtx.setAuthor( docAuthor );
		docCtx.setComments( comments );
		docCtx.setFileName( file );
		
		return upload( docCtx );
	}
	
	public UcmDocumentContext upload( String docName, String docTitle, String docAuthor, String file, Map<String, String> customFields ) throws CmServiceException{
		UcmDocumentContext docCtx = new UcmDocumentContext();
		docCtx.setName( docName );
		docCtx.setTitle( docTitle );
		docCtx.setAuthor( docAuthor );
		docCtx.setFileName( file );
		
		// Each key is tried as a property name on the context after the fixed setters above, so an
		// entry for a property already set, such as the title, is applied last.
		if( !CollectionUtils.isEmpty( customFields)){
			Iterator<String> names = customFields.keySet().iterator();
			String name = null, value = null;
			
			while( names.hasNext() ){
				name = names.next();
				value = customFields.get( name );
				
				try{
					BeanUtils.invokeSetter(docCtx, name, value );
				}catch( Exception e ){
					// can't invoke, ignore
				}
			}
		}
		
		return upload( docCtx );
	}
	
	public UcmDocumentContext upload( UcmDocumentContext documentContext ) throws CmServiceException{
		if( documentContext == null ){
			throw new CmServiceException( "FWK-MSG-COM-E0017" );
		}
		
		try{
			// A configured docType replaces any type already on the context; only a blank setting
			// keeps the caller's value.
			if( StringUtils.hasText( docType ) ){
				documentContext.setType( docType );
			}
			
			// The same rule holds for the security group: a configured value with text wins.
			if( StringUtils.hasText( securityGroup ) ){
				documentContext.setSecurityGroup( securityGroup );
			}
			
			// The author, by contrast, is defaulted only when the caller left it blank.
			if( !StringUtils.hasText( documentContext.getAuthor() ) ){
				documentContext.setAuthor( defaultDocAuthor );
			}
			
			// Translator output replaces the caller's comments only when it has text; an empty
			// result keeps the original comments.
			if( commentsValueTranslator != null ){
				String commentsValue = commentsValueTranslator.marshal( documentContext );
				if( StringUtils.hasText( commentsValue ) ){
					documentContext.setComments( commentsValue );
				}
			}
			
			log.debug( "start to check a specific doc in UCM..\n" );
			log.debug( documentContext.toString() + "\n" );
			
			// The check-in request carries name, author, title, type, security group, comments and
			// the file name wrapped in a FileType, in that constructor order.
			Service idcService = new Service( IDC_SERVOCE.CHECKIN_UNIVERSAL.name(), new Document( documentContext.getName(), 
	                documentContext.getAuthor(), documentContext.getTitle(), documentContext.getType(), documentContext.getSecurityGroup(),
	                documentContext.getComments(), new FileType(documentContext.getFileName()) ) );
			
			log.debug( "Start to call IdcService SOAP Web Service..." );
			
			Service returnObj = (Service)webServiceClient.sendAndReceive( soapAction, idcService );
			
			return transform( idcService.getIdcService(), returnObj.getDocument() );
		}catch( Throwable e ){
			e.printStackTrace();
			throw new CmServiceException( e );
		}
	}
	
	/**
	 * Finds the transformer by service name and passes it the reply Document with a null second
	 * argument; with no map, an empty map or no entry for the service, the calling operation
	 * returns null.
	 */
	private UcmDocumentContext transform( String serviceId, Document document ) throws Exception{
		if( !CollectionUtils.isEmpty( documentContextTransformers ) ){
			if( documentContextTransformers.containsKey( serviceId ) ){
				Transformer transformer = documentContextTransformers.get( serviceId );
				return (UcmDocumentContext)transformer.transform( document, null );
			}else{
				return null;
			}
		}
		
		return null;
	}

	public void setSoapAction(String soapAction) {
		this.soapAction = soapAction;
	}

	public void setWebServiceClient(WebServiceClient webServiceClient) {
		this.webServiceClient = webServiceClient;
	}

	public void setAdminId(String adminId) {
		this.adminId = adminId;
	}

	public void setAdminPassword(String adminPassword) {
		this.adminPassword = adminPassword;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setDocType(String docType) {
		this.docType = docType;
	}

	public void setSecurityGroup(String securityGroup) {
		this.securityGroup = securityGroup;
	}

	public void afterPropertiesSet() throws Exception {
		// Runs first, so the checks below see whatever it leaves in adminId, adminPassword and
		// url; each pair names the CM module and a key that matches one of this bean's fields.
		SystemConfigManager.configFromProperties( this, new String[][]{ { ICmServiceHelper.SYSTEM_MODULE_CM, ICmServiceHelper.CM_PROPS_ADMIN_ID },
				{ ICmServiceHelper.SYSTEM_MODULE_CM, ICmServiceHelper.CM_PROPS_ADMIN_PASSWORD },
				{ ICmServiceHelper.SYSTEM_MODULE_CM, ICmServiceHelper.CM_PROPS_URL },
				{ ICmServiceHelper.SYSTEM_MODULE_CM, ICmServiceHelper.CM_PROPS_DOC_TYPE },
				{ ICmServiceHelper.SYSTEM_MODULE_CM, ICmServiceHelper.CM_PROPS_DOC_AUTHOR },
				{ ICmServiceHelper.SYSTEM_MODULE_CM, ICmServiceHelper.CM_PROPS_SECURITY_GROUP } } );
		
		if( webServiceClient != null ){
			// Credentials are attached only when both id and password have text, so a half-filled
			// pair leaves the client's credentials unchanged.
			if( StringUtils.hasText( adminId ) && StringUtils.hasText( adminPassword ) ){
				webServiceClient.setCredentials( new UsernamePasswordCredentials( adminId, adminPassword ) );
			}
			
			// A blank url keeps the client's existing default URI.
			if( StringUtils.hasText( url ) ){
				webServiceClient.setDefaultUri( url );
			}
		}
		
		// pass commentsValueTranslator to each transformer if available
		if( !CollectionUtils.isEmpty( documentContextTransformers ) && commentsValueTranslator != null ){
			Iterator<AbstractUcmDocumentTransformer> tsfs = documentContextTransformers.values().iterator();
			while( tsfs.hasNext() ){
				tsfs.next().setCommentsValueTranslator( commentsValueTranslator );
			}
		}
		
		log.debug( this.getClass().getSimpleName() + "'s attributes:\n" );
		log.debug( toString() );
	}

	public void setDocumentContextTransformers(Map<String, AbstractUcmDocumentTransformer> documentContextTransformers) {
		this.documentContextTransformers = documentContextTransformers;
	}

	public String getDefaultDocAuthor() {
		return defaultDocAuthor;
	}

	public void setDefaultDocAuthor(String defaultDocAuthor) {
		this.defaultDocAuthor = defaultDocAuthor;
	}

	public void setCommentsValueTranslator(SimpleNameValueStringTranslator commentsValueTranslator) {
		this.commentsValueTranslator = commentsValueTranslator;
	}
	
	/**
	 * Lists the settings one per line for the startup debug log.
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer( "" );
		sb.append( "soapAction = " + soapAction + "\n" );
		sb.append( "adminId = " + adminId + "\n" );
		// the password is masked since this text is written to the log
		sb.append( "adminPassword = " + ( adminPassword == null ? null : "******" ) + "\n" );
		sb.append( "url = " + url + "\n" );
		sb.append( "docType = " + docType + "\n" );
		sb.append( "securityGroup = " + securityGroup + "\n" );
		sb.append( "defaultDocAuthor = " + defaultDocAuthor + "\n" );
		
		return sb.toString();
	}

	public void setDocumentContextClass(Class documentContextClass) {
		this.documentContextClass = documentContextClass;
	}

	/**
	 * Falls back to a plain UcmDocumentContext when no class is set or when creating or casting
	 * the instance throws, since the catch leaves documentContext null and the check below then
	 * fills it.
	 */
	public UcmDocumentContext getDocumentContextInstance() {
		UcmDocumentContext documentContext = null;
		
		if( documentContextClass != null ){
			try{
				documentContext = (UcmDocumentContext)BeanUtils.newInstance( documentContextClass );
			}catch( Exception e ){
				// ignore
			}
		}
		
		if( documentContext == null ){
			documentContext = new UcmDocumentContext();
		}
		
		return documentContext;
	}
}
