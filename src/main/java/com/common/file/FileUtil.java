/*
 * Resolves the app's storage directories and APK file locations, creating directories when they
 * are missing, and reads asset files as UTF-8 text. Each directory getter picks the external
 * storage root when Environment reports emulated external storage, and otherwise the app's
 * internal files or cache directory. This gives two separate roots: a "zpin" folder used by
 * getAppFilePath and getFilePath, and a folder named by DIR that holds the "apk" subfolder used by
 * createApkFile and getApkFile.
 */
package com.common.file;

import android.os.Environment;

import com.common.cmmutil.LogUtils;
import com.zendenor.ihr.MyApp;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
    static String appPath;
    private static File appFilePath;
    public static final String ENCODING = "UTF-8";
    private static final String DIR = "com.zendenor.ihr";
    /*存放apk 的文件夹*/
    private static final String APK_DIR = "apk";


    /**
     * 获取APP 中的文件路径，如果没有 就自动创建
     */
    public static File getAppFilePath() {
        // The root path is computed only while appFilePath is still null; later calls reuse
        // appPath but rebuild the File and check again that it exists.
        if (null == appFilePath) {
            if (Environment.isExternalStorageEmulated()) {
                appPath = Environment.getExternalStorageDirectory() + "/zpin";
            } else {
                appPath = MyApp.context.getFilesDir() + "/zpin";
            }
        }
        appFilePath = new File(appPath);
        if (!appFilePath.exists()) {
            // mkdir creates only the last level, so this succeeds only if the parent directory
            // already exists.
            appFilePath.mkdir();
        }
        return appFilePath;
    }

    /**
     * 获取APP 中的缓存文件路径，如果没有 就自动创建
     */
    public static File getAppCacheFilePath() {
        String cachePath;
        // With emulated external storage the cache directory itself is returned; otherwise a
        // "zpincache" subfolder inside it is returned.
        if (Environment.isExternalStorageEmulated()) {
            cachePath = MyApp.context.getCacheDir().getPath();
        } else {
            cachePath = MyApp.context.getCacheDir().getPath() + "/zpincache";
        }
        File cacheFilePath = new File(cachePath);
        if (!cacheFilePath.exists()) {
            cacheFilePath.mkdir();
        }
        LogUtils.e(cacheFilePath.toString());
        return cacheFilePath;
    }


    /**
     * 获取文件路径
     *
     * @param fileName 文件名称
     */
    public static String getFilePath(String fileName) {
        // Joins the root with a slash, so "a.txt" becomes <storage>/zpin/a.txt.
        String filePath = FileUtil.getAppFilePath() + "/" + fileName;
        LogUtils.i("getFilePath", filePath);
        return filePath;
    }

    public static String getFromAssets(String fileName) {
        String result;
        InputStream inputStream = null;
        try {
            inputStream = MyApp.context.getResources().getAssets().open(fileName);
            // The buffer is sized from available() and filled by one read, then decoded as UTF-8;
            // any exception yields an empty string.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            result = new String(buffer, ENCODING);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public static File getRootDir(){
        File file = null;
        if (Environment.isExternalStorageEmulated()) {
            file = new File(Environment.getExternalStorageDirectory(), DIR);
        } else {
            file = new File(MyApp.context.getFilesDir(), DIR);
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getApkDir() {
        File dir = new File(getRootDir(), APK_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File createApkFile(String fileName) {
        // Any existing file with this name is deleted so the caller gets a fresh path; the File
        // itself is not created here.
        File file = new File(getApkDir(), fileName + ".apk");
        if (file.exists()) {
            file.delete();
        }
        return file;
    }

    public static File getApkFile(String fileName) {
        File file = getApkDir();
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                // Scans the listing for an exact match of fileName plus ".apk"; null is returned
                // when the folder is empty, cannot be listed, or has no match.
                for (File f : files) {
                    if (f.getName().equals(fileName + ".apk")) {
                        return f;
                    }
                }
            }
        }
        return null;
    }
}
