/*
 * Checks core helpers that the cm beans rely on: how SystemConfigManager reaches a bean's setters
 * and lets system properties win, BeanUtils.invokeSetter's choice of setter, AccessFile's path
 * rules and deletion, the Minguo year pattern of DateTimeUtils, and the round trip of
 * SimpleNameValueStringTranslator.
 */
package cafe.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cafe.cm.context.oracle.ucm.UcmDocumentContext;
import cafe.cm.web.controller.DownloadDocumentController;
import cafe.core.config.SystemConfigManager;
import cafe.core.util.AccessFile;
import cafe.core.util.BeanUtils;
import cafe.core.util.DateTimeUtils;
import cafe.core.util.convert.ws.SimpleNameValueStringTranslator;

import java.io.File;
import java.io.FileFilter;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.Arrays;

import org.junit.Test;

public class CoreRulesTest {

	@Test
	public void settingsReachTheStringSettersAndSystemPropertiesWin() throws Exception {
		DownloadDocumentController controller = new DownloadDocumentController();
		// By the assertion's message, afterPropertiesSet reads the CM settings through
		// SystemConfigManager, so the file's value shows here.
		controller.afterPropertiesSet();
		assertTrue("CM.sessionCache=true of system-config.properties", controller.isSessionCache());

		// The file is loaded once and kept, but System.getProperty is asked on every call, so this
		// value wins at once; clearing it in finally lets other tests see the file value again.
		System.setProperty("CM.sessionCache", "false");
		try {
			controller.afterPropertiesSet();
			assertFalse(controller.isSessionCache());
		} finally {
			System.clearProperty("CM.sessionCache");
		}
		// an absent key leaves the bean alone: there is no setter it could have called
		SystemConfigManager.configFromProperties(controller, new String[][] {{"CM", "noSuchSetting"}});
	}

	@Test
	public void invokeSetterPicksTheSetterThatTakesTheValue() throws Exception {
		UcmDocumentContext ctx = new UcmDocumentContext();
		// The same name takes the string "12" and a Long, so invokeSetter has to find a setter the
		// value fits or can be converted to.
		BeanUtils.invokeSetter(ctx, "size", "12");
		assertEquals(12, ctx.getSize());
		BeanUtils.invokeSetter(ctx, "size", Long.valueOf(34));
		assertEquals(34, ctx.getSize());
		BeanUtils.invokeSetter(ctx, "statusCode", "-1");
		assertEquals(-1, ctx.getStatusCode());
		assertFalse(ctx.getMessage().isSuccess());
	}

	@Test(expected = NoSuchMethodException.class)
	public void invokeSetterFailsWithoutAMatchingSetter() throws Exception {
		// No setter of that name takes an Integer here, so the call has to fail.
		BeanUtils.invokeSetter(new UcmDocumentContext(), "checkOut", Integer.valueOf(1));
	}

	@Test
	public void fullFilePathKeepsAbsoluteFilesAndResolvesRelativeOnes() {
		File folder = new File("base");
		File absolute = new File("elsewhere").getAbsoluteFile();
		// An absolute file comes back as it is, a relative one is resolved under base; null, and
		// "" through the String overload, where hasText is false, give the folder itself; "C1"
		// gives base/C1.
		assertEquals(absolute, AccessFile.getFullFilePath(folder, absolute));
		assertEquals(new File(folder, "a/b.txt"), AccessFile.getFullFilePath(folder, new File("a/b.txt")));
		assertEquals(folder, AccessFile.getFullFilePath(folder, null));
		assertEquals(folder, AccessFile.getFullFilePath("base", ""));
		assertEquals(new File(folder, "C1"), AccessFile.getFullFilePath("base", "C1"));
	}

	@Test
	public void deleteAllDeletesTheAcceptedFilesBelowTheFolder() throws Exception {
		File folder = Files.createTempDirectory("access-file").toFile();
		File kept = new File(folder, "kept.txt");
		File nested = new File(folder, "C1/old.txt");
		nested.getParentFile().mkdirs();
		Files.write(kept.toPath(), "k".getBytes());
		Files.write(nested.toPath(), "o".getBytes());
		// The walk goes down into C1 and deletes only files whose name starts with "old"; folders
		// are never deleted, only files.
		new AccessFile(folder).deleteAll(new FileFilter() {
			public boolean accept(File file) {
				return file.getName().startsWith("old");
			}
		});
		assertTrue(kept.exists());
		assertFalse(nested.exists());
		// A null filter accepts every file.
		new AccessFile(folder).deleteAll(null);
		assertFalse(kept.exists());
	}

	@Test
	public void rocPatternWritesTheMinguoYear() throws Exception {
		// The Minguo year is the Gregorian year minus 1911: 2024 - 1911 = 113, written by the ch_
		// prefix with yyy; without the prefix yyyy writes 2024.
		Timestamp time = new Timestamp(DateTimeUtils.toDate("2024-03-05 14:07:09").getTime());
		assertEquals("113-03-05 14:07:09", DateTimeUtils.toString(time, "ch_yyy-MM-dd HH:mm:ss"));
		assertEquals("2024/03/05", DateTimeUtils.toString(time, "yyyy/MM/dd"));
	}

	@Test
	public void translatorCarriesTheNamedPropertiesThereAndBack() throws Exception {
		SimpleNameValueStringTranslator translator = new SimpleNameValueStringTranslator();
		translator.setNames(Arrays.asList("caseId", "comments", "documentOrder"));
		UcmDocumentContext from = new UcmDocumentContext("1", "doc");
		from.setCaseId("C1");
		// The value holds "=" and "&" so that the test shows the encoding keeps unmarshal's split
		// right.
		from.setComments("a=b & c");
		from.setDocumentOrder(3);
		String text = translator.marshal(from);

		UcmDocumentContext to = new UcmDocumentContext();
		// name is a property of the bean but not in the list, so the appended pair must leave it
		// null.
		translator.unmarshal(to, text + "&name=ignored");
		assertEquals("C1", to.getCaseId());
		assertEquals("a=b & c", to.getComments());
		assertEquals("an int property comes back too", 3, to.getDocumentOrder());
		assertEquals(null, to.getName());
	}
}
