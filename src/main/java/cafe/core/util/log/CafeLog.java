/*
 * Wraps a commons-logging Log and prefixes each message with "[category] "; the method-and-key
 * forms add "method(key): " after it.
 */
package cafe.core.util.log;

import org.apache.commons.logging.Log;

/**
 * Log of one category; a message of a method and a business key reads "[category] method(key): msg".
 */
public class CafeLog {

	private final String category;
	private final Log log;

	public CafeLog(String category, Log log) {
		this.category = category;
		this.log = log;
	}

	public void debug(String msg) {
		// The debug methods build the text only when debug is enabled; info and error always build
		// it.
		if (log.isDebugEnabled()) {
			log.debug("[" + category + "] " + msg);
		}
	}

	public void debug(String method, String key, String msg) {
		if (log.isDebugEnabled()) {
			log.debug(format(method, key, msg));
		}
	}

	public void debug(String method, String key, String msg, long duration) {
		if (log.isDebugEnabled()) {
			// Example: debug("save", "C1", "done", 35) logs "[cat] save(C1): done (35 ms)".
			log.debug(format(method, key, msg) + " (" + duration + " ms)");
		}
	}

	public void info(String method, String key, String msg) {
		log.info(format(method, key, msg));
	}

	public void error(String msg) {
		log.error("[" + category + "] " + msg);
	}

	public void error(String msg, Throwable t) {
		log.error("[" + category + "] " + msg, t);
	}

	public void error(String method, String key, String msg) {
		log.error(format(method, key, msg));
	}

	private String format(String method, String key, String msg) {
		return "[" + category + "] " + method + "(" + key + "): " + msg;
	}
}
