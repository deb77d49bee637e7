package com.drarivel.lib.doc.bean;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DocMovingOrientation {
    /**
     * HORIZONTAL maps to 0 and VERTICAL to 1; anything that stores or compares getOrientation
     * relies on these codes.
     */
    HORIZONTAL(0),
    VERTICAL(1);

    private static final EnumEntries<DocMovingOrientation> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int orientation;

    DocMovingOrientation(int orientation) {
        this.orientation = orientation;
    }

    public static EnumEntries<DocMovingOrientation> getEntries() {
        return $ENTRIES;
    }

    public final int getOrientation() {
        return orientation;
    }
}
