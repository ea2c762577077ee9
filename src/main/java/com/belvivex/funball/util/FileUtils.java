/*
 * Deletes a file or a whole directory tree depth-first, removing children before their directory
 * because File.delete fails on a non-empty directory; failures are ignored.
 */
package com.belvivex.funball.util;

import java.io.File;

public class FileUtils {

	// 删除文件或整个目录
	public static void deleteFile(String path) {
		delete(new File(path));
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				delete(child);
		file.delete();
	}
}
