/*
 * Maps a file name to a list icon drawable by lowercasing the name and switching on the text after
 * its last dot.
 */
package cn.privovan.datasafemodule.tools;

import cn.privovan.datasafemodule.R;

import java.util.Locale;

/**
 * The list icon of a file, chosen by the extension of its name (any letter case).
 */
public class FileInfoUtil {

    public static int getFileIconByType(String fileName) {
        String name = fileName == null ? "" : fileName.toLowerCase(Locale.ROOT);
        // lastIndexOf gives -1 when there is no dot, so the whole name becomes the type. For
        // example "report" and "" fall to icon_other, while "a.PDF" gives "pdf".
        String type = name.substring(name.lastIndexOf('.') + 1);
        switch (type) {
            case "doc":
            case "docx":
                return R.drawable.icon_word;
            case "xls":
            case "xlsx":
                return R.drawable.icon_excel;
            case "pdf":
                return R.drawable.icon_pdf;
            case "ppt":
            case "pptx":
                return R.drawable.icon_pptx;
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
            case "webp":
            case "heic":
                return R.drawable.icon_pic;
            case "mp4":
            case "mov":
            case "avi":
            case "mkv":
            case "3gp":
                return R.drawable.icon_video;
            // Catches null names, empty names and every extension not listed above.
            default:
                return R.drawable.icon_other;
        }
    }
}
