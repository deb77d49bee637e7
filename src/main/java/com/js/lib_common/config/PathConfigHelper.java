/*
 * Builds and manages app folders under the external cache directory: two base folders, one hidden
 * with a leading dot and one plain, each holding the same set of named subfolders. The static
 * initializer creates them all when the class loads, provided external storage is mounted. getPath
 * and getFilePath turn a base index and a folder index into a path string, defaulting to the
 * hidden base. It also clears folders on a background thread and reports space on the data
 * partition.
 */
package com.js.lib_common.config;

import android.os.Environment;
import android.os.StatFs;

import com.js.lib_common.util.AppGlobals;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 文件管理 目录 ！！！
 *
 */
public class PathConfigHelper {
    /**
     * Folder indexes for getPath; gPaths has a folder for each of them.
     */
    public final static int INDEX_VOICE = 0; //音频 模块目录
    public final static int INDEX_IMAGE = 1;//图片 模块目录
    public final static int INDEX_TRACE = 2;//暂存的 签字
    public final static int INDEX_LOG = 3;//xlog log
    public final static int INDEX_ORIGINAL_IMAGE = 4;//  原始图
    public final static int INDEX_VIDEO = 5;//  视频
    public final static int INDEX_EFFECT = 6;//  效果图片

    public final static int INDEX_TEMP_CACHE = 7;//  默认临时缓存
    public final static int INDEX_DOWNLOAD = 8;//  默认下载路径
    public final static int INDEX_WHERE = 9;
    public final static int INDEX_GIF_COVER = 10;//封面

    public final static int INDEX_SHARE = 11;//  分享
    public final static int INDEX_DOODLE = 12;//  涂鸦

    /**
     * Index 0 is the hidden base and 1 the plain one, matching INDEX_BASE_HIDE_PATH and
     * INDEX_BASE_PATH.
     */
    private static final String[] gBasePaths = new String[]{"/.wishone/", "/wishone/"};
    /**
     * Order must match the INDEX_ constants; for example, INDEX_LOG 3 selects "log/".
     */
    public static final String[] gPaths = new String[]{"voice/", "image/", "trace/", "log/", "original_image/", "video/",
            "effect/", "temp_cache/", "download/", "where/", "gif_cover/", "share/", "doodle/"};

    /**
     * Runs on an io thread and returns at once. For each index, only the direct children of the
     * hidden-base folder are deleted, and File.delete leaves non-empty subfolders in place.
     */
    public static void cleanPath(final Integer... indexes) {
        Observable.fromArray(indexes)
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer index) throws Exception {
                        File file = new File(getPath(index));
                        if (file.isDirectory()) {
                            for (File tempFile : file.listFiles()) {
                                tempFile.delete();
                            }
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public static boolean createPath(String parent, String path) {
        File file = new File(parent, path);
        // True only when the folder was missing and mkdir made it; an existing folder yields
        // false.
        return !file.exists() && file.mkdir();
    }

    private static void createPaths(String parent, String... path) {
        for (String fPath : path)
            createPath(parent, fPath);
    }

    /**
     * 获取系统剩余内存
     */
    public static long getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long availableBlocksLong = stat.getAvailableBlocksLong();
        // Available blocks times block size, both long, gives the free bytes on the data
        // partition.
        return availableBlocksLong * stat.getBlockSizeLong();
    }

    private static String getBasePath(int index) {
        return getInnerSDCardPath() + gBasePaths[index];
    }

    public static String getFilePath(int baseIndex, int folderIndex, String path) {
        String fPath = getPath(baseIndex, folderIndex);
        File file = new File(fPath);
        // mkdirs also creates any missing parent folders, so the whole chain exists before the
        // file name is appended.
        if (!file.exists()) {
            file.mkdirs();
        }
        return getPath(baseIndex, folderIndex) + path;
    }

    public static String getInnerSDCardPath() {
        File externalCacheDir = AppGlobals.getApplication().getExternalCacheDir();
        // Without an external cache dir, the empty fallback makes paths start at the base folder
        // name, e.g. "/.wishone/log/".
        return externalCacheDir != null ? externalCacheDir.getPath() : "";
    }

    public static String getPath(int baseIndex, int index) {
        return getBasePath(baseIndex) + gPaths[index];
    }

    /**
     * 获取系统总内存
     */
    public static long getTotalInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // The int getters are widened to long before multiplying, so large partitions do not
        // overflow int.
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();

        return blockSize * totalBlocks;
    }

    public static boolean hasSdcard() {

        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    private static void initPath() {
        if (hasSdcard()) {
            String innerSDCardPath = getInnerSDCardPath();
            createPaths(innerSDCardPath, gBasePaths);
            createPaths(getBasePath(INDEX_BASE_PATH), gPaths);
            createPaths(getBasePath(INDEX_BASE_HIDE_PATH), gPaths);
        }
    }

    public static String getPath(int index) {
        // Shorthand for the hidden base: getPath(INDEX_LOG) gives cacheDir + "/.wishone/" +
        // "log/".
        return getPath(INDEX_BASE_HIDE_PATH, index);
    }

    public static String getFilePath(int index, String path) {
        return getFilePath(INDEX_BASE_HIDE_PATH, index, path);
    }

    /**
     * 1024 * 1024 * 1024 = 1073741824 bytes.
     */
    public static final long GB_BYTE = 1024L * 1024 * 1024;// GB大小

    public static final int INDEX_BASE_HIDE_PATH = 0;//隐藏目录下的文件夹
    public static final int INDEX_BASE_PATH = 1;//普通目录
    public static final String PATH_SAVE_LOCAL = "/Wishone/Pictures/fabric/";//相册目录

    static {
        // Runs after the path arrays above are set, since static initializers execute in textual
        // order.
        initPath();
    }

}
