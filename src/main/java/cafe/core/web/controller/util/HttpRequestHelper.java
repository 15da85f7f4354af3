/*
 * Writes a byte array as the whole servlet response body.
 */
package cafe.core.web.controller.util;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletResponse;

public class HttpRequestHelper {

	public static void toOutputStream(HttpServletResponse response, byte[] bytes) throws IOException {
		// The length is set before writing, because headers cannot change once the body is
		// committed.
		response.setContentLength(bytes.length);
		OutputStream out = response.getOutputStream();
		out.write(bytes);
		out.flush();
	}
}
