/*
 * Extends the common document context with UCM fields: original name, revision, security group,
 * check-out flag, last update, a status code and message, and free-form custom fields. The String
 * setters take raw text, parse it and drop values that fail to parse, so a bad value leaves the
 * previous one in place. Setting the status code or status message also updates the Message
 * returned by getMessage, so that object reflects the outcome. The default code of 0 is assigned
 * without touching it.
 */
package cafe.cm.context.oracle.ucm;

import cafe.cm.context.AbstractDocumentContext;
import cafe.core.bean.Message;
import cafe.core.util.DateTimeUtils;
import cafe.core.util.StringUtils;

import java.io.File;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UcmDocumentContext extends AbstractDocumentContext {
	private static final long serialVersionUID = 5007293375568764214L;	
	
	/**
	 * Numeric status codes, SUCCESS as 0 and FAILURE as -1; setStatusCode treats every code other
	 * than 0 as failure.
	 */
	public enum UCM_STATUS  {
		SUCCESS(0), 
		FAILURE(-1);
		
		private int value;

		UCM_STATUS(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}		
	}	
		
	// Map to standard UCM common fields' names
	private String originalName;
	private Date lastUpdateDate;
	private String lastUpdateBy;
	private boolean checkOut;
	private String revisionId;
	private String securityGroup;	
	
	/**
	 * Starts at SUCCESS's value 0; this initializer bypasses setStatusCode, so the Message status
	 * is not set until a code is assigned.
	 */
	private int statusCode = UCM_STATUS.SUCCESS.value;
	
	private String statusMessage;
	
	// Map to possible customer defined common fields
	private Map<String, String> customFields = new HashMap<String, String>();

	public UcmDocumentContext() {
		super();
	}

	public UcmDocumentContext(String id) {
		super(id);
	}
	
	public UcmDocumentContext(String id, String name) {
		super(id, name);
	}

	public UcmDocumentContext(String caseId, String docName, String docTitle, String docAuthor, String comments, File file) {
		super(caseId, docName, docTitle, docAuthor, comments, file);	
	}
	
	public UcmDocumentContext(String caseId, String docName, String docTitle, String docAuthor, String comments, String fileName) {
		super(caseId, docName, docTitle, docAuthor, comments, fileName);	
	}
			
	
	
	
	/**
	 * Converts the text with DateTimeUtils.toDate; if that throws, the exception is dropped and
	 * the create date is left as it was.
	 */
	public void setCreateDate(String createDate) {
		try {
			setCreateDate(DateTimeUtils.toDate(createDate));		
		} catch (Exception e) {
			// swallow
		}
	}

	/**
	 * Null or blank text returns at once; text that Long.parseLong rejects, such as "12kb", is
	 * dropped, keeping the previous size.
	 */
	public void setSize(String fileSize) {
		if (!StringUtils.hasText(fileSize)) return;
		
		try {
			setSize(Long.parseLong(fileSize));
		}
		catch (Throwable t) {
			// swallow
		}
	}



	public String getOriginalName() {
		return originalName;
	}

	public void setOriginalName(String originalName) {
		this.originalName = originalName;
	}

	public Date getLastUpdateDate() {
		return lastUpdateDate;
	}

	public void setLastUpdateDate(Date lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	public String getLastUpdateBy() {
		return lastUpdateBy;
	}

	public void setLastUpdateBy(String lastUpdateBy) {
		this.lastUpdateBy = lastUpdateBy;
	}

	public boolean isCheckOut() {
		return checkOut;
	}

	public void setCheckOut(boolean checkOut) {
		this.checkOut = checkOut;
	}
	
	/**
	 * Only the exact text "0" clears the flag; any other non-blank text, such as "1" or "false",
	 * sets it, and null or blank text leaves it unchanged.
	 */
	public void setCheckOut(String checkOut) {
		if (StringUtils.hasText(checkOut)) {
			this.checkOut = (checkOut.equals("0")) ? false: true;			
		}
	}
	
	public String getRevisionId() {
		return revisionId;
	}

	public void setRevisionId(String revisionID) {
		this.revisionId = revisionID;
	}

	public String getSecurityGroup() {
		return securityGroup;
	}

	public void setSecurityGroup(String securityGroup) {
		this.securityGroup = securityGroup;
	}

	public int getStatusCode() {
		return statusCode;
	}

	/**
	 * Stores the code and mirrors it onto the Message from getMessage: 0 gives STATUS.SUCCESS,
	 * anything else, such as -1 or 500, gives STATUS.FAILURE.
	 */
	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
		
		Message message = getMessage();
		if (this.statusCode == UCM_STATUS.SUCCESS.value) {					
			message.setStatus(Message.STATUS.SUCCESS);
		}
		else {
			message.setStatus(Message.STATUS.FAILURE);
		}		
	}
	
	/**
	 * Blank text is ignored, and text Integer.parseInt rejects is caught before setStatusCode(int)
	 * runs, so neither the code nor the Message status changes.
	 */
	public void setStatusCode(String statusCode) {
		if (!StringUtils.hasText(statusCode)) return;
		
		try {
			setStatusCode(Integer.parseInt(statusCode));			
		}
		catch (Exception e) {
			// ignore non-numeric status codes
		}				
	}

	@Override
	public String getStatusMessage() {
		return statusMessage;
	}
	
	/**
	 * Keeps the text in this class's own field and also copies it into the Message description, so
	 * both carry the same text.
	 */
	@Override
	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
		
		Message message = getMessage();
		message.setDescription(this.statusMessage);
	}

	public Map<String, String> getCustomFields() {
		return customFields;
	}

	/**
	 * Replaces the whole map, null included; getCustomField, setCustomField and toString each
	 * handle a null map.
	 */
	public void setCustomFields(Map<String, String> fields) {
		this.customFields = fields;
	}
	
	public String getCustomField(String name) {
		if (customFields == null) return null;
		
		return customFields.get(name);
	}
	
	/**
	 * Recreates an empty HashMap when the map has been set to null, then adds the value or
	 * overwrites the one already stored under that name.
	 */
	public void setCustomField(String name, String value) {
		if (customFields == null) customFields = new HashMap<String, String>();
		
		customFields.put(name, value);
	}
	
	/**
	 * Appends the file name, the UCM fields and every custom field as name=value pairs to the base
	 * text, in the map's own iteration order.
	 */
	@Override
	public String toString() {
		
		StringBuffer sb = new StringBuffer(super.toString());
		
		sb.append(", FileName=" + getFileName());
		
		sb.append(", dOriginalName=" + originalName);
		sb.append(", dRevisionID=" + revisionId);
		sb.append(", dSecurityGroup=" + securityGroup);
		sb.append(", checkOut=" + checkOut);	
		
		// Falls back to an empty set when the map is null, so the loop runs zero times and never
		// reads the map.
		Iterator i = (customFields != null ? customFields.keySet() : Collections.emptySet()).iterator();
		while (i.hasNext()) {
			String name = (String)i.next();
			String value = customFields.get(name);
			sb.append(", " + name + "=" + value);
		}		
		
		return sb.toString();
	}
	
	/**
	 * Builds a context with only id and name set and prints its text, which shows the UCM fields
	 * as null and check-out as false.
	 */
	public static void main(String[] argv) {
		UcmDocumentContext ctx = new UcmDocumentContext();
		ctx.setId("1234");
		ctx.setName("this is a test");
		String str = ctx.toString();
		System.out.println("str=" + str);
	}
}
