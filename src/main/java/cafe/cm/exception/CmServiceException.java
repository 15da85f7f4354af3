/*
 * Signals a failure on the CM side as a CommonException subtype, with one constructor per parent
 * form, each passing its arguments unchanged to the matching super constructor. It adds no state
 * of its own beyond the serial version.
 */
package cafe.cm.exception;

import cafe.core.bean.Message;
import cafe.core.exception.CommonException;

/** 
 * For CM side
 *
 */
public class CmServiceException extends CommonException {

	private static final long serialVersionUID = 4516602347079454543L;

	public CmServiceException() {
		super();
	}

	public CmServiceException(Throwable cause) {
		super(cause);
	}

	public CmServiceException(Throwable cause, String[] args) {
		super(cause, args);
	}

	public CmServiceException(String errorCode) {
		super(errorCode);
	}
	
	public CmServiceException(String errorCode, String[] args) {
		super(errorCode, args);
	}

	/**
	 * A literal null as the second argument fails to compile, since it fits the String, String[]
	 * and Throwable overloads alike; cast it to pick one.
	 */
	public CmServiceException(String errorCode, String msg) {
		super(errorCode, msg);
	}

	public CmServiceException(String errorCode, Throwable cause) {
		super(errorCode, cause);
	}

	public CmServiceException(String errorCode, String msg, Throwable cause) {
		super(errorCode, msg, cause);
	}

	public CmServiceException(String errorCode, String[] args, Throwable cause) {
		super(errorCode, args, cause);
	}
	
	public CmServiceException(Message message) {
		super(message);
	}
	
}
