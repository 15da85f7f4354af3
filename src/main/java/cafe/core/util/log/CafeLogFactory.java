/*
 * Builds a new CafeLog on each call, naming the underlying Log after the class.
 */
package cafe.core.util.log;

import org.apache.commons.logging.LogFactory;

public class CafeLogFactory {

	public static CafeLog getLog(String category, Class clazz) {
		return new CafeLog(category, LogFactory.getLog(clazz));
	}
}
