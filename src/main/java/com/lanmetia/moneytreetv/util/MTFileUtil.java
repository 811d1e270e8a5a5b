package com.lanmetia.moneytreetv.util;

import android.content.Context;
import android.os.Environment;

import com.lanmetia.moneytreetv.aes.MD5;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;

/**
 * Some utils for manager File. It could create a folder inner the SD card,
 * read file, write file and get the file and so on.
 */
public class MTFileUtil {
	
	private final static String TAG = "MTFileUtil";

	private File mExternStorageDirectory;
	
	/**
	 * Input the folder name which you want to create.eg.
	 * APPLICATION_FOLDER = ".mintcode/.moneytree"  
	 */
	public static final String APPLICATION_FOLDER = ".mintcode/.moneytree";

	/**
	 * private variable to storage the location of folder which you want to create. 
	 */
	private String mApplicationInnerFolder;

	/**
	 * Create the external storage folder if there has not this folder.
	 * APPLICATION_FOLDER = ".mintcode/.moneytree"
	 */
	public MTFileUtil() {
		// When storage is not mounted, mApplicationInnerFolder stays null. Every accessor checks
		// availability again before using it.
		if (isExternStorageAvaliable()) {
			mExternStorageDirectory = Environment.getExternalStorageDirectory();
			mApplicationInnerFolder = mExternStorageDirectory.getAbsolutePath() + File.separator + APPLICATION_FOLDER;
			File appFolder = new File(mApplicationInnerFolder);
			if (!appFolder.isDirectory()) {
				appFolder.mkdirs();
			}
		}
	}
	
	public static final String CACHE = "/.cache";

