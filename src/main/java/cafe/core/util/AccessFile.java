package cafe.core.util;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Reads and clears a file or a folder.
 */
public class AccessFile {

	private final File file;

	public AccessFile(File file) {
		this.file = file;
	}

	public byte[] getBytes() throws IOException {
		return Files.readAllBytes(file.toPath());
	}

	/**
	 * Deletes every file below the folder that the filter accepts; a null filter accepts all.
	 */
	public void deleteAll(FileFilter filter) {
		deleteAll(file, filter);
	}

	private static void deleteAll(File folder, FileFilter filter) {
		File[] files = folder.listFiles();
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; i++) {
			if (files[i].isDirectory()) {
				deleteAll(files[i], filter);
			} else if (filter == null || filter.accept(files[i])) {
				files[i].delete();
			}
		}
	}

	public static File getFullFilePath(String dir, String child) {
		return getFullFilePath(new File(dir), StringUtils.hasText(child) ? new File(child) : null);
	}

	/**
	 * @return the folder for a null or empty file, an absolute file as it is, a relative one resolved in the folder
	 */
	public static File getFullFilePath(File folder, File file) {
		if (file == null || file.getPath().length() == 0) {
			return folder;
		}
		if (file.isAbsolute()) {
			return file;
		}
		return new File(folder, file.getPath());
	}
}
