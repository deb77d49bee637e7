/*
 * Converts an int to four big-endian bytes and back; for example, 258 becomes 00 00 01 02.
 */
package com.js.lib_common.lb.util;

public class ByteUtil {
    /** 4 字节 int（大端），LBFile 的写入方与读取方共用 */
    public static byte[] getIntBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    public static int byteArrayToInt(byte[] bytes) {
        // The & 0xff masks stop negative bytes from sign-extending over the higher bits.
        return (bytes[0] & 0xff) << 24 | (bytes[1] & 0xff) << 16 | (bytes[2] & 0xff) << 8 | (bytes[3] & 0xff);
    }
}
