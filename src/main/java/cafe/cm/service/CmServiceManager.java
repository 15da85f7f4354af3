/*
 * Keeps document contexts in a static two-level map, keyed by business key and then by document
 * id, which every instance shares, and falls back to the injected ICmServiceHelper when the map
 * has nothing usable. Downloads resolve a context by name or id. When caching is on, they reuse a
 * file already in the business key's download folder; otherwise they fetch it through the helper.
 * Uploads build or take a context and hand it to the helper. clear evicts entries idle for
 * expiryTime and deletes download files, at most once per interval, timed from a static last-run
 * stamp. afterPropertiesSet loads settings, creates the folders, fixes non-positive times and runs
 * the first sweep.
 */
package cafe.cm.service;

import cafe.cm.bean.CmMessageCode;
import cafe.cm.context.DocumentContext;
import cafe.cm.exception.CmServiceException;
import cafe.cm.service.helper.ICmServiceHelper;
import cafe.core.config.SystemConfigManager;
import cafe.core.util.AccessFile;
import cafe.core.util.BeanUtils;
import cafe.core.util.DateTimeUtils;
import cafe.core.util.log.CafeLog;
import cafe.core.util.log.CafeLogFactory;

import java.io.File;
import java.io.FileFilter;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * T is the context type handed back to callers. Every value taken from the shared map or the
 * helper is cast to T unchecked, so a mismatched type fails only where the caller uses it.
 */
public class CmServiceManager<T extends DocumentContext> implements InitializingBean {
	
	private static CafeLog log = CafeLogFactory.getLog("SERVICE",CmServiceManager.class);
	
	/**
	 * INIT ignores the interval gate and runs both sweeps. CACHE always sweeps the map and deletes
	 * files only when caching is off. FILES always deletes files and sweeps the map only when
	 * caching is on. ALL runs both sweeps.
	 */
	private static enum HOUSEKEEPING_MODE {INIT,CACHE,FILES,ALL}

	/**
	 * Value is in milliseconds: 300 * 1000 is five minutes. afterPropertiesSet assigns it
	 * directly, without the seconds-to-milliseconds scaling that the setters apply.
	 */
	public static  long DEFAULT_EXPIRTY_TIME = 300 * 1000;//默认过期时间
	private static long DEFAULT_DURATION_TIME = 60 * 1000;//1分钟

	/**
	 * Time of the last housekeeping run, in milliseconds. It starts at class load and clear moves
	 * it forward. Because it is static, one run postpones the next run for every instance.
	 */
	private static long START_TIME = System.currentTimeMillis();
	
	private static String DEFAULT_FILE_EXTENSION_NAME = "jpg";

    /**
     * Fallback type for getDocumentContextInstance, instantiated only when the helper returns no
     * instance.
     */
    private Class documentContextClass;

	private String uploadDir;
	private String downloadDir;

	/**
	 * 是否开启文档缓存功能
	 */
	private boolean cache = false;
	/**是否支持水印功能 */
	private boolean watermark = false;

	/**
	 * 缓存过期时间（超过过期时间的缓存文件将被删除）
	 */
	private long expiryTime = DEFAULT_EXPIRTY_TIME;
	/**
	 * 缓存清理操作时间间隔（超过间隔时间则删除过期文件）
	 */
	private long interval = DEFAULT_DURATION_TIME;
	
	
	/**
	 * When true, the file sweep in clear passes an ExpiredFileFilter, so only files at least
	 * expiryTime old are selected. Otherwise it passes no filter.
	 */
	private boolean houseKeepingFileFilter = false;
	
	private ICmServiceHelper<T> cmServiceHelper;
	
	/**
	 * Shared by all instances and guarded by synchronizing on the map itself. Inner maps key
	 * contexts by getId(), so a second context with the same id replaces the first.
	 */
	private static Map<String, Map<String, DocumentContext>> documents = new HashMap<String,Map<String,DocumentContext>>();

