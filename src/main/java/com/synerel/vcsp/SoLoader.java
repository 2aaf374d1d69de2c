/*
 * Loads a native library from a copy in the app cache directory. load builds the target path,
 * copies the asset built for the detected ABI when no file is there yet, calls System.load on it
 * and records the name, so later calls for that name do nothing. Exceptions are printed and
 * swallowed, leaving the name unrecorded so that a later call tries again.
 */
package com.synerel.vcsp;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class SoLoader {
	public static final int ARM = 1;
	public static final int ARM_v7a = 2;
	public static final int X86 = 3;
	public static final int  MIPS = 4;
	public static final int ARM64 = 5;
	public static final int X8664 = 6;
	public static final int MIPS64 = 7;
	public static String ARMEABI_NAME = "armeabi";
	public static String ARMEABI_V7A_NAME = "armeabi-v7a";
	public static String X86_NAME = "x86";
	public static String MIPS_NAME = "mips";
	public static String ARM64_NAME = "arm64-v8a";
	public static String X8664_NAME = "x86_64";
	public static String MIPS64_NAME = "mips64";

	/**
	 * A name is present only after System.load has returned for it.
	 */
	static Map<String, Boolean> loaded = new HashMap<String, Boolean>();

	public static void load(Context context, String libName) {
		try {
			if(loaded.get(libName) == null) {
				String app_core_path = initAppCoreDir(context, libName);
				// Any existing file at the path is loaded as it is, without a fresh copy.
				if(!isAppCoreExist(app_core_path)){
					copyAppCoreData(context, libName + ".so", app_core_path);
				}
				// Load failures are UnsatisfiedLinkError, an Error, so they pass the catch below
				// and reach the caller.
				System.load(app_core_path);
				loaded.put(libName, true);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	private static String initAppCoreDir(Context context, String libName) {
		String filesPath = null;
		try {
			File filesDir=context.getCacheDir();
			if (filesDir != null) {
				if (!filesDir.exists()) {
					filesDir.mkdirs();
				}
				// The file is named by libName alone, e.g. "keyinfo" in the cache directory,
				// without a lib prefix or .so suffix.
				filesPath = filesDir.getAbsolutePath() + File.separator +libName;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (filesPath == null) {
			// Used when the cache directory is null or reading it threw.
			filesPath = "/data/data/" + context.getPackageName() + "/" + libName;
		}
		return filesPath;
	}

	private static boolean isAppCoreExist(String app_core_path) {
		return new File(app_core_path).exists();
	}

	private static void copyAppCoreData(Context paramContext, String appCoreName, String targetPath) throws IOException {
		try {
			String cpuArchPath = "";
			int cpuArch = AppCoreUtils.getCpuArchitecture();
			switch (cpuArch) {
				case ARM:
					cpuArchPath = ARMEABI_NAME;
					break;
				case ARM_v7a:
					cpuArchPath = ARMEABI_V7A_NAME;
					break;
				case X86:
					cpuArchPath = X86_NAME;
					break;
				case MIPS:
					cpuArchPath = MIPS_NAME;
					break;
				case ARM64:
					cpuArchPath = ARM64_NAME;
					break;
				case X8664:
					cpuArchPath = X8664_NAME;
					break;
				case MIPS64:
					cpuArchPath = MIPS64_NAME;
					break;
				default:
					cpuArchPath = ARMEABI_NAME;
					break;
			}
			// assets 中按 ABI 目录存放 lib<name>.so
			StringBuffer sb = new StringBuffer();
			// For libName "keyinfo" on ARM64 this opens "arm64-v8a/libkeyinfo.so".
			sb.append(cpuArchPath).append("/").append("lib").append(appCoreName);

			InputStream is = paramContext.getAssets().open(sb.toString());
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(targetPath);
				byte[] buffer = new byte[2048];
				int totalByte = 0;
				while ((totalByte = is.read(buffer)) > 0) {
					fos.write(buffer, 0, totalByte);
				}
				fos.flush();
			}  finally {
				closeIO(fos);
				closeIO(is);
			}
		} catch (Exception e) {
			 e.printStackTrace();
			 // A failed or partial copy is deleted so the next load copies it again.
			 new File(targetPath).delete();
		}
	}

	private static void closeIO(Closeable io) {
		if (io != null) {
			try {
				io.close();
			} catch (Exception ex) {
			}
		}
	}
}
