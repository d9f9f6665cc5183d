/*
 * Static file helpers built around the app's internal cache directory. Path getters create a cache
 * subdirectory on demand, and the copy, size, write and cleanup routines work on paths under that
 * directory or on paths given by the caller. copyFile and copyDirectory call each other to copy
 * whole trees, and they create target files through createFile, which also starts a chmod process.
 * getCacheDirPreferExternal uses external storage only when it is mounted and write permission is
 * granted. DATA_DIR_PATH is computed when the class initializes, so the application context must
 * exist before any member is used.
 */
package com.belviren.passportphoto.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.belviren.passportphoto.base.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;

public class FileUtils {

    protected static final String TAG = "FileUtils";

    /**
     * A relative path, which getExternalAppDataPath joins to the external storage root.
     */
    public static final String DATA_DIR_PATH = "Android/data/" + BaseApplication.getAppContext().getPackageName();

    /**
     * 获取文件夹大小
     *
     * @param file File实例
     * @return long
     */
    public static long getFileSize(File file) {
        // Recursive sum: a missing path counts as 0, a file counts its length, and a directory
        // counts the sum of its entries. A directory whose listFiles returns null counts as 0.
        long size = 0;
        if (file.exists()) {
            if (!file.isFile()) {
                File flist[] = file.listFiles();
                if (flist == null) {
                    return size;
                }
                for (File f : flist) {
                    size = size + getFileSize(f);
                }
            } else {
                size = file.length();
            }
        }
        return size;
    }