	/**
	 * Scans the business key's cached contexts for the first one whose name matches. A fresh match
	 * is returned and its update time refreshed. A stale match is evicted, and the helper is then
	 * asked by name. Any non-CmServiceException is wrapped, so callers see a single exception
	 * type.
	 */
	public T getDocumentContextByName(final String businessKey, final String docName) throws CmServiceException{
		log.debug("getDocumentContextByName", businessKey, "start to get document context by docName ("+docName+"...");
		long currentTime = System.currentTimeMillis();
		try{
			if (cache){
				synchronized(CmServiceManager.documents){
					if (!CollectionUtils.isEmpty(CmServiceManager.documents)){
						if (CmServiceManager.documents.containsKey(businessKey)){
							Map<String,DocumentContext> docs = CmServiceManager.documents.get(businessKey);
							if (!CollectionUtils.isEmpty(docs)){
								Iterator<DocumentContext> documentContexts = docs.values().iterator();
								T documentContext = null;
								boolean isFound = false;
								while (documentContexts.hasNext()){
									documentContext = (T)documentContexts.next();
									if (documentContext!=null && docName.equals(documentContext.getName())){
										// Expiry slides with each hit. With the default 300000 ms,
										// a context updated at 1,000,000 and read at 1,250,000 has
										// an age of 250000, so it is kept and restamped. Read at
										// 1,400,000 instead, its age is 400000 and it is dropped.
										long updatedTime = currentTime - documentContext.getUpdateTime();
										if (updatedTime < this.expiryTime){
											documentContext.setUpdateTime(currentTime);
											isFound = true;
										}else{
											// Removing from docs while iterating its values is
											// fine here only because the loop breaks right after.
											docs.remove(documentContext.getId());
										}
										break;
									}
								}
								if (isFound){
									log.debug("getDocumentContextByName",businessKey,
											   "find document context by docName ("+docName+" from cache successfully!");
									return documentContext;
								}
							}
						}
					}
				}
			}
			log.debug("getDocumentContextByName",businessKey,
					   "start to call Idc service get document Info by docName ("+docName+"...");
			
			DocumentContext documentContext = cmServiceHelper.getDocumentByName(docName);
			
			log.debug("getDocumentContextByName",businessKey,
					   "get document Info(docId="+(documentContext!=null?documentContext.getId():null)+") by docName ("+docName+" successfully !");
			
			// A null result or an unsuccessful message both count as not found. Only successful
			// contexts are cached.
			if (documentContext!=null && documentContext.getMessage().isSuccess()){
				if (cache){
					putDocumentContextToCache(businessKey, documentContext);
				}				
				return (T)documentContext;
			}else{
				log.error("getDocumentContextByName",businessKey,
						   "get document Info(docId="+(documentContext!=null?documentContext.getId():null)+") by docName ("+docName+" is failed !");
				throw new CmServiceException(CmMessageCode.CM_DOCUMENT_NOT_FOUND,new String[]{docName});
			}
		}catch(Throwable ee){
			if (ee instanceof CmServiceException){
				throw (CmServiceException)ee;
			}else{
				throw new CmServiceException(ee);
			}
		}
	}
	
	/**
	 * Reads the cache only and never calls the helper. It returns null when caching is off, the id
	 * is absent or the entry has expired. downloadFile treats that null as a cue to fetch from the
	 * helper.
	 */
	public T getDocumentContextById(final String businessKey, final String docId) throws CmServiceException{
		log.debug("getDocumentContextById", businessKey, "start to get document context by docId ("+docId+"...");
		long currentTime = System.currentTimeMillis();
		try{
			DocumentContext documentContext = null;
			if (cache){
				synchronized(CmServiceManager.documents){
					if (!CollectionUtils.isEmpty(CmServiceManager.documents)){
						if (CmServiceManager.documents.containsKey(businessKey)){
							Map<String,DocumentContext> docs = CmServiceManager.documents.get(businessKey);
							if (!CollectionUtils.isEmpty(docs)){
								if (docs.containsKey(docId)){
									documentContext = docs.get(docId);
									long updatedTime = currentTime - documentContext.getUpdateTime();
									if (updatedTime < this.expiryTime){
										documentContext.setUpdateTime(currentTime);
										log.debug("getDocumentContextByDocName",businessKey,
											   "find document context by docId ("+docId+" from cache successfully!");					
									}else{
										// The entry is evicted and null is returned, so the caller
										// fetches again rather than reusing a stale context.
										docs.remove(docId);
										documentContext = null;
									}
								}
							}
						}
					}
				}
			}
			return (T)documentContext;
		}catch(Throwable ee){
			if (ee instanceof CmServiceException){
				throw (CmServiceException)ee;
			}else{
				throw new CmServiceException(ee);
			}
		}
	}
	
