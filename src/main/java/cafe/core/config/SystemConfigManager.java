package cafe.core.config;

import cafe.core.util.BeanUtils;

import java.io.InputStream;
import java.util.Properties;

/**
 * Hands the settings of system-config.properties (key MODULE.property) to the beans that ask for them;
 * a JVM system property of the same key wins.
 */
public class SystemConfigManager {

	public static final String CONFIG_FILE = "system-config.properties";

	private static Properties properties;

	public static void configFromProperties(Object bean, String[][] settings) throws Exception {
		Properties props = getProperties();
		for (int i = 0; i < settings.length; i++) {
			String key = settings[i][0] + "." + settings[i][1];
			String value = System.getProperty(key, props.getProperty(key));
			if (value != null) {
				BeanUtils.invokeSetter(bean, settings[i][1], value.trim());
			}
		}
	}

	private static synchronized Properties getProperties() throws Exception {
		if (properties == null) {
			Properties props = new Properties();
			InputStream in = SystemConfigManager.class.getClassLoader().getResourceAsStream(CONFIG_FILE);
			if (in != null) {
				try {
					props.load(in);
				} finally {
					in.close();
				}
			}
			properties = props;
		}
		return properties;
	}
}
