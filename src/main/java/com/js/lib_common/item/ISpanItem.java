package com.js.lib_common.item;

/**
 * Item is occupy one or full screen
 */
public interface ISpanItem {
    /**
     * Returned from getSpanCount to mean the item takes the full row.
     */
    int FULL_SPAN = -1;

    int getSpanCount();
}
