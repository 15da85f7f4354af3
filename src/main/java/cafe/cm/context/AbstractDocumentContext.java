/*
 * Mutable holder for a document's metadata: ids, case and form links, file name and location,
 * authorship, creation data and call status, for subclasses to extend. The constructors fill
 * either the id and name or the case-and-file fields. The File-taking constructor first runs the
 * String one with a null file name and then stores the file's absolute path through setFile. The
 * status Message is created lazily: getMessage returns a SUCCESS message until setMessage replaces
 * it, and toString reads the status through getMessage.
 */
package cafe.cm.context;

import cafe.core.bean.Message;

import java.io.File;
import java.util.Date;

public abstract class AbstractDocumentContext implements DocumentContext {
	/**
	 * Fixed serial version, so a serialized context stays readable as long as the field layout
	 * stays compatible.
	 */
	private static final long serialVersionUID = -4395370623406271052L;

	private String id;
	private String name;
	private String type;
	private String description;
	/**
	 * documentOrder, size and updateTime default to 0 until set; every object field defaults to
	 * null.
	 */
	private int documentOrder;
	private String uri;
	private long size;
	private String author;
	private String title;
	private String caseId;
	private String documentFormId;
	private String documentFormName;
	private String version;
	private String formats;
	private String url;
	private String fileExtension;
	/**
	 * Holds either a name as given or, once setFile has run, an absolute path.
	 */
	private String fileName;
	private String comments;
	private String originalFileName;
	/**
	 * Null until getMessage or setMessage first runs; callers should read it through getMessage,
	 * not assume it exists.
	 */
	private Message message;
	private String statusMessage;
	private Date createDate;
	private String createBy;
	/**
	 * A plain long with no unit fixed by this class, unlike createDate, which is a Date.
	 */
	private long updateTime;

	public AbstractDocumentContext() {
		super();
	}

	/**
	 * Only the id is set; the case, file and author fields stay null.
	 */
	public AbstractDocumentContext(String id) {
		this.id = id;
	}

	public AbstractDocumentContext(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public AbstractDocumentContext(String caseId, String docName, String docTitle, String docAuthor, String comments, File file) {
		// The cast to String selects the six-argument String constructor; a bare null would be
		// ambiguous between it and this one. setFile then replaces the null file name, and a null
		// file leaves it null.
		this(caseId, docName, docTitle, docAuthor, comments, (String) null);
		setFile(file);
	}

	/**
	 * The id stays null here and must be assigned later through setId.
	 */
	public AbstractDocumentContext(String caseId, String docName, String docTitle, String docAuthor, String comments, String fileName) {
		this.caseId = caseId;
		this.name = docName;
		this.title = docTitle;
		this.author = docAuthor;
		this.comments = comments;
		this.fileName = fileName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getDocumentOrder() {
		return documentOrder;
	}

	public void setDocumentOrder(int order) {
		this.documentOrder = order;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCaseId() {
		return caseId;
	}

	public void setCaseId(String caseId) {
		this.caseId = caseId;
	}

	public String getDocumentFormId() {
		return documentFormId;
	}

	public void setDocumentFormId(String formId) {
		this.documentFormId = formId;
	}

	public String getDocumentFormName() {
		return documentFormName;
	}

	public void setDocumentFormName(String formName) {
		this.documentFormName = formName;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getFormats() {
		return formats;
	}

	public void setFormats(String formats) {
		this.formats = formats;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getFileExtension() {
		return fileExtension;
	}

	public void setFileExtension(String fileExtension) {
		this.fileExtension = fileExtension;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Keeps the file's absolute path as the file name.
	 */
	public void setFile(File file) {
		// A relative File is resolved against the JVM's working directory at this call: new
		// File("a.txt") run from /tmp stores "/tmp/a.txt".
		this.fileName = (file != null) ? file.getAbsolutePath() : null;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getOriginalFileName() {
		return originalFileName;
	}

	public void setOriginalFileName(String originalFileName) {
		this.originalFileName = originalFileName;
	}

	/**
	 * @return the message of the last call, a SUCCESS one until it is set
	 */
	public Message getMessage() {
		// The created default is stored in the field, so a later setStatus or setDescription on
		// the returned object persists in this context.
		if (message == null) {
			message = new Message();
			message.setStatus(Message.STATUS.SUCCESS);
		}
		return message;
	}

	public void setMessage(Message message) {
		// Passing null restores the default: the next getMessage call builds a fresh SUCCESS
		// message.
		this.message = message;
	}

	public String getStatusMessage() {
		return statusMessage;
	}

	public void setStatusMessage(String message) {
		this.statusMessage = message;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date date) {
		this.createDate = date;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String user) {
		this.createBy = user;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer(getClass().getSimpleName());
		sb.append(": id=" + id);
		sb.append(", name=" + name);
		sb.append(", title=" + title);
		sb.append(", type=" + type);
		sb.append(", author=" + author);
		sb.append(", caseId=" + caseId);
		sb.append(", comments=" + comments);
		sb.append(", formats=" + formats);
		sb.append(", fileExtension=" + fileExtension);
		sb.append(", size=" + size);
		sb.append(", url=" + url);
		sb.append(", createDate=" + createDate);
		sb.append(", createBy=" + createBy);
		// This calls getMessage rather than reading the field, so printing a fresh context creates
		// and stores the default message and prints SUCCESS. A message whose status was never set
		// prints FAILURE.
		sb.append(", status=" + (getMessage().isSuccess() ? "SUCCESS" : "FAILURE"));
		sb.append(", statusMessage=" + statusMessage);
		return sb.toString();
	}
}
