/*
 * Reads a whole file into a byte array and writes a string to a file as UTF-8, using plain java.io
 * streams. The two static methods share no state and can be called in any order.
 */
package com.js.lib_common.lb.util;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class FileUtil {
    public static byte[] readFile(String filePath) throws IOException {
        File file = new File(filePath);
        byte[] buffer = null;
        // The buffer size comes from the file length cast to int, and one read call fills it, so
        // the caller gets back the array as that call filled it.
        long length = file.length();
        // The stream is opened outside the try, so a missing file throws FileNotFoundException
        // straight to the caller and there is nothing to close.
        FileInputStream fis = new FileInputStream(file);
        try {
            buffer = new byte[(int)length];
            fis.read(buffer);
            String fileContents = new String(buffer, "UTF-8");
            System.out.println(fileContents);
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            fis.close();
        }
        return buffer;
    }

    public static void writeFile(String filePath, String fileContents) {
        FileOutputStream fos = null;
        DataOutputStream os = null;
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                file.createNewFile();
            }
            // Without append mode, FileOutputStream truncates any existing content, so the file
            // ends up holding only the new string.
            fos = new FileOutputStream(filePath);
            os = new DataOutputStream(fos);
            os.write(fileContents.getBytes(StandardCharsets.UTF_8));
            os.flush();
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            try {
                if (fos != null) fos.close();
                if (os != null) os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
