/*
 * Integer codes for file kinds, numbered 1 to 12 with no duplicates; NOT_SUPPORT takes 10, so HEIC
 * and GIF come after it rather than beside IMAGE.
 */
package com.drarivel.lib.doc.bean;

public final class FileType {
    public static final int TXT = 1;
    public static final int PDF = 2;
    public static final int IMAGE = 3;
    public static final int DOC = 4;
    public static final int DOCX = 5;
    public static final int XLS = 6;
    public static final int XLSX = 7;
    public static final int PPT = 8;
    public static final int PPTX = 9;
    public static final int NOT_SUPPORT = 10;
    public static final int HEIC = 11;
    public static final int GIF = 12;
    /**
     * A single shared instance, and the private constructor below allows no other to be created.
     */
    public static final FileType INSTANCE = new FileType();

    private FileType() {}
}
