/*
 * Static helpers for the app's cache and file folders, for creating the folders above a path and
 * for closing streams quietly.
 */
package com.js.lib_cache.tools;

import com.js.lib_cache.util.AppGlobals;
import com.js.lib_common.tools.LBFileTool;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class FileUtils {

    public static String getCacheInnerDir() {
        return AppGlobals.getApplication().getCacheDir().getPath();
    }

    public static String getLBFileDir() {
        return LBFileTool.getLBFileDir();
    }

    /** Creates the folders above filePath. */
    public static boolean makeDirs(String filePath) {
        File parent = new File(filePath).getParentFile();
        // Returns true when the parent already exists as a folder or mkdirs makes it; a bare name
        // such as "a.txt" has no parent and gives false.
        return parent != null && (parent.isDirectory() || parent.mkdirs());
    }

    public static void close(Closeable closeable) {
        // A null is skipped and an IOException from close is swallowed, so callers can use this in
        // finally blocks.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
