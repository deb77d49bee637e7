/*
 * Dialog callbacks where the left action carries nothing and the right action carries the entered
 * text.
 */
package com.js.lib_common.dialog;

public interface IDialogInputListener {

    void onLeftClick();

    void onRightClick(String editText);
}
