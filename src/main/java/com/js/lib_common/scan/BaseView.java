/*
 * Common view contract that lets a presenter close the screen or show a toast message.
 */
package com.js.lib_common.scan;

public interface BaseView {
    void finishMyself();

    void showToast(String message);
}
