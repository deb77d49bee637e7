/*
 * Two image helpers. createQRCode renders ZXing's QR bit matrix into an ARGB bitmap of the
 * requested size. saveImageInternal copies an existing image file into the shared Pictures
 * collection. On Android 10 and later it does this with a MediaStore insert and a byte copy, and
 * below that with insertImage. Both helpers print and swallow their failures.
 */
package com.js.lib_common.tools;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class PhotoUtils {

    /**
     * 生成二维码图片，失败返回 null
     */
    public static Bitmap createQRCode(String content, int width, int height) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 lets non-ASCII content encode, and a margin of 1 module gives a narrower quiet
            // zone than ZXing's default.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // One int per pixel, in row-major order: a 500 x 500 code needs 250,000 ints.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixel (x, y) goes to index y * width + x; with width 200, (5, 2) lands at
                    // 405.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 把图片文件保存到系统相册（Pictures）
     */
    public static void saveImageInternal(Activity activity, String path) {
        File file = new File(path);
        // A missing file returns silently, with nothing saved.
        if (!file.exists()) {
            return;
        }
        ContentResolver resolver = activity.getContentResolver();
        try {
            // The timestamp prefix keeps repeated saves of the same file from sharing a display
            // name.
            String name = System.currentTimeMillis() + "_" + file.getName();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                // The MIME type is always image/jpeg, whatever the file's real format.
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // RELATIVE_PATH exists only from Android 10, which is why this branch checks Q.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            } else {
                // Below Q, the file is read from its path and inserted into the gallery with name
                // as its title.
                MediaStore.Images.Media.insertImage(resolver, path, name, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
