/*
 * Resolves storage folders: the app-specific external Documents and internal files directories,
 * plus two public external folders created on demand and returned as absolute paths.
 */
package com.js.lib_common.tools;

import android.os.Environment;

import com.js.lib_common.util.AppGlobals;

import java.io.File;

public class LBFileTool {

  // 应用专属外部存储中的Environment.DIRECTORY_DOCUMENTS目录
  public static File getLbFileExternalDir(){
    return AppGlobals.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
  }

  public static File getLbFileInnerDir(){
    return AppGlobals.getApplication().getFilesDir();
  }

  public static String getLBFileDir() {
    File resultFile = Environment.getExternalStoragePublicDirectory("数保保");
    if (!resultFile.exists()) {
      resultFile.mkdir();
    }
    return resultFile.getAbsolutePath();
  }

  public static String getLBFileEncodedDir() {
    // mkdir makes only the last path segment, so this folder is created only once its parent
    // exists, as after getLBFileDir.
    File resultFile = Environment.getExternalStoragePublicDirectory("数保保/加密文件");
    if (!resultFile.exists()) {
      resultFile.mkdir();
    }
    return resultFile.getAbsolutePath();
  }
}