	/**
	 * Through the filename(key)of the file, you got the whole file(byte array)
	 * you want
	 * 
	 * @return the file out from the storage.
	 * @param filename
	 *            which file you want get from the extern storage
	 */
	public byte[] getFile(String filename) throws IOException {

		byte[] mbyte = null;
		boolean isAvaliable = isExternStorageAvaliable();
		if (isAvaliable == false)
			return null;

		try {

			// The caller's key is replaced by its MD5 string, so the same key always maps to the
			// same stored file name. If hashing throws, the raw key is used instead.
			filename = MD5.getMD5Str(filename);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reads only the application folder and never the CACHE subfolder, so entries written by
		// writeToCache are not visible here.
		File file = new File(mApplicationInnerFolder + File.separator + filename);
		if (file.exists() == false)
			return null;
		int len;
		try (FileInputStream fIs = new FileInputStream(file)) {
			// available() is taken as the full file length, and a single read fills the array. A
			// zero-length file gives len <= 0 and returns null, just like a missing file.
			mbyte = new byte[fIs.available()];
			len = fIs.read(mbyte);
		}
		if (len <= 0)
			return null;
		return mbyte;
	}
	
	public File getFileByName(String filename) throws IOException {

		File file = null;
		boolean isAvaliable = isExternStorageAvaliable();
		if (isAvaliable == false)
			return null;

		try {

			filename = MD5.getMD5Str(filename);
		} catch (Exception e) {
			e.printStackTrace();
		}

		file = new File(mApplicationInnerFolder + File.separator + filename);
		if (file.exists() == false)
			return null;
		
		return file;
	}

	/**
	 * Get the string of file from external storage.
	 * 
	 * @return whole file string under the ".mintcode/.moneytree"
	 * @param filename
	 *            the key of the file
	 */
	public synchronized String getFileAsString(String filename) throws IOException {
		String str = null;
		if (filename != null) {
			byte[] mbyte = getFile(filename);
			if (mbyte != null)
				str = new String(mbyte);
		}
		return str;
	}
	
	

	/**
	 * Write the file(byte array) to external storage without overwriting,
	 * that means nothing is written if that file has already existed in the
	 * folder ".mintcode/.moneytree".
	 * 
	 * @return true for successfully create the file in external storage, false for vice versa. 
	 */
	public boolean writeToFile(byte[] mbyte, String filename) throws IOException {
		return writeToFile(mbyte, filename, false, false);
	}
	
	public boolean writeToCache(byte[] mbyte, String filename) throws IOException {
		return writeToFile(mbyte, filename, false, true);
	}

	/**
	 * Write the file(byte array) to external storage with the opacity of overWrite, 
	 * that means the file would be deleted first if that file has existed in the folder ".mintcode/.moneytree".
	 * 
	 * @return true for successfully create the file in external storage, false for vice versa. 
	 */
	public boolean writeToFile(byte[] mbyte, String filename, boolean overWrite, boolean isCache) throws IOException {

		boolean isAvaliable = isExternStorageAvaliable();
		if (isAvaliable == false) {
			return false;
		}

		boolean isSuccess = false;

		try {
			// Must hash the same way as getFile and getFileByName, or data written here is never
			// found on read. A hashing failure is silently ignored and the raw name is kept.
			filename = MD5.getMD5Str(filename);
		} catch (Exception e) {
		}

		String path = mApplicationInnerFolder;
		if (isCache) {
			// The cache subfolder is created on its first write, as the constructor does for the
			// application folder.
			path = path + CACHE;
			new File(path).mkdirs();
		}
		File file = new File(path + File.separator + filename);
		// With overWrite false, an existing file is left untouched and false is returned. With
		// true, it is deleted and recreated.
		if (file.exists() == false || overWrite) {

			if (overWrite) {
				file.delete();
			}

			isSuccess = file.createNewFile();
			if (isSuccess) {
				try (FileOutputStream fOs = new FileOutputStream(file)) {
					fOs.write(mbyte);
					fOs.flush();
				}
				isSuccess = true;
			}
		}

		return isSuccess;
	}

	/**
	 * Clean up all the files inner ".mintcode/.moneytree".
	 */
	public void clearCache() {
		if (isExternStorageAvaliable()) {
			String path = mApplicationInnerFolder;
			File tempFile = new File(path);
			// listFiles returns null when the folder is missing, and there is then nothing to clear.
			File[] files = tempFile.listFiles();
			if (files == null) {
				return;
			}
			for (File tmp : files) {
				delete(tmp.getAbsolutePath());
				tmp.delete();
			}
		}
	}
	

	/**
	 * Whether the storage state is mounted or not. 
	 * External storage state: "mounted" means you could read and write this external storage.
	 */
	public static boolean isExternStorageAvaliable() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * Copy the single file.
	 */
	public boolean copyFile(String oldPath, String newPath) {
		
		boolean result = false;
		
		try {
			int bytesum = 0;
			int byteread = 0;
			File oldfile = new File(oldPath);
			if (oldfile.exists()) {
				try (InputStream inStream = new FileInputStream(oldPath);
						FileOutputStream fs = new FileOutputStream(newPath)) {
					byte[] buffer = new byte[4096];
					while ((byteread = inStream.read(buffer)) != -1) {
						bytesum += byteread;
						System.out.println(bytesum);
						fs.write(buffer, 0, byteread);
					}
				}
				result = true;
			}
		} catch (Exception e) {
			MTLog.d(TAG, e.getLocalizedMessage());
			result = false;
		}
		
		return result;
	}

	/**
	 * Copy the whole files under the path
	 */
	public boolean copyFolder(String oldPath, String newPath) {
		
		boolean result = false;
		
		try {
			(new File(newPath)).mkdirs();
			File sourceDir = new File(oldPath);
			String[] fileNames = sourceDir.list();
			File temp = null;

			// list returns null for a missing or non-directory oldPath. The resulting
			// NullPointerException is caught below and reported as false.
			for (int i = 0; i < fileNames.length; i++) {
				if (oldPath.endsWith(File.separator)) {
					temp = new File(oldPath + fileNames[i]);
				} else {
					temp = new File(oldPath + File.separator + fileNames[i]);
				}

				if (temp.isFile()) {
					try (FileInputStream input = new FileInputStream(temp);
							FileOutputStream output = new FileOutputStream(newPath + "/" + temp.getName())) {
						byte[] b = new byte[4096];
						int len;
						while ((len = input.read(b)) != -1) {
							output.write(b, 0, len);
						}
						output.flush();
					}
				}

				// A subfolder that fails to copy fails the whole copy.
				if (temp.isDirectory() && !copyFolder(oldPath + "/" + fileNames[i], newPath + "/" + fileNames[i])) {
					return false;
				}
			}
			
			result = true;
		} catch (Exception e) {
			MTLog.d(TAG, e.getLocalizedMessage());
			result = false;
		}
		
		return result;
	}
	
	/**
	 * Copy a file from the assets to the destination if the destination does not exist yet.
	 * 
	 * @param context Application Context 
	 * @param partFileList the file path inside the assets directory
	 * @param dst files destination
	 */
	public static void mergeFile(Context context, String partFileList, String dst) throws IOException {
		if (!new File(dst).exists()) {
			try (OutputStream out = new FileOutputStream(dst);
					InputStream in = context.getAssets().open(partFileList)) {
				byte[] buffer = new byte[1024];
				int readLen = 0;
				while ((readLen = in.read(buffer)) != -1) {
					out.write(buffer, 0, readLen);
				}
				out.flush();
			}
		}
		// Runs once the file exists, so a first copy gets the mode too.
		chmodReadAndWrite(dst);
	}
	
	/**
	 * Unzip file.
	 * 
	 * @param file the file absolute path which you want to unzip
	 * @param destination the destination which you want to place the unziped file
	 */
	public static void unzip(String file, String destination) throws ZipException, IOException {
		/** 記錄解壓縮程式開始執行時間 */
		long START_TIME = System.currentTimeMillis();
		/** 建立一檔案輸入串流 */
		try (ZipInputStream zin = new ZipInputStream(new FileInputStream(file))) {
			
			ZipEntry ze = null;
			/** 存放解壓縮檔案的資料夾目錄 */
			String workingDir = destination + "/";

			/** 設定緩衝陣列大小 */
			byte[] buffer = new byte[4096];
			int bytesRead = -1;
			/** 尋訪ZIP檔案中每一個Entry */
			while ((ze = zin.getNextEntry()) != null) {
				/** 如果Entry為資料夾的話... */
				if (ze.isDirectory()) {
					/** 在存放解壓縮檔案的資料夾中，建立相對應的目錄 */
					File _dir = resolveEntry(workingDir, ze.getName());
					if (!_dir.exists()) {
						// Parent directories that the archive does not list are created too.
						_dir.mkdirs();
					}
					String folderDirPath = _dir.getAbsolutePath();
					MTFileUtil.chmodReadAndWrite(folderDirPath);
					MTLog.i(TAG, "[DIR] " + ze.getName());
				}
				else {
					String filePath = resolveEntry(workingDir, ze.getName()).getPath();
					// A file's folders need no entry of their own in the archive.
					new File(filePath).getParentFile().mkdirs();
					/** 使用Entry的檔名來建立新檔案 */
					try (FileOutputStream fos = new FileOutputStream(filePath)) {
						/** 將ZIP檔案內容寫入新建檔案中 */
						while ((bytesRead = zin.read(buffer)) != -1) {
							fos.write(buffer, 0, bytesRead);
						}
					}
					MTFileUtil.chmodReadAndWrite(filePath);
					MTLog.i(TAG, "[FILE] " + ze.getName());
				}
			}
			/** 記錄程式執行結束時間 */
			long ELAPSED_TIME = System.currentTimeMillis() - START_TIME;
			/** 將結束時間逾時間(秒數)顯示出來 */
			MTLog.i(TAG, "COMPLETED in " + (ELAPSED_TIME / 1000) + " seconds.");
		} catch (Exception e) {
			/** 顯示解壓縮失敗 */
			MTLog.e(TAG, "FAILED");
			throw e;
		}
	}
	
	private static File resolveEntry(String workingDir, String entryName) throws IOException {
		File baseDir = new File(workingDir);
		File target = new File(baseDir, entryName);
		String basePath = baseDir.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		// Both paths are canonical, so "..", "." and symlinks are already resolved. Requiring the
		// separator after basePath keeps a sibling like "/data/out2" from passing a check for
		// "/data/out". An entry that resolves to the base dir itself is allowed.
		if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
			throw new ZipException("Entry is outside of the target dir: " + entryName);
		}
		return target;
	}
	
	
	/**
	 * Change current file or folder configuration.
	 * 
	 * @param path the file or folder of the path
	 * @param permission the permission of one file or folder
	 * @return true if success, false if failed
	 */
	public static boolean chmod(String path, String permission) {
		boolean result;
		// Each command is its own argument list, so a path containing spaces stays one argument.
		try {
			// As with "&&", busybox chmod runs only once chmod has succeeded; true means that both
			// succeeded.
			result = Runtime.getRuntime().exec(new String[] {"chmod", permission, path}).waitFor() == 0
					&& Runtime.getRuntime().exec(new String[] {"busybox", "chmod", permission, path}).waitFor() == 0;
		} catch (IOException | InterruptedException e) {
			MTLog.e(TAG, e.getLocalizedMessage());
			result = false;
		}
		return result;
	}
	
