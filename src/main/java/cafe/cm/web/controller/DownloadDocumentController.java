/*
 * Sends a content-management document to the HTTP response as raw bytes, with a content type
 * chosen from the file name. The file is fetched through CmServiceManager, first by id and then by
 * name, and may be kept in a per-user session map of document id to File when session caching is
 * on. A cached entry is dropped once the file's last modification is at least expiryTime
 * milliseconds old. afterPropertiesSet loads both settings from system configuration.
 */
package cafe.cm.web.controller;

import cafe.cm.service.CmServiceManager;
import cafe.cm.service.helper.ICmServiceHelper;
import cafe.core.config.SystemConfigManager;
import cafe.core.util.AccessFile;
import cafe.core.util.log.CafeLog;
import cafe.core.util.log.CafeLogFactory;
import cafe.core.web.controller.util.HttpRequestHelper;
import cafe.core.web.controller.util.SessionHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.AbstractController;

public class DownloadDocumentController extends AbstractController implements InitializingBean {

    private static CafeLog log = CafeLogFactory.getLog("CONTROLLER", DownloadDocumentController.class);
    private CmServiceManager cmServiceManager;
    private boolean sessionCache = false;
    /**
     * Milliseconds; the setters take seconds and multiply by 1000, while this default and the
     * fallback in afterPropertiesSet are assigned without conversion.
     */
    private long expiryTime = CmServiceManager.DEFAULT_EXPIRTY_TIME;

    /**
     * Returns null after writing the body, so Spring renders no view; a file that cannot be
     * obtained ends in an exception instead.
     */
    public ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {

        // documentId is both the session cache key and, on fallback, the name passed to the
        // by-name download.
        String caseId = request.getParameter("caseId");
        String documentId = request.getParameter("documentId");
        String userId = request.getParameter("userId");

        try {

            log.debug("handleRequestInternal", caseId, "userId = " + userId + ",documentId=" + documentId
                    + ",requestRemoteAddr=" + request.getRemoteAddr());

            File documentFile = null;

            Map<String, File> documentMap = null;
            if (isSessionCache()) {
                // A missing map starts empty so the entry can be stored after download.
                documentMap = (Map<String, File>) SessionHelper.getAttribute(request, "common", userId);
                if (documentMap == null) {
                    documentMap = new HashMap<String, File>();
                }
                if (documentMap.containsKey(documentId)) {
                    documentFile = documentMap.get(documentId);
                    log.debug("handleRequestInternal", caseId, "get image file("
                            + (documentFile != null ? documentFile.getPath() : "") + ") from session !");
                    if (documentFile != null && documentFile.exists()) {
                        long currentTime = System.currentTimeMillis();
                        // Age is measured from the file's last modification, not from when it was
                        // cached; e.g. with expiryTime 30000 a file modified 45 seconds ago is
                        // evicted and downloaded again.
                        long updatedTime = currentTime - documentFile.lastModified();
                        if (updatedTime >= expiryTime) {
                            log.debug("handleRequestInternal", caseId, "image file(" + documentFile.getPath()
                                    + ") getting from session is expired!");
                            documentMap.remove(documentId);
                            documentFile = null;
                            SessionHelper.setAttribute(request, userId, documentMap);
                        }
                    }
                }
            }

            // Also reached when a cached File is still in the map but no longer exists on disk.
            if (documentFile == null || !documentFile.exists()) {
                // A failure by id is only logged so the by-name download below still runs; an
                // exception from the by-name call propagates to the caller.
                try {
                    documentFile = cmServiceManager.downloadFileById(caseId, documentId);
                } catch (Exception ee) {
                    log.debug("handleRequestInternal", caseId, "download file by Id(" + documentId + ") is failed !");
                }
                if (documentFile == null) {
                    log.debug("handleRequestInternal", caseId, "download file by Id(" + documentId
                            + ") is failed ! Try to download file by name..");
                    documentFile = cmServiceManager.downloadFileByName(caseId, documentId);
                }

                // A failed download removes the entry so no stale mapping stays; the map is
                // written back to the session in both cases.
                if (isSessionCache()) {
                    if (documentMap == null) {
                        documentMap = new HashMap<String, File>();
                    }
                    if (documentFile != null) {
                        documentMap.put(documentId, documentFile);
                    } else {
                        documentMap.remove(documentId);
                    }

                    SessionHelper.setAttribute(request, userId, documentMap);
                }
            }
            // Checked again because the downloaded File may be null or absent on disk.
            if (documentFile == null || !documentFile.exists()) {
                log.info("handleRequestInternal", caseId, "Download file failed");
                throw new Exception("Download file failed");
            }

            log.info("handleRequestInternal", caseId, "documentFilePath : " + documentFile.getPath());
            response.setContentType(getFileContentType(documentFile.getName()));
            AccessFile af = new AccessFile(documentFile);
            HttpRequestHelper.toOutputStream(response, af.getBytes());
        } catch (Exception e) {
            throw e;
        } finally {
            // Closes the stream only once the response is committed, which also covers failures
            // after output began.
            if (response.isCommitted()) {
                response.getOutputStream().close();
            }
        }
        return null;
    }

