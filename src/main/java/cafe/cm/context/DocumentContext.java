/*
 * Declares the get/set pairs for a document's metadata: identity and naming, case and form links,
 * location, size, authorship, version, comments, a status Message with its text, and creation and
 * update times. Each property is a plain getter and setter pair except the file, which has only
 * setFile and no getter here.
 */
package cafe.cm.context;

import cafe.core.bean.Message;
import cafe.core.bean.ValueObject;

import java.io.File;
import java.util.Date;

public interface DocumentContext extends ValueObject<String> {
	/**
	 * Shared default extension constant; nothing in this interface applies it by itself.
	 */
	public final static String DEFAULT_FILE_EXTENSION = "tif";
	
	String getName();
	void setName(String name);
	String getType();
	void setType(String type);
	String getDescription();
	void setDescription(String description);
	int getDocumentOrder();
	void setDocumentOrder(int order);
	String getUri();
	void setUri(String uri);
	long getSize();
	void setSize(long size);
	String getAuthor();
	void setAuthor(String author);
	String getTitle();
	void setTitle(String title);
	String getCaseId();
	void setCaseId(String caseId);
	String getDocumentFormId();
	void setDocumentFormId(String formId);
	String getDocumentFormName();
	void setDocumentFormName(String formName);
	String getVersion();
	void setVersion(String version);
	String getFormats();
	void setFormats(String formats);
	String getUrl();
	void setUrl(String url);
	String getFileExtension();
	void setFileExtension(String fileExtension);
	String getFileName();
	void setFileName(String fileName);
	void setFile(File file);
	String getComments();
	void setComments(String comments);
	String getOriginalFileName();
	void setOriginalFileName(String originalFileName);
	Message getMessage();
	void setMessage(Message message);
	String getStatusMessage();
	void setStatusMessage(String message);
	Date getCreateDate();
	void setCreateDate(Date date);
	String getCreateBy();
	void setCreateBy(String user);
	/**
	 * Update time is kept as a long, unlike the create date, which is a Date.
	 */
	long getUpdateTime();
	void setUpdateTime(long updateTime);

	/**
	 * Constants spelled like the statusCode, statusMessage and comments property names, so callers
	 * can name those fields by enum value.
	 */
	enum FIELD_NAME  {statusCode, statusMessage, comments}
	
}