	/**
	 * Change current file or folder configuration to read and write permission.
	 * 
	 * @param path the file or folder of the path
	 * @return true if success, false if failed
	 */
	public static boolean chmodReadAndWrite(String path) {
		return chmod(path, "777");
	}
	
	/**
	 * Delete folder or multi-files.
	 * 
	 * @param path the file or folder of the path
	 * @return true if success, false if failed
	 */
	public static boolean delete(String path) {
		boolean result;
		try {
			result = true;
			File tempFile = new File(path);
			if (tempFile.exists()) {
				if (tempFile.isDirectory()) {
					File[] files = tempFile.listFiles();
					// Recursion empties each child before deleting it, then the folder itself is
					// deleted; a child that is left makes that fail.
					for (File tmp : files) {
						delete(tmp.getAbsolutePath());
						tmp.delete();
					}
					result = tempFile.delete();
				}
				else if (tempFile.isFile()) {
					tempFile.delete();
				}
				else {
					result = false;
				}
			}
			else {
				result = false;
			}
		} catch (Exception e) {
			result = false;
		}
		return result;
	}
	
	/** 從檔案系統中讀取檔案，並回傳字串內容。 */
    public static String readStringFromeFile(String fullPath) {
    	String ret = null;
        try {
            File file = new File(fullPath);
            if (file.exists()) {
                StringBuffer sb = new StringBuffer();
                BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine drops line terminators, so the returned text has every line joined
                    // with no separators.
                    sb.append(line);
                }
                reader.close();
                ret = sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
