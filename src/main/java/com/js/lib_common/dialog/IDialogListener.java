/*
 * Two argument-free callbacks for a dialog's left and right clicks.
 */
package com.js.lib_common.dialog;

public interface IDialogListener {

    /**
     * 左侧单击
     */
    void onLeftClick();

    /**
     * 右侧单击
     */
    void onRightClick();
}
