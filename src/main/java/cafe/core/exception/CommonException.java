/*
 * Checked exception whose text toText builds from an optional error code, a bracketed argument
 * list and a detail, joined as "code [a, b]: detail".
 */
package cafe.core.exception;

import cafe.core.bean.Message;

import java.util.Arrays;

/**
 * Checked exception of the framework: an error code with its arguments.
 */
public class CommonException extends Exception {

	private static final long serialVersionUID = -3504719462373513390L;

	public CommonException() {
		super();
	}

	public CommonException(Throwable cause) {
		super(cause);
	}

	public CommonException(Throwable cause, String[] args) {
		// With no error code, the text starts with the arguments. Args {"x"} and a cause that has
		// no message give "[x]: java.io.IOException".
		super(toText(null, args, cause != null ? cause.toString() : null), cause);
	}

	public CommonException(String errorCode) {
		// The code becomes the message as is, without going through toText.
		super(errorCode);
	}

	public CommonException(String errorCode, String[] args) {
		super(toText(errorCode, args, null));
	}

	public CommonException(String errorCode, String msg) {
		super(toText(errorCode, null, msg));
	}

	public CommonException(String errorCode, Throwable cause) {
		super(toText(errorCode, null, cause != null ? cause.toString() : null), cause);
	}

	public CommonException(String errorCode, String msg, Throwable cause) {
		super(toText(errorCode, null, msg), cause);
	}

	public CommonException(String errorCode, String[] args, Throwable cause) {
		super(toText(errorCode, args, null), cause);
	}

	public CommonException(Message message) {
		// Only the description is kept; the Message's status is dropped.
		super(message != null ? message.getDescription() : null);
	}

	private static String toText(String errorCode, String[] args, String msg) {
		StringBuffer sb = new StringBuffer(errorCode != null ? errorCode : "");
		if (args != null) {
			sb.append(" ").append(Arrays.toString(args));
		}
		if (msg != null) {
			sb.append(": ").append(msg);
		}
		// Trimming removes the leading space left by a null error code; all-null input gives "".
		return sb.toString().trim();
	}
}
