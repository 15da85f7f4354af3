package cafe.cm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cafe.cm.CmTestContext;
import cafe.cm.context.DocumentContext;
import cafe.cm.context.oracle.ucm.UcmDocumentContext;
import cafe.cm.exception.CmServiceException;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class CmServiceManagerTest {

	private CmServiceManager<UcmDocumentContext> manager;

	@Before
	public void setUp() throws Exception {
		// The bean is fetched by its raw class, so the assignment to the generic field is
		// unchecked.
		manager = CmTestContext.getBean("cmServiceManager", CmServiceManager.class);
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	@Test
	public void uploadForAUser() throws Exception {
		File file = CmTestContext.newFile("in/user.txt", "user file");
		// Arguments as used here: case id, document name, user id, comments, file; the user id
		// comes back as the author.
		UcmDocumentContext ctx = manager.uploadFile("C1", "MGR_USER", "u1", "from the user", file);
		assertTrue(ctx.getMessage().isSuccess());
		assertEquals("u1", ctx.getAuthor());

		// a name alone is looked up in CM.uploadDir
		CmTestContext.newFile("upload/named.txt", "named file");
		Map<String, File> files = new HashMap<String, File>();
		files.put("MGR_NAMED", new File("named.txt"));
		// A null third argument (the comments), and a result keyed by the same document names as
		// the map given in.
		Map<String, DocumentContext> result = manager.uploadFiles("C1", "u1", null, files);
		assertEquals("named file", read(manager.downloadFileById("C1", result.get("MGR_NAMED").getId())));
	}

	@Test
	public void uploadForTheSystem() throws Exception {
		List<DocumentContext> documents = new ArrayList<DocumentContext>();
		// A null fourth argument, the author, comes back as SYSTEM; a given one stays.
		documents.add(new UcmDocumentContext("C2", "MGR_SYS1", "One", null, null, CmTestContext.newFile("in/s1.txt", "one")));
		documents.add(new UcmDocumentContext("C2", "MGR_SYS2", "Two", "u2", null, CmTestContext.newFile("in/s2.txt", "two")));
		Map<String, DocumentContext> result = manager.uploadFiles(documents);
		assertEquals("SYSTEM", result.get("MGR_SYS1").getAuthor());
		assertEquals("u2", result.get("MGR_SYS2").getAuthor());
	}

	@Test
	public void missingUploadFileIsRefused() throws Exception {
		try {
			// A relative name alone is looked up in CM.uploadDir, where nothing of this name was
			// written.
			manager.uploadFile("C1", "MGR_MISSING", "u1", null, new File("no-such-file.txt"));
			fail();
		} catch (CmServiceException e) {
			// This code is written with hyphens, unlike the FWK_MSG_CM codes below, and the prefix
			// is compared exactly.
			assertTrue(e.getMessage(), e.getMessage().startsWith("FWK-MSG-COM-E0005"));
			assertTrue(e.getMessage(), e.getMessage().contains("no-such-file.txt"));
		}
	}

	@Test
	public void infoByNameIsCachedPerBusinessKey() throws Exception {
		manager.uploadFile("C3", "MGR_INFO", "u1", "noted", CmTestContext.newFile("in/info.txt", "info"));
		UcmDocumentContext ctx = manager.getDocumentContextByName("C3", "MGR_INFO");
		assertEquals("C3", ctx.getCaseId());
		assertEquals("noted", ctx.getComments());
		// The same case and name give the very same object back from the cache; C4 is another key,
		// so it gets a new object though the name is the same.
		assertSame(ctx, manager.getDocumentContextByName("C3", "MGR_INFO"));
		assertNotSame(ctx, manager.getDocumentContextByName("C4", "MGR_INFO"));

		// An update time of 0 makes the entry older than any expiry, so the next lookup has to
		// read from the server again.
		ctx.setUpdateTime(0);
		assertNotSame("an expired entry is read again", ctx, manager.getDocumentContextByName("C3", "MGR_INFO"));
	}

	@Test
	public void unknownNameIsNotFound() throws Exception {
		try {
			manager.getDocumentContextByName("C3", "MGR_NO_SUCH");
			fail();
		} catch (CmServiceException e) {
			assertTrue(e.getMessage().startsWith("FWK_MSG_CM_E0001"));
		}
	}

	@Test
	public void downloadByIdAndByNameOneOrMany() throws Exception {
		String id1 = manager.uploadFile("C5", "MGR_GET1", "u1", null, CmTestContext.newFile("in/g1.txt", "first")).getId();
		String id2 = manager.uploadFile("C5", "MGR_GET2", "u1", null, CmTestContext.newFile("in/g2.txt", "second")).getId();

		assertEquals("first", read(manager.downloadFileById("C5", id1)));
		assertEquals("second", read(manager.downloadFileByName("C5", "MGR_GET2")));
		// Several ids give a map keyed by document id.
		Map<String, File> byId = manager.downloadFileById("C5", new String[] {id1, id2});
		assertEquals("second", read(byId.get(id2)));
		// Asked by name under another case, C6, the map is still keyed by document id, hence
		// byName.get(id1).
		Map<String, File> byName = manager.downloadFileByName("C6", new String[] {"MGR_GET1", "MGR_GET2"});
		assertEquals("first", read(byName.get(id1)));
		assertEquals(2, byName.size());
		try {
			manager.downloadFileById("C5", "999999");
			fail();
		} catch (CmServiceException e) {
			assertTrue(e.getMessage().startsWith("FWK_MSG_CM_E0004"));
		}
	}

	@Test
	public void houseKeepingDropsExpiredEntriesAndTheirFiles() throws Exception {
		// CmTestContext wrote download/C0/stale.txt before the context started; its absence shows
		// the download folder is emptied at start.
		assertFalse("the download folder is emptied at start", CmTestContext.getStaleDownload().exists());

		String id = manager.uploadFile("C8", "MGR_OLD", "u1", null, CmTestContext.newFile("in/old.txt", "old")).getId();
		File first = manager.downloadFileById("C8", id);
		// The same File twice means the second call was served without a new download.
		assertEquals("served from the cache", first, manager.downloadFileById("C8", id));
		// Expiring the entry and sleeping past the 1-second interval lets the house-keeping run,
		// which is expected to drop the entry and delete the first file; the next call fetches a
		// fresh copy.
		manager.getDocumentContextById("C8", id).setUpdateTime(0);
		Thread.sleep(1100); // CM.interval of the tests
		File second = manager.downloadFileById("C8", id);
		assertFalse(first.exists());
		assertEquals("old", read(second));
	}
}
