/*
 * Reports whether another page of data can still be loaded.
 */
package com.js.lib_common.recycle;

public interface IPageAble {
    boolean hasMorePage();
}