    /**
     * 复制文件或文件夹
     *
     * @param oldPath String 原文件的绝对路径，eg：/sdcard/demo/
     * @param newPath String 复制后路径，eg：f:/fqf/ 不能以斜杠结尾
     * @return boolean
     */
    public static boolean copyFile(String oldPath, String newPath) {

        // 不满足条件的直接返回false
        if (TextUtils.isEmpty(oldPath) || TextUtils.isEmpty(newPath)) {
            return false;
        }

        boolean isSuccessful = false;
        File oldFile = new File(oldPath);
        File newFile = new File(newPath);

        // 文件或文件夹不存在
        if (!oldFile.exists()) {
            return false;
        }

        // 如果是文件夹
        if (oldFile.isDirectory()) {
            // Directories are delegated to copyDirectory, which calls back into this method for
            // each file it contains, so the two methods recurse together. A path that exists but
            // is neither a file nor a directory returns false.
            isSuccessful = copyDirectory(oldFile, newFile);
        }

        // 如果是文件
        else if (oldFile.isFile()) {
            // createFile also makes missing parent directories and sets mode 755 on them and on
            // the file. It only logs its own failures, so a failure there shows up as an exception
            // when the output stream opens below.
            if (!newFile.exists()) {
                createFile(newPath);
            }
            FileInputStream fis = null;
            FileOutputStream fos = null;
            try {
                // 读取原文件
                fis = new FileInputStream(oldFile);

                // 复制到新文件，默认覆盖
                fos = new FileOutputStream(newFile);
                // Copies in 1 KB chunks until read returns -1. If an exception stops the copy part
                // way, the partial target stays on disk and the method returns false.
                byte buffer[] = new byte[1024];
                int size = 0;
                while ((size = fis.read(buffer)) != -1) {
                    fos.write(buffer, 0, size);
                }

                // 设置复制成功标识
                isSuccessful = true;
            } catch (Exception e) {
                LogUtils.error(TAG, e.getLocalizedMessage());
                LogUtils.error(TAG, e.getLocalizedMessage());
            } finally {
                // Each stream closes in its own try block, so a failure closing the input still
                // lets the output close.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        LogUtils.error(TAG, e.getLocalizedMessage());
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        LogUtils.error(TAG, e.getLocalizedMessage());
                    }
                }
            }
        }

        // 返回复制结果
        return isSuccessful;
    }

    /**
     * 创建文件并设置权限
     */
    public static File createFileWithPermission(String dstPath, String permission) {
        File dstFile = null;
        try {
            // The parent is taken up to the last separator. A path with no separator makes
            // lastIndexOf return -1, substring then throws, and the method logs the error and
            // returns null. A non-null result does not by itself mean that the file was created.
            String parent = dstPath.substring(0, dstPath.lastIndexOf(File.separator));
            File parentFile = new File(parent);
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            chmod(parentFile.getAbsolutePath(), permission);
            dstFile = new File(dstPath);
            if (!dstFile.exists()) {
                dstFile.createNewFile();
            }
            chmod(dstFile.getAbsolutePath(), permission);
        } catch (Exception e) {
            LogUtils.error(TAG, e.getLocalizedMessage());
        }
        return dstFile;
    }

    /**
     * 获取应用缓存目录
     */
    public static String getAppCacheDirPath() {
        // Returns the internal cache path with a trailing slash, or null when the platform reports
        // no cache directory.
        File cacheFileDir = BaseApplication.getAppContext().getCacheDir();
        if (null == cacheFileDir) {
            return null;
        }
        String parentDirPath = cacheFileDir.getAbsolutePath() + "/";
        return parentDirPath;
    }

    /**
     * 获取缓存目录
     */
    public static String getCachePath() {
        return getSubDirPath("cache");
    }

    /**
     * 查询某些文件夹的路径，同时判断文件是否存在，不在则创建
     */
    public static String getSubDirPath(String dirName) {

        // Example: with cache directory C, getCachePath yields C/cache/.
        String directly = getAppCacheDirPath() + dirName + File.separator;

        boolean ret = ensureDirectory(directly);

        if (ret) {
            LogUtils.debug(TAG, "path:" + directly);
        } else {
            System.out.print("please check permision");
            // Returns null when the directory neither exists nor can be created.
            return null;
        }

        return directly;
    }

    private static boolean hasWriteStoragePermission(Context context) {
        // Checks WRITE_EXTERNAL_STORAGE for either the calling process or this app. The result
        // decides whether the external cache may be chosen.
        return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Change the file permission
     */
    public static void chmod(String path, String permission) {
        // Passes the command to Runtime.exec as an argument array, so no shell parses it. The
        // method does not wait for the process to finish.
        String[] command = {"chmod", permission, path};
        try {
            Runtime.getRuntime().exec(command);
        } catch (Exception e) {
            LogUtils.error(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * 获取外存路径
     */
    public static String getExternalAppDataPath() {
        // subdirectory of external sdcard
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                DATA_DIR_PATH +
                File.separator;
    }

    public static String formatFileSize(long fileSize) {
        DecimalFormat df = new DecimalFormat("##0.0");//格式化小数
        // Uses the largest unit that keeps the value below 1024 and shows one decimal. For
        // example, 1536 gives 1.5KB and 5,242,880 gives 5.0MB. Sizes under 1 KB still show as KB,
        // so 100 gives 0.1KB.
        if (fileSize < 1024 * 1024) {
            return df.format(fileSize / 1024f) + "KB";
        }

        if (fileSize < 1024 * 1024 * 1024) {
            return df.format(fileSize / 1024f / 1024f) + "MB";
        }

        // The L suffix makes the product a long. In int arithmetic, 1024 to the fourth power
        // overflows to 0, and no non-negative size would match. Sizes of 1 TB or more get the
        // error text.
        if (fileSize < 1024L * 1024 * 1024 * 1024) {
            return df.format(fileSize / 1024f / 1024f / 1024f) + "GB";
        }
        return "统计错误";
    }

    /**
     * 复制目录
     *
     * @param sourceDir String 原目录的绝对路径
     * @param targetDir String 复制后目录
     * @return boolean
     */
    @SuppressWarnings({"unused", "all"})
    public static boolean copyDirectory(File sourceDir, File targetDir) {

        // 不满足条件的直接返回false
        if (sourceDir == null || targetDir == null) {
            return false;
        }

        // 原目录删除，复制失败
        if (!sourceDir.exists()) {
            return false;
        }

        // 目标目录不存在，创建到目标下
        if (!targetDir.exists()) {
            // The target is created before the source is listed, so an empty source still leaves
            // an empty target directory, even though the method then returns false.
            targetDir.mkdirs();
        }
        File[] fileArray = sourceDir.listFiles();
        if (fileArray == null || fileArray.length < 1) {
            return false;
        }

        // One buffer is reused to build each child's target path, and setLength(0) clears it
        // first.
        StringBuffer sb = new StringBuffer();
        File tempFile = null;
        boolean isSuccessful = false;
        for (int i = 0; i < fileArray.length; i++) {

            tempFile = fileArray[i];
            sb.setLength(0);
            sb.append(targetDir.getAbsolutePath());
            sb.append(File.separator);
            sb.append(tempFile.getName());

            // 如果是文件
            if (tempFile.isFile()) {
                // A failed file copy stops the loop at once and leaves the files copied so far in
                // place. A failed nested directory copy does the same; an empty one is accepted.
                isSuccessful = copyFile(tempFile.getAbsolutePath(), sb.toString());
                if (!isSuccessful) {
                    return false;
                }
            }
            // 如果是文件夹
            else if (tempFile.isDirectory()) {
                File targetFile = new File(sb.toString());
                String[] names = tempFile.list();
                // A subdirectory whose list() returns null counts as unreadable and fails the
                // whole copy, just like a non-empty subdirectory whose copy fails.
                if (!copyDirectory(tempFile, targetFile) && (names == null || names.length > 0)) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * 确保文件夹存在
     */
    public static boolean ensureDirectory(String path) {
        File file = new File(path);

        if (file.exists() && file.isDirectory()) {
            return true;
        }

        // mkdirs also creates missing parents. It returns false when a plain file occupies the
        // path or when creation fails.
        return file.mkdirs();
    }

    /**
     * 创建不存在的文件
     */
    public static File createFile(String fileNamePath) {
        // Mode 755 applies to the parent directory as well as to the file.
        return createFileWithPermission(fileNamePath, "755");
    }

    /**
     * 清除拍照生成的压缩图片文件
     */
    public static void clearCompressCache() {
        // Deletes only the plain files directly inside the compress directory. Subdirectories
        // stay, and each delete result is only logged.
        String storePath = getCompressPath();
        File file = new File(storePath);

        if (file.exists()) {
            LogUtils.info("path::", "地址：：" + file.getAbsolutePath() + ",");

            File[] files = file.listFiles();
            for (int i = 0; null != files && i < files.length; i++) {
                File itemfile = files[i];
                if (itemfile.isFile()) {
                    boolean b = itemfile.delete();
                    LogUtils.info("path::", "地址：：" + itemfile.getAbsolutePath() + "," + b);
                }

            }

        }


    }

    public static String getCompressPath() {
        // Unlike getSubDirPath, this does not create the compress directory.
        return getCachePath() + File.separator + "compress" + File.separator;
    }

    /**
     * 获取sd卡的根地址
     */
    @SuppressLint("NewApi")
    private static File getExternalCacheDir(Context context) {
        // External storage
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"),
                "data");
        // Builds the path <external root>/Android/data/<package>/cache. When it first creates that
        // directory, it adds an empty .nomedia file so media scanners skip the folder, and it
        // ignores any error in doing so. It returns null only when the directory is missing and
        // cannot be created.
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");

        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                return null;
            }
            try {
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException e) {
            }
        }
        return appCacheDir;
    }

    @SuppressLint("NewApi")
    public static File getCacheDirPreferExternal(Context context, boolean preferExternal) {
        String state = "";

        // 获取外部存储状态失败时按未挂载处理
        try {
            state = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
        } catch (IncompatibleClassChangeError e) {
        }

        File appCacheDir = null;

        // External storage is used only when it is requested, mounted and write permission is
        // granted. The checks below then fall back to the internal cache and finally to a path
        // built by hand, so the result is never null.
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(state)
                && hasWriteStoragePermission(context)) {
            appCacheDir = getExternalCacheDir(context);
        }

        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }

        if (appCacheDir == null) {
            // Last resort when getCacheDir returns null. The path is neither checked nor created.
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            appCacheDir = new File(cacheDirPath);

        }

        return appCacheDir;
    }

    public static File getCacheDir2(Context context) {
        // Same as getCacheDirPreferExternal with external storage preferred.
        return getCacheDirPreferExternal(context, true);
    }

    /**
     * With append false, an existing file is deleted and recreated empty. With append true, the
     * file is kept and the seek to its end makes the write append. A missing file is created in
     * both cases, but its parent directories are not. Exceptions are logged and give false. The
     * finally block hands the file to IoUtils.closeQuietly on every path.
     */
    public static boolean writeBytes(byte[] data, String filePath, boolean append) {

        File file = new File(filePath);

        RandomAccessFile os = null;
        try {
            if (file.exists()) {
                if (!append) {
                    file.delete();
                    file.createNewFile();
                }
            } else {
                file.createNewFile();
            }

            if (!file.canWrite()) {
                return false;
            }
            os = new RandomAccessFile(file, "rw");
            os.seek(os.length());
            os.write(data);
            return true;

        } catch (Exception e) {
            LogUtils.info(TAG, e.toString());
        } finally {
            IoUtils.closeQuietly(os);

        }

        return false;
    }


}
