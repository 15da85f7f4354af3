package cafe.core.util;

import java.lang.reflect.Method;

public class BeanUtils {

	public static Object newInstance(Class clazz) throws Exception {
		return clazz.getDeclaredConstructor().newInstance();
	}

	/**
	 * Calls set&lt;Property&gt; whose one parameter takes the value's type.
	 */
	public static void invokeSetter(Object bean, String property, Object value) throws Exception {
		String name = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
		Method[] methods = bean.getClass().getMethods();
		for (int i = 0; i < methods.length; i++) {
			Method method = methods[i];
			if (method.getName().equals(name) && method.getParameterTypes().length == 1
					&& takes(method.getParameterTypes()[0], value)) {
				method.invoke(bean, value);
				return;
			}
		}
		throw new NoSuchMethodException(bean.getClass().getName() + "." + name + "(" 
				+ (value != null ? value.getClass().getName() : "null") + ")");
	}

	private static boolean takes(Class type, Object value) {
		if (value == null) {
			return !type.isPrimitive();
		}
		if (type.isPrimitive()) {
			return org.springframework.util.ClassUtils.resolvePrimitiveIfNecessary(type).isInstance(value);
		}
		return type.isInstance(value);
	}
}