	/**
	 * Returns the first value of the result map, which holds one entry for a single name, or null
	 * if there is none.
	 */
	public File downloadFileByName(String businessKey, String docName) throws CmServiceException{
		Map<String,File> result = downloadFileByName(businessKey, new String[]{docName});
		return CollectionUtils.isEmpty(result) ? null :result.values().iterator().next();
	}

	/**
	 * Runs a cache sweep for this business key first; it is skipped if the interval has not yet
	 * passed. Results are keyed by document id, not by the requested name, so two names that
	 * resolve to the same id leave one entry. A name that is not found throws and abandons the
	 * whole batch.
	 */
	public Map<String,File> downloadFileByName(String businessKey, String[] docNames) throws CmServiceException{
		this.clear(HOUSEKEEPING_MODE.CACHE, businessKey);
		if (docNames!=null && docNames.length>0){
			Map<String,File> result = new HashMap<String,File>();
			File file = null;
			T documentContext = null;
			for (int i=0;i<docNames.length;i++){
				documentContext = this.getDocumentContextByName(businessKey, docNames[i]);
				// The id comes from the resolved context, because the caller supplied only a name.
				file = downloadFile(businessKey, documentContext.getId(), documentContext);
				result.put(documentContext.getId(), file);
			}
			return result;
		}
		return null;
	}
	
	public File downloadFileById(String businessKey, String docId) throws CmServiceException{
		Map<String,File> result = downloadFileById(businessKey, new String[]{docId});
		return CollectionUtils.isEmpty(result) ? null : result.values().iterator().next();
	}

    /**
     * Same flow as the name variant, but results are keyed by the requested ids. A null context
     * from the cache is passed on so that downloadFile fetches from the helper.
     */
    public Map<String,File> downloadFileById(final String businessKey,
    		final String[] docIds) throws CmServiceException{
    	this.clear(HOUSEKEEPING_MODE.CACHE, businessKey);
		if (docIds!=null && docIds.length>0){
			Map<String,File> result = new HashMap<String,File>();
			File file = null;
			T documentContext = null;
			for (int i=0;i<docIds.length;i++){
				documentContext = this.getDocumentContextById(businessKey, docIds[i]);
				file = downloadFile(businessKey, docIds[i], documentContext);
				result.put(docIds[i], file);
			}
			return result;
		}
		return null;
    }
    
