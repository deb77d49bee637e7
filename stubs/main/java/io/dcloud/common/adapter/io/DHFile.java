// Stand-in for the DCloud uni-app SDK (not served): its file helper.
package io.dcloud.common.adapter.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class DHFile {

    /**
     * Copies src to dst, creating dst's folder. Returns 1 when copied, -1 when src is missing or
     * the copy fails.
     */
    public static int copyFile(String src, String dst) {
        if (src == null || dst == null || !new File(src).isFile()) {
            return -1;
        }
        File parent = new File(dst).getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return 1;
        } catch (Exception e) {
            return -1;
        }
    }
}
