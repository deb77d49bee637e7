/*
 * Computes MD5 digests of strings and files and renders them as 32-character lowercase hex through
 * a shared nibble-to-character conversion.
 */
package com.js.lib_common.tools;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

  public static String md5(String string) {
    // Null or empty text yields "" instead of a digest; other text is hashed in the platform
    // default charset.
    if (TextUtils.isEmpty(string)){
      return "";
    }
    MessageDigest md5 = null;
    try {
      md5 = MessageDigest.getInstance("MD5");
      byte[] bytes = md5.digest(string.getBytes());
      return byteArrayToHex(bytes);
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    // never reach here
    return "";
  }
  /**
   * 根据byte数组，生成文件摘要字符串
   */
  private static String byteArrayToHex(byte[] bytes){
    //首先初始化一个字符数组，用来存放每个16进制字符
    char[] hexDigits= new char[]{'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};
    //new一个字符数组，长度是字节数组的两倍
    char[]resultCharArray=new char[bytes.length*2];
    //遍历字节数组，通过位运算（位运算效率高），转换成字符放到字符数组中去
    int index=0;
    for (byte b:bytes){
      // The high nibble goes first; masking with 0xf drops the sign extension, e.g. byte 0xAB
      // (-85) gives 'a' then 'b'.
      resultCharArray[index++]=hexDigits[b>>>4&0xf];
      resultCharArray[index++]=hexDigits[b&0xf];
    }
    //字符数组组合成字符串返回
    return new String(resultCharArray);
  }

  /**
   * 创建一个文件的md5值
   */
  public static String getFileMD5(File file){
    // Non-regular files and read errors return null; an empty file still gets a digest.
    if (!file.isFile())
      return null;
    MessageDigest digest;
    FileInputStream fs = null;
    byte[]md5Byte = new byte[1024];
    int byteCount ;
    try {
      digest = MessageDigest.getInstance("MD5");
      fs = new FileInputStream(file);
      while ((byteCount = fs.read(md5Byte,0,1024))!=-1) {
        // Only the bytes read this pass are digested, so a short last chunk adds no stale data.
        digest.update(md5Byte,0,byteCount);
      }
      fs.close();
    } catch (Exception e){
      e.printStackTrace();
      try { if (fs != null) fs.close(); } catch (Exception ignored) { }
      return null;
    }
    return byteArrayToHex(digest.digest());
  }
}