    /**
     * Matches by case-sensitive suffix and the first matching branch wins, so scan.JPG gives
     * image/jpeg but scan.PDF gives an empty string; the name must be non-null.
     */
    public static String getFileContentType(String fileName) {
        String contentType = "";
        if (fileName.endsWith(".mpp")) {
            contentType = "application/vnd.ms-project";
        } else if (fileName.endsWith(".doc")) {
            contentType = "application/msword";
        } else if (fileName.endsWith(".pdf")) {
            contentType = "application/pdf";
        } else if (fileName.endsWith(".ppt")) {
            contentType = "application/vnd.ms-powerpoint";
        } else if (fileName.endsWith(".xls")) {
            contentType = "application/vnd.ms-excel";
        } else if (fileName.endsWith(".rtf")) {
            contentType = "application/rtf";
        } else if (fileName.endsWith(".xml")) {
            contentType = "text/xml";
        } else if (fileName.endsWith(".zip")) {
            contentType = "application/zip";
        } else if (fileName.endsWith(".gif")) {
            contentType = "image/gif";
        } else if (fileName.endsWith(".jpeg") || fileName.endsWith(".jpg") || fileName.endsWith(".JPG")) {
            contentType = "image/jpeg";
        } else if (fileName.endsWith(".png")) {
            contentType = "image/png";
        } else if (fileName.endsWith(".tiff") || fileName.endsWith(".tif")) {
            contentType = "image/tiff";
        } else if (fileName.endsWith(".html") || fileName.endsWith(".htm")) {
            contentType = "text/html";
        } else if (fileName.endsWith(".txt")) {
            contentType = "text/plain";
        }
        return contentType;
    }

    public void setCmServiceManager(CmServiceManager cmServiceManager) {
        this.cmServiceManager = cmServiceManager;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        // Reads the session-cache and expiry settings for the CM module; an expiry that is still
        // non-positive afterwards falls back to the default.
        SystemConfigManager.configFromProperties(this, new String[][] { { ICmServiceHelper.SYSTEM_MODULE_CM, ICmServiceHelper.CM_PROPS_SESSION_CACHE },
                { ICmServiceHelper.SYSTEM_MODULE_CM, ICmServiceHelper.CM_PROPS_EXPIRY_TIME } });
        if (expiryTime <= 0) {
            expiryTime = CmServiceManager.DEFAULT_EXPIRTY_TIME;
        }
    }

    public void setSessionCache(boolean sessionCache) {
        this.sessionCache = sessionCache;
    }

    /**
     * Boolean.valueOf does not throw: only "true" in any letter case gives true, and null or other
     * text gives false.
     */
    public void setSessionCache(String sessionCache) {
        try {
            this.sessionCache = Boolean.valueOf(sessionCache);
        } catch (Exception e) {

        }
    }

    public boolean isSessionCache() {
        return sessionCache;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime * 1000;
    }

    /**
     * Takes seconds, e.g. "30" becomes 30000; text that does not parse leaves the previous value
     * unchanged.
     */
    public void setExpiryTime(String expiryTime) {
        try {
            this.expiryTime = Long.parseLong(expiryTime) * 1000;
        } catch (Exception e) {

        }
    }
}
