/*
 * Maps fromObject, given a target toObject, to a result or throws ConvertException.
 */
package cafe.core.util.convert;

public interface Transformer {

	Object transform(Object fromObject, Object toObject) throws ConvertException;
}
