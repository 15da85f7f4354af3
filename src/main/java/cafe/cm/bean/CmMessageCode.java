/*
 * Adds four message code constants to the core set: a missing document and failed delete, check-in
 * and file fetch.
 */
package cafe.cm.bean;

import cafe.core.bean.CoreMessageCode;

public interface CmMessageCode extends CoreMessageCode {
	
	String CM_DOCUMENT_NOT_FOUND		= "FWK_MSG_CM_E0001";
	String CM_DELETE_DOCUMENT_FAILED 	= "FWK_MSG_CM_E0002";
	String CM_CHECK_IN_FAILED 			= "FWK_MSG_CM_E0003";
	String CM_GET_FILE_FAILED 			= "FWK_MSG_CM_E0004";
}
