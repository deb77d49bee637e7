/*
 * Confirm callback that passes the chosen pay type as a string.
 */
package com.js.lib_common.dialog;

public interface IDialogSinglePayListener {

    /**
     * 确认点击
     */
    void onSingleBtnClick(String payType);
}
