/*
 * Serializable object identified by an id of the implementer's chosen type T.
 */
package cafe.core.bean;

import java.io.Serializable;

public interface ValueObject<T> extends Serializable {

	T getId();

	void setId(T id);
}
