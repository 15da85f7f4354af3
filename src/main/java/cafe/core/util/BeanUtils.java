/*
 * Reflection helpers that create beans through their no-argument constructor and call setters by
 * property name.
 */
package cafe.core.util;

import java.lang.reflect.Method;

import org.springframework.util.ClassUtils;

public class BeanUtils {

	public static Object newInstance(Class clazz) throws Exception {
		return clazz.getDeclaredConstructor().newInstance();
	}

	/**
	 * Calls set&lt;Property&gt; whose one parameter takes the value's type.
	 */
	public static void invokeSetter(Object bean, String property, Object value) throws Exception {
		// Example: property "host" gives "setHost". An empty property throws
		// StringIndexOutOfBoundsException at charAt(0).
		String name = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
		Method[] methods = bean.getClass().getMethods();
		for (int i = 0; i < methods.length; i++) {
			Method method = methods[i];
			// getMethods lists only public methods, inherited ones included, and the first
			// matching overload wins. Spring's isAssignableValue accepts boxed values for
			// primitive parameters and accepts null only for non-primitive ones.
			if (method.getName().equals(name) && method.getParameterTypes().length == 1
					&& ClassUtils.isAssignableValue(method.getParameterTypes()[0], value)) {
				method.invoke(bean, value);
				return;
			}
		}
		throw new NoSuchMethodException(bean.getClass().getName() + "." + name + "(" 
				+ (value != null ? value.getClass().getName() : "null") + ")");
	}
}
