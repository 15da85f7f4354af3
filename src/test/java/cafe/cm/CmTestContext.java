package cafe.cm;

import java.io.File;
import java.nio.file.Files;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import ucm.ContentServerStub;

/**
 * The application's Spring context, loaded once for the tests against the stand-in Content Server
 * started in-process on a free port; the settings that differ from system-config.properties are system properties.
 */
public class CmTestContext {

	private static ApplicationContext context;
	private static File root;
	private static File staleDownload;

	/**
	 * Built once, on first use. The server, the system properties and the stale file must all
	 * exist before the Spring context is created, because the context takes its CM settings as it
	 * starts.
	 */
	public static synchronized ApplicationContext get() throws Exception {
		if (context == null) {
			root = Files.createTempDirectory("cafe-cm").toFile();
			// Port 0 lets the system pick a free port. These credentials are the ones
			// wrongCredentialsAreRefused puts back on the client.
			ContentServerStub stub = new ContentServerStub(0, new File(root, "ucm"), "weblogic:welcome1");
			System.setProperty("CM.url", "http://localhost:" + stub.getPort() + "/idcws/soap");
			System.setProperty("CM.downloadDir", new File(root, "download").getPath());
			System.setProperty("CM.uploadDir", new File(root, "upload").getPath());
			System.setProperty("CM.interval", "1");
			// This file is written before the context starts, so a test can check that startup
			// empties the download folder.
			staleDownload = newFile("download/C0/stale.txt", "left from the last run");
			context = new ClassPathXmlApplicationContext("cafe-cm-context.xml");
		}
		return context;
	}

	public static <T> T getBean(String name, Class<T> type) throws Exception {
		return get().getBean(name, type);
	}

	/** a file under the test folder, e.g. one to check in */
	public static File newFile(String path, String text) throws Exception {
		// root is set only by get(). If newFile is called first, the path resolves against the
		// working directory.
		File file = new File(root, path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		return file;
	}

	public static File getStaleDownload() {
		return staleDownload;
	}
}
