/*
 * Carries the properties listed in names in one text and back, reading and setting them through
 * Spring's BeanWrapperImpl. marshal walks names in list order, skips null values and URL-encodes
 * each value in UTF-8. unmarshal splits the text on "&", keeps only pairs whose name is in the
 * list, decodes the value and sets it on the bean.
 */
package cafe.core.util.convert.ws;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanWrapperImpl;

/**
 * Carries the named properties of a bean in one string, "name1=value1&amp;name2=value2", the values URL-encoded.
 */
public class SimpleNameValueStringTranslator {

	public static final String PAIR_SEPARATOR = "&";
	public static final String VALUE_SEPARATOR = "=";
	private static final String ENCODING = "UTF-8";

	/**
	 * The only properties that pass either way. setNames takes the given list as it is, so an
	 * empty list marshals to "" and makes unmarshal set nothing.
	 */
	private List<String> names = new ArrayList<String>();

	public String marshal(Object bean) throws UnsupportedEncodingException {
		BeanWrapperImpl wrapper = new BeanWrapperImpl(bean);
		StringBuffer sb = new StringBuffer();
		for (String name : names) {
			Object value = wrapper.getPropertyValue(name);
			if (value != null) {
				if (sb.length() > 0) {
					sb.append(PAIR_SEPARATOR);
				}
				// Encoding turns "&" and "=" inside a value into %26 and %3D, so the split in
				// unmarshal stays right: "a=b & c" goes out as a%3Db+%26+c.
				sb.append(name).append(VALUE_SEPARATOR).append(URLEncoder.encode(value.toString(), ENCODING));
			}
		}
		return sb.toString();
	}

	public void unmarshal(Object bean, String text) {
		// text must not be null.
		String[] pairs = text.split(PAIR_SEPARATOR);
		for (int i = 0; i < pairs.length; i++) {
			// indexOf finds the first "=", so a value may hold more of them; index > 0 drops pairs
			// with no "=" or an empty name.
			int index = pairs[i].indexOf(VALUE_SEPARATOR);
			if (index > 0 && names.contains(pairs[i].substring(0, index))) {
				try {
					// BeanWrapperImpl converts the decoded string to the property's type, "3" to
					// an int for example; a failed conversion also lands in the catch below.
					new BeanWrapperImpl(bean).setPropertyValue(pairs[i].substring(0, index),
							URLDecoder.decode(pairs[i].substring(index + 1), ENCODING));
				} catch (Exception e) {
					// not a property of the bean: leave it
				}
			}
		}
	}

	public void setNames(List<String> names) {
		this.names = names;
	}
}