    @SuppressWarnings("unchecked")
	private File downloadFile(final String businessKey, final String docId, T documentContext) throws CmServiceException{
    	log.debug("downloadFile",businessKey,"download file with docId("+docId+")...");
		
    	boolean isFileFound = false; 
		// Download folder derived from downloadDir and the business key. clear uses the same
		// derivation when deleting expired files.
		File downloadFolder = AccessFile.getFullFilePath(downloadDir,businessKey);  
		File file = null;
		if (documentContext!=null && this.cache && StringUtils.hasText(documentContext.getFileName())){
			// no need  re-get document info from UCM
			// can reuse the old document info
			file = AccessFile.getFullFilePath(downloadFolder, new File(documentContext.getFileName()));			
			if (file.exists() && file.isFile()){
				log.debug("downloadFileById",businessKey,
						  "get "+docId+" file["+file.getPath()+"] from cache !");
				isFileFound = true;
			}
		}

		if (!isFileFound){
			log.debug("downloadFileById",businessKey,
					  "get "+docId+" file from Idc service directly !");
			documentContext = cmServiceHelper.downloadById(docId);
			if (documentContext==null || !documentContext.getMessage().isSuccess()){
				// The arguments are the document id and the helper's description, or an empty
				// string when the helper returned nothing.
				throw new CmServiceException(CmMessageCode.CM_GET_FILE_FAILED, 
						                     new String[]{docId,(documentContext!=null?documentContext.getMessage().getDescription():"")});
			}
			file = AccessFile.getFullFilePath(downloadFolder, new File(documentContext.getFileName()));
		
			if (file.exists() && file.isFile()){
				log.debug("downloadFile",businessKey,
						  "get "+docId+" file["+file.getPath()+"] from Idc Service is failed ! The file is not exist!");
				// A context is cached only when its file is present on disk. A later cache hit can
				// then rely on the file existing, unless housekeeping has deleted it.
				if (this.cache){
					putDocumentContextToCache(businessKey, documentContext);
				}
			}			
		}
		
		log.debug("downloadFile",businessKey,
				  "documentContext="+(documentContext!=null?documentContext.toString():"null"));
		return file;
    }
	
    
    /**
     * A null context is ignored. The inner map is created on the first put for a business key, and
     * an existing entry with the same id is replaced.
     */
    private static void putDocumentContextToCache(final String businessKey,
    		                                      final DocumentContext documentContext){
		if (documentContext==null){
			return;
		}
		synchronized(CmServiceManager.documents){
			Map<String,DocumentContext> docs = null;
			if (CmServiceManager.documents.containsKey(businessKey)){
				docs = CmServiceManager.documents.get(businessKey);
			}
			if (docs==null){
				docs = new HashMap<String,DocumentContext>();
			}
			log.debug("putDocumentContextToCache",businessKey,
					  "put dID("+documentContext.getId()+")'s document context to cache !");
			docs.put(documentContext.getId(), documentContext);
			CmServiceManager.documents.put(businessKey, docs);
		}    			
    }
	
	
	// For User upload File
	public Map<String, DocumentContext> uploadFiles(String businessKey,String userId, String comments,
                                        Map<String, File> files) throws CmServiceException {
		
		// A null or empty map returns null rather than an empty result. The result is keyed by the
		// caller's document names.
		if (CollectionUtils.isEmpty(files)){
			return null;
		}

		Map<String, DocumentContext> result = new HashMap<String, DocumentContext>();
		Iterator<String> docNames = files.keySet().iterator();
		String docName = null;
		
		while(docNames.hasNext()){
			docName = docNames.next();
			T documentContext = this.uploadFile(businessKey, docName, userId, comments, files.get(docName));	
			result.put(docName, documentContext);
		}
		
		return result;
	}

	/**
	 * If file is not an existing regular file, it is resolved against uploadDir, so callers may
	 * pass a path relative to that folder. The context is filled from the arguments, and only a
	 * resolved path that exists and is a file is uploaded. Otherwise the error is logged and
	 * FWK-MSG-COM-E0005 is thrown.
	 */
	public T uploadFile(String businessKey, String docName, String userId, String comments, File file) throws CmServiceException {
		File docFile = null;
		if(null != file && file.isFile() && file.exists()) {
			docFile = file;
		} else {
			docFile = AccessFile.getFullFilePath(new File(this.uploadDir), file);
		}
		log.debug("The doc file =" + docFile.getAbsolutePath() + "would be checked in CMS..");
		
		T documentContext = (T) getDocumentContextInstance();
		documentContext.setCaseId(businessKey);
		documentContext.setTitle(docName);
		documentContext.setName(docName);
		documentContext.setAuthor(userId);
		documentContext.setCreateBy(userId);
		documentContext.setComments(comments);
		documentContext.setFile(docFile);
		
		if(docFile.exists() && docFile.isFile()){
			documentContext = this.uploadFile(documentContext);
		} else {
			if(!docFile.exists()){
				log.error("The file " + documentContext.getFileName() + " is not exist!");
			}
			if(!docFile.isFile()){
				log.error("The file " + documentContext.getFileName() + " is not a file!");
			}
			throw new CmServiceException("FWK-MSG-COM-E0005",new String[]{documentContext.getFileName()});
		}
		return documentContext;
	}
	
	// For System upload File
	public Map<String, DocumentContext> uploadFiles(List<DocumentContext> documents) throws CmServiceException {
		if (CollectionUtils.isEmpty(documents)){
			return null;
		}

		Iterator<DocumentContext> iters = documents.iterator();
		Map<String, DocumentContext> result = new HashMap<String, DocumentContext>();
		while(iters.hasNext()) {
			T documentContext = this.uploadFile((T)iters.next());
			result.put(documentContext.getName(), documentContext);
		}	
		return result;
	}
	
