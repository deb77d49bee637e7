/*
 * Single argument-free callback for a one-button dialog's confirm click.
 */
package com.js.lib_common.dialog;

public interface IDialogSingleListener {

    /**
     * 确认点击
     */
    void onSingleBtnClick();


}
