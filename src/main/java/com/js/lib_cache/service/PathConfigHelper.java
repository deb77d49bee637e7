/*
 * Builds and finds a fixed folder tree under the app's external cache directory. There are two
 * roots, a hidden "/.wishone/" and a visible "/wishone/", and each holds the thirteen subfolders
 * in gPaths. The static block creates them on first use of the class when external storage is
 * mounted. Lookups join a root chosen by an INDEX_BASE_* constant with a subfolder chosen by an
 * INDEX_* constant, and use the hidden root by default.
 */
package com.js.lib_cache.service;

import android.os.Environment;
import android.os.StatFs;

import com.js.lib_cache.util.AppGlobals;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class PathConfigHelper {

    public static final String PATH_SAVE_LOCAL = "/Laibu/Pictures/fabric/";
    /**
     * Indexed by INDEX_BASE_HIDE_PATH (0) and INDEX_BASE_PATH (1); any other base index throws
     * ArrayIndexOutOfBoundsException in getBasePath.
     */
    private final static String[] gBasePaths = {"/.wishone/", "/wishone/"};

    public final static int INDEX_BASE_HIDE_PATH = 0;
    public final static int INDEX_BASE_PATH = 1;

    public final static int INDEX_VOICE = 0;
    public final static int INDEX_IMAGE = 1;
    public final static int INDEX_DOWNLOAD = 2;
    public final static int INDEX_LOG = 3;
    public final static int INDEX_ORIGINAL_IMAGE = 4;
    public final static int INDEX_VIDEO = 5;
    public final static int INDEX_EFFECT = 6;
    //临时缓存路径
    public final static int INDEX_TEMP_CACHE = 7;
    public final static int INDEX_WHERE = 9;
    public final static int INDEX_GIF_COVER = 10;
    public final static int INDEX_SHARE = 11;
    public final static int INDEX_DOODLE = 12;
    //访问路径
    public final static int INDEX_TRACE = 2;

    /**
     * One folder for each declared index, 0 to 12. No index here declares 8; it is the download
     * folder, as in lib_common's helper.
     */
    public static final String[] gPaths = {"voice/", "image/", "download/", "log/", "original_image/", "video/",
            "effect/", "temp_cache/", "download/", "where/", "gif_cover/", "share/", "doodle/"};

    /**
     * 1024*1024*1024 is 1,073,741,824, which still fits in int before widening to long.
     */
    public static final long GB_BYTE = 1024 * 1024 * 1024;

    static {
        // Runs once, on first use of the class, so AppGlobals must already hold the application by
        // then.
        initPath();
    }

    private static void createPaths(String basePath, String... paths) {
        //创建说所有目录
        for (String path : paths) {
            createPath(basePath, path);
        }
    }

    public static boolean createPath(String path, String child) {
        File dir = new File(path, child);
        // Returns false both when the folder already exists and when mkdir fails; mkdir makes no
        // parents.
        return !dir.exists() && dir.mkdir();
    }

    public static String getInnerSDCardPath() {
        File externalCacheDir = AppGlobals.getApplication().getExternalCacheDir();
        // With no external cache directory this is empty, and every built path then starts at the
        // filesystem root, e.g. "/.wishone/image/".
        return externalCacheDir != null ? externalCacheDir.getPath() : "";
    }

    //获得手机内部存储空间
    public static long getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        // Multiplies as long, e.g. 4,096-byte blocks times 250,000 free blocks gives 1,024,000,000
        // bytes.
        return availableBlocks * blockSize;
    }

    private static String getBasePath(int index) {
        return getInnerSDCardPath() + gBasePaths[index];
    }

    // 获得手机全部存储空间
    public static long getTotalInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;
    }

    //sd卡是否存在
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        // Checks the shared external storage state, while the folders themselves live under the
        // app's external cache directory.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    private static void initPath() {
        //判断是否存在sd卡
        if (hasSdcard()) {
            // Roots are created before subfolders because createPath uses mkdir, which cannot make
            // a missing parent.
            String dirPath = getInnerSDCardPath();
            //创建跟目录所有目录
            createPaths(dirPath, gBasePaths);
            //创建基础目录所有目录
            createPaths(getBasePath(INDEX_BASE_PATH), gPaths);
            //创建隐藏目录所有目录
            createPaths(getBasePath(INDEX_BASE_HIDE_PATH), gPaths);
        }
    }

    public static void cleanPath(Integer... indexs) {
        // subscribe() returns at once and the deletion runs later on an IO thread, so the folders
        // may still hold files when cleanPath returns.
        Observable.fromArray(indexs)
                .doOnNext(index -> {
                    // The one-argument getPath uses the hidden root, so folders under the visible
                    // root are not emptied here.
                    String path = getPath(index);
                    File file = new File(path);
                    if (file.isDirectory()) {
                        File[] files = file.listFiles();
                        for (File f : files) {
                            // Deleted now; a folder inside is deleted only when it is empty.
                            f.delete();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public static String getPath(int index) {
        return getPath(INDEX_BASE_HIDE_PATH, index);
    }

    public static String getPath(int basePathIndex, int index) {
        // For example, getPath(INDEX_BASE_PATH, INDEX_VIDEO) gives the cache directory plus
        // "/wishone/video/"; index must be 0 to 12.
        return getBasePath(basePathIndex) + gPaths[index];
    }

    /**
     * 获取文件保存路径+文件名
     */
    public static String getFilePath(int pathIndex, String pathFile) {
        return getFilePath(INDEX_BASE_HIDE_PATH, pathIndex, pathFile);
    }

    /**
     * 获取文件保存路径+文件名
     */
    public static String getFilePath(int baseIndex, int fileIndex, String pathFile) {
        String path = getPath(baseIndex, fileIndex);
        // mkdirs also creates a missing root, and its result is not checked before the path is
        // returned.
        File file = new File(path);
        if (!file.exists())
            file.mkdirs();
        // The folder part ends in "/", so a name like "a.jpg" gives ".../image/a.jpg".
        return getPath(baseIndex, fileIndex) + pathFile;
    }
}