	/**
	 * Returns null for null input. Any failure from the helper, including an Error, is logged and
	 * rethrown as CM_CHECK_IN_FAILED, carrying the file name and the failure message.
	 */
	public T uploadFile(T documentContext) throws CmServiceException{
		if (documentContext==null){
			return null ;
		}
		try{
			return cmServiceHelper.upload(documentContext);
		}catch(Throwable e){
			log.error("Upload files to CMS fis failed:"+e.getMessage(), e);
			throw new CmServiceException(CmMessageCode.CM_CHECK_IN_FAILED,new String[]{documentContext.getFileName(),e.getMessage()});
		}
	}
	
	/**
	 * Gated by interval. With a 60 s interval, a call 30000 ms after START_TIME returns at once,
	 * while one 60000 ms or more after it runs and restamps START_TIME. INIT always runs. A blank
	 * businessKey sweeps every business key in the map.
	 */
	public void clear(HOUSEKEEPING_MODE mode, String businessKey){
		
        long currentTime = System.currentTimeMillis();
        long duration = currentTime - START_TIME;
        
        log.debug("clear", businessKey, "current time is "+
                                        DateTimeUtils.toString(new Timestamp(currentTime),
                                        		               "ch_yyy-MM-dd HH:mm:ss")+
                                        "last house keeping time is "+
                                        DateTimeUtils.toString(new Timestamp(START_TIME),
                                        		               "ch_yyy-MM-dd HH:mm:ss"),
                                        duration);
		
        
		if (mode == HOUSEKEEPING_MODE.INIT || duration>=this.interval){
			START_TIME = currentTime;
		}else{
 			return;
		}
        log.debug("clear", businessKey, "the duration time("+duration+") is over interval time("+
        		                        interval+"), start to execute house keeping..");
		
		// The cache sweep runs in every mode except FILES when caching is off.
		if (this.cache || mode!=HOUSEKEEPING_MODE.FILES){			
			log.debug("clear", businessKey, "the cache is on !");
			synchronized(CmServiceManager.documents){
				if (!CollectionUtils.isEmpty(CmServiceManager.documents)){
					Iterator<String> businessKeyIter = null;
					Set<String> businessKeys = null;
					if (StringUtils.hasText(businessKey)){
						businessKeys = new HashSet<String>();
						businessKeys.add(businessKey);
					}else{
						businessKeys = CmServiceManager.documents.keySet();					
					}
					businessKeyIter = businessKeys.iterator();
					Map<String,DocumentContext> docs = null;
					while (businessKeyIter.hasNext()){
						businessKey = businessKeyIter.next();
						docs = CmServiceManager.documents.get(businessKey);
						if (!CollectionUtils.isEmpty(docs)){
							// Values are copied into a list so that entries can be removed from
							// docs while this loop walks them.
							List<DocumentContext> ctxs = new ArrayList<DocumentContext>(docs.values()); 
							DocumentContext documentContext = null;
							for (int i=0;i<ctxs.size();i++){
								documentContext = ctxs.get(i);
								if (documentContext!=null){
									// Expiry uses the same idle-time rule as the lookups. An
									// expired entry has its file deleted from the download folder,
									// and it is removed from the map.
									long updatedTime = currentTime - documentContext.getUpdateTime();
									if (updatedTime >= this.expiryTime){
										log.debug("clear", businessKey, "the dID("+documentContext.getId()+")'s image file, "+
			                                                "its last updated time("+
	                                                        DateTimeUtils.toString(new Timestamp(START_TIME),
		                                                                           "ch_yyy-MM-dd HH:mm:ss")+") "+
	                                                        "is over expiry time("+expiryTime+")",
	                                                        updatedTime);
										try{
											File downloadFolder = (businessKey!=null?AccessFile.getFullFilePath(downloadDir,businessKey):
												                                      new File(downloadDir));
											File file = AccessFile.getFullFilePath(downloadFolder, new File(documentContext.getFileName()));
											log.debug("clear", businessKey, "start to delete dID("+documentContext.getId()+")'s image file("+file.getPath()+"..");
											// The result of delete and any exception are ignored,
											// so the entry is evicted even if its file stays on
											// disk.
											file.delete();
										}catch(Exception e){
											//ignore
										}
										// Re-entering the monitor already held is allowed in Java,
										// so this nested lock does not block.
										synchronized(CmServiceManager.documents){
											docs.remove(documentContext.getId());
										}
									}
								}
							}
						}
					}
				
				}
			}
		}
		
		// The file sweep runs in every mode except CACHE when caching is on. A missing
		// downloadDir, or one that is not a folder, is logged and ends the call.
		if (!this.cache || mode != HOUSEKEEPING_MODE.CACHE) {
			File folder = new File(this.downloadDir);
			if (!folder.exists()) {
				log.error("clear", businessKey, folder + "is not exist !");
				return;
			}
			if (!folder.isDirectory()) {
				log.error("clear", businessKey, folder + "is not a directory !");
				return;
			}
			try {
				log.debug("clear", businessKey, "start to delete "+folder+"'s all files..");
				FileFilter fileFilter = null;
				if (this.houseKeepingFileFilter){
					fileFilter = new ExpiredFileFilter(currentTime,this.expiryTime);
				}
				new AccessFile(folder).deleteAll(fileFilter);
			} catch (Exception e) {
				// ignore;
			}
		}
	}
	
