/*
 * Drives the download controller bean with Spring's mock request, response and session: it checks
 * content type and body for a document asked for by id and by name, the error for an unknown name,
 * and the per-user session cache that can serve a file after the document is gone from the server.
 * Each setUp checks PAGE_DOC in again, so id is always the newest revision.
 */
package cafe.cm.web.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cafe.cm.CmTestContext;
import cafe.cm.service.CmServiceManager;
import cafe.cm.service.helper.oracle.ucm.UcmIdcServiceHelper;

import java.io.File;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

public class DownloadDocumentControllerTest {

	private DownloadDocumentController controller;
	private String id;

	@Before
	public void setUp() throws Exception {
		controller = CmTestContext.getBean("/download", DownloadDocumentController.class);
		CmServiceManager manager = CmTestContext.getBean("cmServiceManager", CmServiceManager.class);
		id = manager.uploadFile("C1", "PAGE_DOC", "u1", null, CmTestContext.newFile("in/page.pdf", "%PDF page")).getId();
	}

	private MockHttpServletResponse get(MockHttpSession session, String caseId, String documentId) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/download");
		request.setSession(session);
		request.setParameter("caseId", caseId);
		// documentId takes either a revision id or a document name; the tests send both.
		request.setParameter("documentId", documentId);
		// The user id names the session attribute the file map is kept under, common.u1 below.
		request.setParameter("userId", "u1");
		MockHttpServletResponse response = new MockHttpServletResponse();
		controller.handleRequest(request, response);
		return response;
	}

	@Test
	public void downloadsByIdAndByName() throws Exception {
		MockHttpServletResponse response = get(new MockHttpSession(), "C1", id);
		// The type follows the .pdf extension of the checked-in file.
		assertEquals("application/pdf", response.getContentType());
		assertEquals("%PDF page", response.getContentAsString());

		assertEquals("%PDF page", get(new MockHttpSession(), "C1", "PAGE_DOC").getContentAsString());
	}

	@Test
	public void unknownDocumentIsAnError() throws Exception {
		try {
			get(new MockHttpSession(), "C1", "NO_SUCH_DOC");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("FWK_MSG_CM_E0001"));
		}
	}

	@Test
	public void sessionCacheServesTheFileAgain() throws Exception {
		MockHttpSession session = new MockHttpSession();
		get(session, "C1", id);
		// Unchecked cast; the session map is keyed by document id.
		File file = ((Map<String, File>) session.getAttribute("common.u1")).get(id);
		// With the document deleted on the server, only cached copies are left.
		CmTestContext.getBean("ucmIdcServiceHelper", UcmIdcServiceHelper.class).deleteDocumentById(id);
		// some seconds old, well inside CM.expiryTime (seconds)
		file.setLastModified(System.currentTimeMillis() - 5000);

		// another case misses the manager's cache: only the session still has the file
		assertEquals("%PDF page", get(session, "C9", id).getContentAsString());

		// A last-modified time of 0 makes the session copy expired, so the controller goes to the
		// server and gets not-found.
		file.setLastModified(0);
		try {
			get(session, "C9", id);
			fail("an expired file is downloaded again, and the document is gone");
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("FWK_MSG_CM_E0001"));
		}
	}
}
