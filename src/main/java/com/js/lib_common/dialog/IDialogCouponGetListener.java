/*
 * Reports success or failure of getting a coupon, keyed by its id.
 */
package com.js.lib_common.dialog;

public interface IDialogCouponGetListener {

    void onCouponGetSuccess(String couponId);

    void onCouponGetFailed(String couponId);
}