	public void setCache(boolean cache){
		this.cache = cache;
	}
	
	/**
	 * Boolean.valueOf yields true only for "true" in any letter case, so null or other text turns
	 * caching off.
	 */
	public void setCache(String cache){
		try{
			this.cache = Boolean.valueOf(cache).booleanValue();
		}catch(Exception ee){
			
		}
	}
	
	/**
	 * Takes seconds and stores milliseconds, so 300 becomes 300000.
	 */
	public void setExpiryTime(long expiryTime){
		this.expiryTime = expiryTime * 1000;
	}

	/**
	 * Text that is not a whole number makes parseLong throw. The exception is swallowed and the
	 * previous value is kept.
	 */
	public void setExpiryTime(String expiryTime){
		try{
			long value = Long.parseLong(expiryTime);
			this.expiryTime = value * 1000;
		}catch(Exception ee){
		}
	}

	/**
	 * Takes seconds, like setExpiryTime, so 60 becomes 60000 ms.
	 */
	public void setInterval(long interval){
		this.interval = interval * 1000;
	}

	public void setInterval(String interval){
		try{
			long value = Long.parseLong(interval);
			this.interval = value * 1000;
		}catch(Exception ee){
		}
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("");
		
		sb.append("cache = " + cache);
		sb.append("\nexpiryTime = "+expiryTime);
		// Reports interval in milliseconds, under the label hdurationTime.
		sb.append("\nhdurationTime = "+interval);	
		sb.append("\nwatermark = " + watermark);
		
		sb.append("\nuploadDir = "+uploadDir);
		sb.append("\ndownloadDir = "+downloadDir);	
		
		return sb.toString();
	}

	public boolean isWatermark() {
		return watermark;
	}

	public void setWatermark(boolean watermark) {
		this.watermark = watermark;
	}
	
	public void setWatermark(String watermark) {
		try{
		    this.watermark = Boolean.valueOf(watermark).booleanValue();
		}catch(Exception ee){
			
		}
	}
	
