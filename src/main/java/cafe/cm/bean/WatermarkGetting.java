/*
 * Serializable contract for any object that can supply a watermark string.
 */
package cafe.cm.bean;

import java.io.Serializable;

public interface WatermarkGetting extends Serializable {
	
	String getWatermark();

}
