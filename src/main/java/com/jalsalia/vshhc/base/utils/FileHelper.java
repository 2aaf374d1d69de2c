/*
 * Deletes files and checks storage and paths, reporting failure through return values or by
 * swallowing it rather than throwing.
 */
package com.jalsalia.vshhc.base.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class FileHelper{
	
	/**
	 * 删除单个文件
	 * 
	 * @param file
	 *            要删除的文件
	 */
	public static boolean removeFile(File file) {
		if (file != null) {
			return file.delete();
		}

		return false;
	}

	/**
	 * 删除目录下所包含的文件
	 * 
	 * @param file
	 *            要删除的文件根目录
	 */
	public static void removeDir(File file) {
		// Deletes only the direct children of a directory. A child directory is removed only if it
		// is already empty, and the directory itself is kept. A null file is swallowed by the
		// catch.
		try {
			if (file.isDirectory()) {
				File[] files = file.listFiles();
				if (files == null) {
					return;
				}
				for (File aChild : files) {
					if (aChild.exists()) {
						removeFile(aChild);
					}
				}
			}
		}catch(Throwable e){
			
		}
	}


	public static void deleteAll(File file){
			removeDir(file);
	}
	
	public static boolean isSDCardAvaiable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
	public static String getSdCardDir(){
		return Environment.getExternalStorageDirectory().getPath();
	}
	
	public static boolean fileExists(String filepath){
		boolean exist = false;
		try{
			// A null or empty path reports false without touching the file system.
			if(!TextUtils.isEmpty(filepath)){
				File f = new File(filepath);
				if(f.exists()){
					exist = true;
				}
			}
		}catch(Exception e){
		}
		
		return exist;
	}
}
