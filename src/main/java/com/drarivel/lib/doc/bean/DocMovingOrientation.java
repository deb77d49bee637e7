/*
 * Two moving directions, horizontal and vertical, each holding an integer code, 0 and 1, that
 * getOrientation returns.
 */
package com.drarivel.lib.doc.bean;

public enum DocMovingOrientation {
    HORIZONTAL(0),
    VERTICAL(1);

    private final int orientation;

    DocMovingOrientation(int orientation) {
        this.orientation = orientation;
    }

    public final int getOrientation() {
        return orientation;
    }
}
