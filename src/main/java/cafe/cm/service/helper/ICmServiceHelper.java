/*
 * Declares a document-store contract, parameterised by its context type: look up, delete and
 * download by id or name, upload a filled context, and create a fresh context. Each operation
 * returns a context of that type and declares CmServiceException for failure. The constants are
 * configuration keys read under the CM module.
 */
package cafe.cm.service.helper;

import cafe.cm.context.DocumentContext;
import cafe.cm.exception.CmServiceException;

public interface ICmServiceHelper<T extends DocumentContext> {
	/**
	 * Module name paired with each property key below when settings are read; UcmIdcServiceHelper
	 * reads six of these keys.
	 */
	public static final String SYSTEM_MODULE_CM = "CM";
	public static final String CM_PROPS_ADMIN_ID = "adminId";
	public static final String CM_PROPS_ADMIN_PASSWORD = "adminPassword";
	public static final String CM_PROPS_URL = "url";
	public static final String CM_PROPS_DOC_TYPE = "docType";
	public static final String CM_PROPS_SECURITY_GROUP = "securityGroup";
	public static final String CM_PROPS_DOC_AUTHOR = "defaultDocAuthor";
	public static final String CM_PROPS_WATERMARK = "watermark";
	public static final String CM_PROPS_DOWNLOAD_DIR = "downloadDir";
	public static final String CM_PROPS_UPLOAD_DIR = "uploadDir";
	public static final String CM_PROPS_CACHE = "cache";
	public static final String CM_PROPS_INTERVAL = "interval";
	public static final String CM_PROPS_EXPIRY_TIME = "expiryTime";
	public static final String CM_PROPS_SESSION_CACHE = "sessionCache";
	public static final String CM_PROPS_HOUSEKEEPING_FILE_FILTER = "houseKeepingFileFilter";
	
	public T getDocumentByName( String docName ) throws CmServiceException;
	
	public T deleteDocumentById( String docId ) throws CmServiceException;
	
	public T deleteDocumentByName( String docName ) throws CmServiceException;
	
	public T downloadById( String docId ) throws CmServiceException;
	
	public T downloadByName( String docName ) throws CmServiceException;
	
	public T upload( T documentContext ) throws CmServiceException;
	
	/**
	 * Gives callers an empty context of the helper's own type to fill before calling upload.
	 */
	public T getDocumentContextInstance();
}
