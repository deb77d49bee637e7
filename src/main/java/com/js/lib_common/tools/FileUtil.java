/*
 * Writes a string to a file through FileWriter, truncating or appending. IO errors are printed and
 * swallowed, so the caller cannot tell whether the write succeeded.
 */
package com.js.lib_common.tools;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtil {
    /**
     * 写入文本，append 为 true 时追加到文件末尾
     */
    public static void writeFile(File file, String content, boolean append) {
        try (FileWriter writer = new FileWriter(file, append)) {
            writer.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
