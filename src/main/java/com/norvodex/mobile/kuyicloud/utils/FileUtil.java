package com.norvodex.mobile.kuyicloud.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
	/***
	 * 获取文件的Type,如果获取不到返回null
	 */
	public static String getFileType(String fileName) {
		// Returns the text after the last dot: "a.tar.gz" gives "gz" and ".bashrc" gives "bashrc".
		// A name with no dot or with a trailing dot gives null.
		if (fileName != null && fileName.length() > 0) {
			int idx = fileName.lastIndexOf('.');
			if (idx > -1 && idx < (fileName.length() - 1)) {
				return fileName.substring(idx + 1);
			}
		}
		return null;
	}

	/**
	 * 将输入流写入文件（文件已存在时不写入）
	 *
	 * @param in   输入流
	 * @param file 输出文件
	 * @throws IOException when reading, writing or closing fails; a partly written file is deleted
	 */
	public static void writeBytesToFile(InputStream in, File file) throws IOException {
		// An existing file is left untouched. The input stream is not closed here, so the caller
		// still owns it.
		if (!file.exists()) {
			FileOutputStream fos = null;
			try {
				byte[] bs = new byte[2048];
				int ln = -1;
				fos = new FileOutputStream(file);
				while ((ln = in.read(bs)) > -1) {
					fos.write(bs, 0, ln);
				}
			} catch (Exception e) {
				file.delete();
				throw e;
			} finally {
				if (fos != null) {
					fos.close();
				}
			}
		}
	}
}