	/**
	 * Loads seven cm module properties into this bean and creates the download and upload folders
	 * if they are missing, logging failures. A non-positive expiryTime or interval falls back to
	 * the millisecond defaults. The INIT sweep then runs both map and file cleanup for all
	 * business keys. Because the map is static, that sweep can evict entries cached by other
	 * instances.
	 */
	public void afterPropertiesSet() throws Exception {
		
		SystemConfigManager.configFromProperties(this, 
				                                 new String[][]{{ICmServiceHelper.SYSTEM_MODULE_CM,ICmServiceHelper.CM_PROPS_WATERMARK},
				                                                {ICmServiceHelper.SYSTEM_MODULE_CM,ICmServiceHelper.CM_PROPS_DOWNLOAD_DIR},
				                                                {ICmServiceHelper.SYSTEM_MODULE_CM,ICmServiceHelper.CM_PROPS_UPLOAD_DIR},
				                                                {ICmServiceHelper.SYSTEM_MODULE_CM,ICmServiceHelper.CM_PROPS_CACHE},
				                                                {ICmServiceHelper.SYSTEM_MODULE_CM,ICmServiceHelper.CM_PROPS_EXPIRY_TIME},
				                                                {ICmServiceHelper.SYSTEM_MODULE_CM,ICmServiceHelper.CM_PROPS_INTERVAL},
				                                                {ICmServiceHelper.SYSTEM_MODULE_CM,ICmServiceHelper.CM_PROPS_HOUSEKEEPING_FILE_FILTER}
				                                 });
		
		if (StringUtils.hasText(this.downloadDir)){			
			try{
			    File imageFolder = new File(this.downloadDir);
			    if (!imageFolder.exists()){
			    	imageFolder.mkdirs();
			    }
			}catch(Exception ee){
				log.error("make ucm download folder is failed:"+ee,ee);
			}			
		}
		
		if (StringUtils.hasText(this.uploadDir)){			
			try{
			    File imageFolder = new File(this.uploadDir);
			    if (!imageFolder.exists()){
			    	imageFolder.mkdirs();
			    }
			}catch(Exception ee){
				log.error("make ucm upload folder is failed:"+ee,ee);
			}			
		}

		if (this.expiryTime <= 0) {
			this.expiryTime = DEFAULT_EXPIRTY_TIME;
		}
		
		if (this.interval <= 0) {
			this.interval = DEFAULT_DURATION_TIME;
		}
		
		this.clear(HOUSEKEEPING_MODE.INIT, null);
    }

	public String getUploadDir() {
		return uploadDir;
	}

	public void setUploadDir(String uploadDir) {
		this.uploadDir = uploadDir;
	}

	public String getDownloadDir() {
		return downloadDir;
	}

	public void setDownloadDir(String downloadDir) {
		this.downloadDir = downloadDir;
	}
	
	/**
	 * Selects files whose age from lastModified to current is at least expiry. With current
	 * 1,000,000, lastModified 600,000 and expiry 300,000, the age is 400,000, so the file is
	 * accepted. File.lastModified returns 0 for a missing file, which makes its age large enough
	 * to be accepted.
	 */
	static private class ExpiredFileFilter implements FileFilter{

		private final long current;
		private final long expiry;
		
		public ExpiredFileFilter(long currentTime, long expiryTime){
			this.current = currentTime;
			this.expiry = expiryTime;
		}
		
		public boolean accept(File pathname) {
			long updatedTime = current - pathname.lastModified();
			return (updatedTime >= expiry);
		}		
	}

	public ICmServiceHelper getCmServiceHelper() {
		return cmServiceHelper;
	}

	public void setCmServiceHelper(ICmServiceHelper cmServiceHelper) {
		this.cmServiceHelper = cmServiceHelper;
	}

	public boolean isCache() {
		return cache;
	}

	public void setHouseKeepingFileFilter(boolean houseKeepingFileFilter) {
		this.houseKeepingFileFilter = houseKeepingFileFilter;
	}
	
	public void setHouseKeepingFileFilter(String houseKeepingFileFilter) {
		try{
		    this.houseKeepingFileFilter = Boolean.valueOf(houseKeepingFileFilter).booleanValue();
		}catch(Exception ee){
			
		}
	}

    public void setDocumentContextClass(Class documentContextClass) {
        this.documentContextClass = documentContextClass;
    }

    /**
     * Asks the helper for a fresh context first and falls back to reflectively creating
     * documentContextClass. Creation errors are swallowed, so the result is null when neither
     * source produces one.
     */
    protected DocumentContext getDocumentContextInstance(){
        DocumentContext documentContext = cmServiceHelper.getDocumentContextInstance();
        if (documentContext==null && documentContextClass!=null){
            try{
                documentContext = (DocumentContext)BeanUtils.newInstance(documentContextClass);
            }catch(Exception ee){
                //ignore;
            }
        }
        return documentContext;
    }
}
