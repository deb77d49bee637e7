/*
 * Four document engines, each carrying a fixed integer code spaced by 100 (100 to 400) that
 * getValue returns.
 */
package com.drarivel.lib.doc.bean;

public enum DocEngine {
    INTERNAL(100),
    MICROSOFT(200),
    XDOC(300),
    GOOGLE(400);

    private final int value;

    DocEngine(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
