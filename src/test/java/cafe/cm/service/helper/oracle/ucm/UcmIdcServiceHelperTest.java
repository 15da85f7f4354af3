package cafe.cm.service.helper.oracle.ucm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cafe.cm.CmTestContext;
import cafe.cm.context.oracle.ucm.UcmDocumentContext;
import cafe.cm.exception.CmServiceException;
import cafe.core.util.convert.ConvertException;
import cafe.core.util.convert.Transformer;
import cafe.core.util.ws.WebServiceClient;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.auth.UsernamePasswordCredentials;
import org.junit.Before;
import org.junit.Test;

public class UcmIdcServiceHelperTest {

	private UcmIdcServiceHelper helper;

	@Before
	public void setUp() throws Exception {
		helper = CmTestContext.getBean("ucmIdcServiceHelper", UcmIdcServiceHelper.class);
	}

	private UcmDocumentContext checkIn(String docName) throws Exception {
		File file = CmTestContext.newFile("in/" + docName + ".pdf", "content of " + docName);
		return helper.upload("C1", docName, "Title " + docName, "u1", "first draft", file.getPath());
	}

	@Test
	public void checkIn() throws Exception {
		UcmDocumentContext ctx = checkIn("HELPER_CHECKIN");
		assertTrue(ctx.getMessage().isSuccess());
		assertTrue(ctx.getId().length() > 0);
		assertEquals("HELPER_CHECKIN", ctx.getName());
		assertEquals("u1", ctx.getAuthor());
		assertEquals("Document", ctx.getType());
		assertEquals("pdf", ctx.getFileExtension());
		assertEquals("application/pdf", ctx.getFormats());
		assertEquals("HELPER_CHECKIN.pdf", ctx.getOriginalName());
		assertEquals("content of HELPER_CHECKIN".length(), ctx.getSize());
		assertTrue(ctx.getCreateDate() != null);
	}

	@Test
	public void checkInWithCustomFields() throws Exception {
		File file = CmTestContext.newFile("in/custom.txt", "custom");
		Map<String, String> fields = new HashMap<String, String>();
		fields.put("caseId", "C7");
		fields.put("comments", "signed");
		fields.put("noSuchProperty", "ignored");
		// This upload takes name, title, author, path and a map of context properties; the null
		// author comes back as SYSTEM, and the unknown key noSuchProperty does not make the upload
		// fail.
		UcmDocumentContext ctx = helper.upload("HELPER_CUSTOM", "Custom", null, file.getPath(), fields);
		assertTrue(ctx.getMessage().isSuccess());
		assertEquals("SYSTEM", ctx.getAuthor());

		UcmDocumentContext info = helper.getDocumentByName("HELPER_CUSTOM");
		assertEquals("C7", info.getCaseId());
		assertEquals("signed", info.getComments());
	}

	@Test
	public void infoByName() throws Exception {
		String id = checkIn("HELPER_INFO").getId();
		UcmDocumentContext ctx = helper.getDocumentByName("HELPER_INFO");
		assertTrue(ctx.getMessage().isSuccess());
		assertEquals(id, ctx.getId());
		assertEquals("Title HELPER_INFO", ctx.getTitle());
		assertEquals("Public", ctx.getSecurityGroup());
		assertEquals("C1", ctx.getCaseId());
		assertEquals("first draft", ctx.getComments());
		assertTrue(ctx.getUrl().endsWith("helper_info.pdf"));
	}

	@Test
	public void download() throws Exception {
		String id = checkIn("HELPER_GET").getId();
		// fileName holds the local path of the copy that the download fetched.
		UcmDocumentContext ctx = helper.downloadById(id);
		assertTrue(ctx.getMessage().isSuccess());
		assertEquals("content of HELPER_GET", new String(Files.readAllBytes(new File(ctx.getFileName()).toPath()), "UTF-8"));
		assertEquals("pdf", ctx.getFileExtension());
		assertEquals(id, helper.downloadByName("HELPER_GET").getId());
	}

	@Test
	public void delete() throws Exception {
		String id = checkIn("HELPER_DELETE").getId();
		assertTrue(helper.deleteDocumentById(id).getMessage().isSuccess());
		// After a delete, a lookup by name gives null and does not throw.
		assertNull(helper.getDocumentByName("HELPER_DELETE"));

		// Checked in again so that deleteDocumentByName has a document to find.
		checkIn("HELPER_DELETE");
		assertTrue(helper.deleteDocumentByName("HELPER_DELETE").getMessage().isSuccess());
		assertNull(helper.getDocumentByName("HELPER_DELETE"));
	}

	@Test
	public void failuresComeBackInTheContext() throws Exception {
		assertNull(helper.getDocumentByName("NO_SUCH_NAME"));

		UcmDocumentContext unknown = helper.downloadById("999999");
		assertFalse(unknown.getMessage().isSuccess());
		assertEquals(-1, unknown.getStatusCode());
		assertTrue(unknown.getMessage().getDescription().contains("999999"));
		assertFalse(helper.deleteDocumentById("999999").getMessage().isSuccess());

		// The missing file is reported by the server as a failed check-in inside the context, not
		// thrown.
		UcmDocumentContext missing = helper.upload("C1", "HELPER_MISSING", "t", "u1", null, "no/such/file.txt");
		assertFalse(missing.getMessage().isSuccess());
		assertTrue(missing.getStatusMessage().contains("does not exist"));
	}

	@Test
	public void transformerThrowsOnWhatIsNotADocument() throws Exception {
		Transformer transformer = CmTestContext.getBean("docInfoTransformer", Transformer.class);
		// Both null and an object that is not a document must throw ConvertException; fail names
		// the input that did not.
		Object[] notDocuments = {null, "not a document"};
		for (Object from : notDocuments) {
			try {
				transformer.transform(from, null);
				fail(String.valueOf(from));
			} catch (ConvertException e) {
				// thrown, not handed back as the result
			}
		}
	}

	@Test
	public void unknownNameEndsInNotFound() throws Exception {
		try {
			// Unlike getDocumentByName, which gives null, this throws with the not-found code.
			helper.deleteDocumentByName("NO_SUCH_NAME");
			fail();
		} catch (CmServiceException e) {
			assertTrue(e.getMessage().startsWith("FWK_MSG_CM_E0001"));
		}
	}

	@Test
	public void wrongCredentialsAreRefused() throws Exception {
		WebServiceClient client = CmTestContext.getBean("webServiceClient", WebServiceClient.class);
		client.setCredentials(new UsernamePasswordCredentials("weblogic", "wrong"));
		try {
			helper.getDocumentByName("HELPER_INFO");
			fail();
		} catch (CmServiceException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("401"));
		} finally {
			client.setCredentials(new UsernamePasswordCredentials("weblogic", "welcome1"));
		}
	}
}
