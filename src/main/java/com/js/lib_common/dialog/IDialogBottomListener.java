/*
 * Two argument-free callbacks, one for each of a dialog's two buttons.
 */
package com.js.lib_common.dialog;

public interface IDialogBottomListener {

    /**
     * 顶部按钮点击
     */
    void onTopClick();

    /**
     * 底部按钮点击
     */
    void onBottomClick();
}
