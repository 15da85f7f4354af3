/*
 * Stores and reads session attributes under "module.name" keys.
 */
package cafe.core.web.controller.util;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Session attributes kept per module, under "module.name".
 */
public class SessionHelper {

	public static final String DEFAULT_MODULE = "common";

	public static Object getAttribute(HttpServletRequest request, String module, String name) {
		// getSession(false) means a read never creates a session; with no session the result is
		// null.
		HttpSession session = request.getSession(false);
		return session != null ? session.getAttribute(module + "." + name) : null;
	}

	public static void setAttribute(HttpServletRequest request, String name, Object value) {
		// getSession() creates a session if none exists. Writes always use the "common" module, so
		// read them back with DEFAULT_MODULE.
		request.getSession().setAttribute(DEFAULT_MODULE + "." + name, value);
	}
}
