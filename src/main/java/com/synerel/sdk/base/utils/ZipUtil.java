/*
 * Packs a file or directory tree into a zip archive and extracts an archive into a directory. zip
 * hands each item to the recursive zipFileOrDirectory, which builds slash-separated entry names
 * from a growing prefix. unzip walks every entry and resolves each output path through
 * newOutputFile, which rejects any name whose canonical path falls outside the target directory,
 * then creates parent directories and copies the bytes. IOExceptions are printed, then rethrown;
 * unzip wraps them in a new IOException with a prefixed message.
 */
package com.synerel.sdk.base.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * 压缩与解压工具类
 */
public class ZipUtil {

	/**
	 * A directory source is not itself an entry, only its children are: "res" holding "a.txt" and
	 * "sub/b.txt" gives entries "a.txt" and "sub/b.txt". Empty directories produce no entries.
	 */
	public static void zip(String resFilePath, String zipFilePath)
			throws IOException {

		File zipFile = new File(zipFilePath);
		File resFile = new File(resFilePath);

		ZipOutputStream zipout = null;
		try {
			zipout = new ZipOutputStream(new FileOutputStream(zipFile));
			if (resFile.isFile()) {
				zipFileOrDirectory(zipout, resFile, "");
			} else {
				File[] fileList = resFile.listFiles();
				if (fileList == null) {
					// listFiles returns null when the path is missing, is not a directory or
					// cannot be read; the output file has already been created by then.
					throw new IOException("Cannot list " + resFilePath);
				}
				for (int j = 0; j < fileList.length; j++) {
					zipFileOrDirectory(zipout, fileList[j], "");
				}
			}
		} catch (IOException ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			if (zipout != null) {
				try {
					// Closing writes the archive's central directory; an exception here is printed
					// and not rethrown.
					zipout.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * base is "" or ends in "/"; a directory appends its own name plus "/" and recurses, and a
	 * file becomes the entry base + name.
	 */
	private static void zipFileOrDirectory(ZipOutputStream out, File srcFile,
			String base) throws IOException {
		byte[] buf = new byte[1024 * 4];
		int length = -1;
		FileInputStream in = null;

		try {
			if (srcFile.isDirectory()) {
				File[] fileList = srcFile.listFiles();
				for (int i = 0; i < fileList.length; i++) {
					zipFileOrDirectory(out, fileList[i], base
							+ srcFile.getName() + "/");
				}
			} else {
				in = new FileInputStream(srcFile);
				// An entry must be opened before its bytes are written and closed afterwards, or
				// the next putNextEntry fails.
				out.putNextEntry(new ZipEntry(base + srcFile.getName()));
				while ((length = in.read(buf)) != -1) {
					out.write(buf, 0, length);
				}
				out.closeEntry();
			}
		} catch (IOException ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	@SuppressWarnings("rawtypes")
	public static void unzip(String zippath, String outpath) throws IOException {
		ZipFile zipFile = null;
		try {
			zipFile = new ZipFile(zippath);
			Enumeration enumeration = zipFile.entries();
			ZipEntry zipEntry = null;

			// Created up front so that an archive with no entries still yields the output
			// directory.
			new File(outpath).mkdirs();

			InputStream in = null;
			FileOutputStream out = null;
			while (enumeration.hasMoreElements()) {
				zipEntry = (ZipEntry) enumeration.nextElement();
				String name = zipEntry.getName();
				if (zipEntry.isDirectory()) {
					String dirName = zipEntry.getName();
					// Directory entries end in "/", which is stripped here: "sub/" becomes "sub".
					dirName = dirName.substring(0, dirName.length() - 1);
					File file = newOutputFile(outpath, dirName);
					file.mkdirs();
				} else {

					File file = newOutputFile(outpath, zipEntry.getName());

					// Parent directories are made for the last backslash and then for the last
					// slash, so names using either separator have somewhere to be written. Both
					// paths also pass newOutputFile's check.
					int indexOf = name.lastIndexOf("\\");
					if (indexOf != -1) {
						File parentDir = newOutputFile(outpath,
								name.substring(0, indexOf));
						parentDir.mkdirs();
					}

					indexOf = name.lastIndexOf("/");
					if (indexOf != -1) {
						File parentDir = newOutputFile(outpath,
								name.substring(0, indexOf));
						parentDir.mkdirs();
					}
					try {
						in = zipFile.getInputStream(zipEntry);
						out = new FileOutputStream(file);
						byte[] buffer = new byte[1024];
						int count = 0;
						while ((count = in.read(buffer)) != -1) {
							out.write(buffer, 0, count);
						}
						out.flush();
					} catch (IOException ex) {
						ex.printStackTrace();
						throw new IOException("解压失败：" + ex.toString());
					} finally {
						if (in != null) {
							try {
								in.close();
							} catch (IOException e) {

							}
						}
						if (out != null) {
							try {
								out.close();
							} catch (IOException e) {

							}
						}
					}
				}

			}
		} catch (IOException ex) {
			ex.printStackTrace();
			// An IOException already wrapped by the inner catch is wrapped again, so its message
			// carries the prefix twice.
			throw new IOException("解压失败：" + ex.toString());
		} finally {
			if (zipFile != null) {
				try {
					zipFile.close();
				} catch (IOException e) {

				}
			}
		}
	}

	/**
	 * Both paths are made canonical, so "..", "." and links are resolved before comparing. The
	 * separator on the prefix keeps "/data/out2" from matching base "/data/out". Example: outpath
	 * "/data/out" and name "../x" resolve to "/data/x", which fails the prefix test and throws.
	 */
	private static File newOutputFile(String outpath, String name)
			throws IOException {
		String basePath = new File(outpath + File.separator).getCanonicalPath();
		File file = new File(outpath + File.separator + name);
		String filePath = file.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath
				: basePath + File.separator;
		if (!filePath.equals(basePath) && !filePath.startsWith(prefix)) {
			throw new IOException("Entry is outside of the target dir: " + name);
		}
		return file;
	}
}
