/*
 * Checked exception carrying only a message text; Transformer.transform declares it.
 */
package cafe.core.util.convert;

public class ConvertException extends Exception {

	private static final long serialVersionUID = -6180364525245862950L;

	public ConvertException(String msg) {
		super(msg);
	}
}
