/*
 * Immutable record of one membrane of an LBFile: a type byte plus a start and a length. All three
 * are set once in the constructor.
 */
package com.js.lib_common.lb.file;

/** LBFile 的一个膜：类型、起始位置、长度 */
public class Menbrance {
    private final byte type;
    private final int start;
    private final int length;

    public Menbrance(byte type, int start, int length) {
        this.type = type;
        this.start = start;
        this.length = length;
    }

    public byte getType() {
        return type;
    }

    public int getStart() {
        return start;
    }

    public int getLength() {
        return length;
    }
}
