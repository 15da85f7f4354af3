/*
 * Serializable read-only view of a comment linked to a case, giving the case id and the comment
 * text.
 */
package cafe.cm.context;

import java.io.Serializable;

public interface CommentElement extends Serializable {

    String getCaseId();
	
    String getComments();
}
