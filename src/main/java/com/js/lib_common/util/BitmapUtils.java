/*
 * Compresses an image file in two stages. It first decodes only the bounds to choose a
 * power-of-two sample size, then decodes at that size. It then re-encodes as JPEG, lowering
 * quality by 10 until the result fits maxKb or quality reaches 10. The last attempt is written to
 * destPath, and a source that cannot be decoded leaves destPath untouched.
 */
package com.js.lib_common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Decodes src sampled down to about width x height, lowers the JPEG quality until the picture
     * is at most maxKb (or the quality reaches 10) and writes it to destPath.
     */
    public static void compressBitmap(File src, String destPath, int width, int height, int maxKb) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getPath(), options);
        int sample = 1;
        // Doubles the sample while halving again still keeps both sides at or above the target.
        // For 4000 x 3000 with a 1000 x 750 target, 2 and 4 pass and 8 fails, so the sample is 4.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(src.getPath(), options);
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Integer KB division: 1,535 bytes counts as 1 KB. Quality steps go 100, 90 and down to
        // 10, so there are at most 9 re-encodes.
        while (out.size() / 1024 > maxKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        try (FileOutputStream fos = new FileOutputStream(destPath)) {
            // Written even if the smallest quality still exceeds maxKb.
            out.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
