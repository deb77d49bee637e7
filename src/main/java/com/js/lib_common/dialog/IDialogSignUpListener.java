package com.js.lib_common.dialog;

/**
 * Receives all three form fields together when the confirm button is pressed.
 */
public interface IDialogSignUpListener {

    /**
     * @param name  姓名
     * @param phone 手机号码
     * @param code  验证码
     */
    void onSureBtnClick(String name, String phone, String code);
}
