/*
 * Picks from a reply Document the first result set whose name matches and that has at least one
 * row. It returns null when the document has no result sets or none of them qualifies.
 */
package cafe.cm.service.helper.oracle.ucm;

import cafe.cm.bean.oracle.ucm.Document;
import cafe.cm.bean.oracle.ucm.ResultSetType;

import java.util.Iterator;

import org.springframework.util.CollectionUtils;

public class UcmUtils {
	public static ResultSetType getDocInfoResultSetBy( Document document, String resultSetName ){
		if( CollectionUtils.isEmpty( document.getResultsets() ) ){
			return null;
		}
		
		Iterator<ResultSetType> rss = document.getResultsets().iterator();
		ResultSetType rs = null;
		while( rss.hasNext() ){
			rs = rss.next();
			if( rs.getName().equals( resultSetName ) && !CollectionUtils.isEmpty( rs.getRows() ) ){
				return rs;
			}
		}
		
		return null;
	}
}
