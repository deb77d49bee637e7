/*
 * Gathers the action strings and extra keys used for in-process events, and wraps
 * LocalBroadcastManager so that each event is one static call. Every send method creates an Intent
 * for a single action constant, puts any arguments under fixed extra keys, and posts it to
 * receivers in the same process; registerBraodCast subscribes a receiver to one action. Senders
 * and receivers are tied only by these strings, so a receiver has to read exactly the key its
 * sender writes. A receiver registered here stays registered until the caller removes it through
 * LocalBroadcastManager.
 */
package com.js.lib_cache.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * All members are static; the class keeps no state of its own, and registrations live in the
 * LocalBroadcastManager instance for the application.
 */
public class BroadcastPools {
    /**
     * Key under which sendChatImageChange stores its Bundle; a receiver of BROADCAST_CHAT_IMAGE
     * reads it back with getBundleExtra using this same constant.
     */
    public final static String EXTRA_BUNDLE = "bundle";
    public final static String EXTRA_PHOTO = "photo_info";

    /**
     * Receivers are matched by exact action text, so each constant must differ from every other
     * one; two constants with equal text would deliver each sender's events to the other's
     * receivers. Nothing here enforces that, so check new values against this list.
     */
    public final static String BROADCAST_DATA_RE_GET = "com.data.re.get";
    public final static String BROADCAST_UPDATE_RED_POINT = "com.update_red_point";
    public final static String BROADCAST_PUSH_MSG = "com.trident.push.msg";
    public final static String BROADCAST_RIDER_SUBMIT_AUTH_SUCCESS = "com.rider.submit.auth.success";
    public final static String BROADCAST_PAY_SELECT_BANK_CARD = "com.pay.select.bank.card";
    public final static String BROADCAST_PAY_ADD_BANK_CARD = "com.pay.add.bank.card";
    public final static String BROADCAST_PAY_DEL_BANK_CARD = "com.pay.del.bank.card";
    public final static String BROADCAST_PAY_UPDATE_MONEY_SUM = "com.pay.update.money_sum";
    public final static String BROADCAST_DOWNLOAD = "com.ying.common.download";
    public final static String BROADCAST_FILE_NORMAL_SHAREFILE = "com.ying.file.normal.sharefile";
    public final static String BROADCAST_FILE_NEED_APPROVE = "com.ying.file.need.approve";
    public final static String BROADCAST_FILE_NO_PERMISSION = "com.ying.file.no.permission";
    public final static String BROADCAST_FILE_PERMISSION_REVOCATE = "com.file.permission.revocate";
    public final static String BROADCAST_SINGLE_LOGIN = "com.ying.single.login";
    public final static String BROADCAST_IS_EMULATOR = "com.ying.file.is.emulator";
    public final static String BROADCAST_NO_LOC_PERMISSION = "com.ying.file.no.loc.permission";
    public final static String BROADCAST_NO_CN_PERMISSION = "com.ying.file.no.cn.permission";
    public final static String BROADCAST_SELECT_COUNTRY_AREA = "com.select.country.area";
    public final static String BROADCAST_ACT_ON_FRONT = "com.act.on.front";
    public final static String BROADCAST_ACT_ON_BACK = "com.act.on.back";

    /**
     * Login and logout use separate actions, so a screen that reacts to both needs a registration
     * for each, since registerBraodCast takes one action per call.
     */
    public final static String BROADCAST_WS_LOGIN_OUT_SUCCESS = "com.ws.login.out.success";
    public final static String BROADCAST_WS_LOGIN_SUCCESS = "com.ws.login.success";

    public final static String BROADCAST_ACCOUNT_MONEY_UPDATE = "com.account.money.update";
    public final static String BROADCAST_WS_UPDATE_ORDER_LIST = "com.ws.update.order.list";
    public final static String BROADCAST_WS_UPDATE_REFUND_LIST = "com.ws.update.refund.list";
    public final static String BROADCAST_WS_SUBMIT_REFUND_ADDRESS_SUCCESS = "com.ws.submit.refund_address_success";
    public final static String BROADCAST_WS_SUBMIT_ORDER_SUCCESS = "com.ws.submit.order.success";
    public final static String BROADCAST_WS_FINISH_MAKESURE_ACT = "com.ws.finish.makesure.act";

    public final static String BROADCAST_IM_LOGIN_SUCCESS = "com.im.login.success";

    /**
     * Matching is exact, not by prefix: a receiver of this general update, sent by
     * sendUpdateMyInfo, does not get the .sex, .age, .area or .nick actions below even though
     * their text starts with this one.
     */
    public final static String BROADCAST_PERSONINFO_UPDATE = "com.personinfo.update";
    public final static String BROADCAST_PERSONINFO_SEX = "com.personinfo.update.sex";
    public final static String BROADCAST_PERSONINFO_AGE = "com.personinfo.update.age";
    public final static String BROADCAST_PERSONINFO_AREA = "com.personinfo.update.area";
    public final static String BROADCAST_PERSONINFO_NICK = "com.personinfo.update.nick";
    /**
     * Kept apart from BROADCAST_NO_LOGIN: sendTokenInvalid attaches a msg extra, whereas
     * sendNoLogin sends the bare action.
     */
    public final static String BROADCAST_TOKEN_INVALID = "com.token.invalid";
    public final static String BROADCAST_NO_LOGIN = "com.ying.no.login";
    public final static String BROADCAST_IM_RE_LOGIN = "com.im.re.login";
    public final static String BROADCAST_INSTALL_PACKAGE = "com.upgrade.install.package";
    public final static String BROADCAST_UPGRADE_STATE = "com.upgrade.state";
    public final static String BROADCAST_UPGRADE_ASK = "com.upgrade.ask";
    public final static String BROADCAST_RSTAB_UPDATE = "com.rstab.update";

    public final static String BROADCAST_WS_LOCALLOOK_LIST_UPDATE = "com.ws.locallook.list.update";
    public final static String BROADCAST_WS_COLLECT_LIST_UPDATE = "com.ws.collect.list.update";
    public final static String BROADCAST_ADD_INVOICE_SUCCESS = "com.ws.add.invoice.success";
    public final static String BROADCAST_CITY_SELECTED_SUCCESS = "com.wl.city_select_success";

    public final static String BROADCAST_RECHARGE_SUCCESS = "com.ws.recharge.success";
    public final static String BROADCAST_ADDRESS_SELECTED = "com.ws.address.selected";
    public final static String BROADCAST_INVOICE_ITEM_SELECTED = "com.ws.invoice_item_selected";
    public final static String BROADCAST_GO_TO_SHOP = "com.ws.go.to.shop";

    public final static String BROADCAST_ADD_AREA_SUCCESS = "com.ws.add.area.success";
    public final static String BROADCAST_ADD_REMARK_SUCCESS = "com.ws.add.remark.success";
    public final static String BROADCAST_ADD_SHOPCAR_SUCCESS = "com.ws.add.shopcar.success";
    public final static String BROADCAST_RM_SHOPCAR_SUCCESS = "com.ws.rm.shopcar.success";

    public final static String BROADCAST_DELIVERY_ORDER_PAY_SUCCESS = "com.delivery.order.pay.success";
    public final static String BROADCAST_DELIVERY_ORDER_UPDATE = "com.delivery.order.status.update";
    public final static String BROADCAST_TROUBLE_TYPE_SURE = "com.trouble.type.sure";

    public final static String BROADCAST_FINISH_PICKER = "com.trident.finish.picker";
    public final static String BROADCAST_SEND_CHAT_MSG = "com.ws.chat_msg_data";

    public final static String BROADCAST_UPDATE_GOOD_INFO = "com.update.send.good.info";

    public final static String BROADCAST_STATUE_CHANGE = "chat_status_change";
    public final static String BROADCAST_CHAT_IMAGE = "com.trident.chat.image";
    public final static String BROADCAST_WS_UPDATE_ALTER_REFUND_INFO = "com.ws.update.alter.refund.info";

    public final static String BROADCAST_CREDIT_SAVE_SUCCESS = "com.credit.save.success";
    public final static String BROADCAST_WECHAT_LOGIN_SUCCESS = "com.wechat_login_success";

    public final static String BROADCAST_WS_CREDIT_PAY_SUCCESS = "com.ws.credit.pay.success";
    public final static String BROADCAST_COUPON_GET_SUCCESS = "com.coupon.get.success";
    public final static String BROADCAST_WRITE_OFF_SUCCESS = "com.write.off.success";
    public final static String BROADCAST_NOTIFY_ARRIVED = "com.notify.arrived";
    public final static String BROADCAST_UPDATE_SNED_INFO = "com.update.send.info";
    public final static String BROADCAST_RECV_LOC_SUCCESS = "com.recv.loc.success";

    /**
     * Builds a new filter holding just this action and registers the receiver with it, so
     * listening to three actions means three calls and three filters for the same receiver. A null
     * receiver or context makes the call do nothing instead of throwing. LocalBroadcastManager
     * keeps the receiver until it is unregistered, which the caller must do with the same receiver
     * object.
     */
    public static void registerBraodCast(BroadcastReceiver receiver, Context context, String action) {
        if (receiver != null && context != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(action);
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        }
    }

    /**
     * Sends the bare action with no extras. Unlike registerBraodCast, this and the other send
     * helpers do not check context for null. sendBroadcast only queues the Intent and returns;
     * matching receivers run afterwards on the main thread, so code after this call cannot rely on
     * receivers having reacted yet. Its return value, whether any receiver matched, is dropped.
     */
    public static void send2Shopping(Context context) {
        Intent intent = new Intent(BROADCAST_GO_TO_SHOP);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Collect-list and local-look-list refreshes are separate actions, so a list screen registers
     * only for the one it shows.
     */
    public static void sendUpdateCollectList(Context context) {
        Intent intent = new Intent(BROADCAST_WS_COLLECT_LIST_UPDATE);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendUpdateLocalLookList(Context context) {
        Intent intent = new Intent(BROADCAST_WS_LOCALLOOK_LIST_UPDATE);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendFinishMakeSureAct(Context context) {
        Intent intent = new Intent(BROADCAST_WS_FINISH_MAKESURE_ACT);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendInvoiceSuccess(Context context) {
        Intent intent = new Intent(BROADCAST_ADD_INVOICE_SUCCESS);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Carries no user data; a receiver that needs the new session reads it from shared state such
     * as CommonData.user rather than from the Intent.
     */
    public static void loginSuccess(Context context) {
        Intent intent = new Intent(BROADCAST_WS_LOGIN_SUCCESS);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void loginOutSuccess(Context context) {
        Intent intent = new Intent(BROADCAST_WS_LOGIN_OUT_SUCCESS);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendCreidtSaveSuccess(Context context) {
        Intent intent = new Intent(BROADCAST_CREDIT_SAVE_SUCCESS);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendCreditPaySuccess(Context context) {
        Intent intent = new Intent(BROADCAST_WS_CREDIT_PAY_SUCCESS);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendUpdateMyInfo(Context context) {
        Intent intent = new Intent(BROADCAST_PERSONINFO_UPDATE);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendUpdateAccountMoney(Context context) {
        Intent intent = new Intent(BROADCAST_ACCOUNT_MONEY_UPDATE);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * The order type travels as an int extra under the key "orderType"; a receiver reads it with
     * getIntExtra and must give a default, which it gets back only if the extra is absent. For
     * example sendUpdateOrderList(ctx, 2) makes getIntExtra("orderType", -1) return 2.
     */
    public static void sendUpdateOrderList(Context context, int orderType) {
        Intent intent = new Intent(BROADCAST_WS_UPDATE_ORDER_LIST);
        intent.putExtra("orderType", orderType);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Uses the same "orderType" key as sendUpdateOrderList but a different action, so a receiver
     * registered for one never sees the other, and a shared reading routine still works for both.
     */
    public static void sendUpdateDeliveryOrderStatus(Context context, int orderType) {
        Intent intent = new Intent(BROADCAST_DELIVERY_ORDER_UPDATE);
        intent.putExtra("orderType", orderType);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * payType is stored as an int under "payType"; this is the only sender in the class that uses
     * that key.
     */
    public static void sendSubmitOrderSuccess(Context context, int payType) {
        Intent intent = new Intent(BROADCAST_WS_SUBMIT_ORDER_SUCCESS);
        intent.putExtra("payType", payType);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendSubmitAuthSuccess(Context context) {
        Intent intent = new Intent(BROADCAST_RIDER_SUBMIT_AUTH_SUCCESS);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendOrderPaySuccess(Context context) {
        Intent intent = new Intent(BROADCAST_DELIVERY_ORDER_PAY_SUCCESS);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendWriteOffSuccess(Context context) {
        Intent intent = new Intent(BROADCAST_WRITE_OFF_SUCCESS);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendCouponGetSuccess(Context context) {
        Intent intent = new Intent(BROADCAST_COUPON_GET_SUCCESS);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendRechargeSuccess(Context context) {
        Intent intent = new Intent(BROADCAST_RECHARGE_SUCCESS);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * The whole Bundle goes under EXTRA_BUNDLE rather than as separate extras, so the receiver
     * must unpack it with the keys the caller chose when filling it.
     */
    public static void sendChatImageChange(Context context, Bundle bundle) {
        Intent intent = new Intent(BROADCAST_CHAT_IMAGE);
        intent.putExtra(EXTRA_BUNDLE, bundle);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendUpdateAlterRefundInfo(Context context) {
        Intent intent = new Intent(BROADCAST_WS_UPDATE_ALTER_REFUND_INFO);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * The path is a String under "filePath", the same key sendNeedApprove uses, so one reading
     * routine serves both actions.
     */
    public static void sendNormallShareFile(Context context, String filepath) {
        Intent intent = new Intent(BROADCAST_FILE_NORMAL_SHAREFILE);
        intent.putExtra("filePath", filepath);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Stores openID under the key "openId"; extra keys are case-sensitive, so a receiver reading
     * "openID" gets null.
     */
    public static void sendWechatLogin(Context context, String openID) {
        Intent intent = new Intent(BROADCAST_WECHAT_LOGIN_SUCCESS);
        intent.putExtra("openId", openID);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * fileId is a String under "fileId", the key shared with sendNeedApprove and
     * sendFileNoPermission.
     */
    public static void sendFileRevocate(Context context, String fileId) {
        Intent intent = new Intent(BROADCAST_FILE_PERMISSION_REVOCATE);
        intent.putExtra("fileId", fileId);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Puts three String extras, approveId, fileId and filePath; the parameter order is fileId,
     * approveId, filePath, so swapping the first two String arguments compiles but crosses the
     * values.
     */
    public static void sendNeedApprove(Context context, String fileId, String approveId, String filePath) {
        Intent intent = new Intent(BROADCAST_FILE_NEED_APPROVE);
        intent.putExtra("approveId", approveId);
        intent.putExtra("fileId", fileId);
        intent.putExtra("filePath", filePath);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendFileNoPermission(Context context, String fileId) {
        Intent intent = new Intent(BROADCAST_FILE_NO_PERMISSION);
        intent.putExtra("fileId", fileId);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * The message goes under "msg", the same key sendTokenInvalid uses, letting a receiver show
     * the text without checking which of the two actions arrived.
     */
    public static void sendSingleLogin(Context context, String msg) {
        Intent intent = new Intent(BROADCAST_SINGLE_LOGIN);
        intent.putExtra("msg", msg);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * The tip text is stored under "typeStr" and the int type under "type"; the String key is
     * named after type, not after the tip, so read "typeStr" for the message.
     */
    public static void sendNoLocPermission(Context context, int type, String tip) {
        Intent intent = new Intent(BROADCAST_NO_LOC_PERMISSION);
        intent.putExtra("typeStr", tip);
        intent.putExtra("type", type);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Writes only "typeStr"; a receiver that also reads "type", as it would for
     * BROADCAST_NO_LOC_PERMISSION, gets its own default here.
     */
    public static void sendNoCNPermission(Context context, String tip) {
        Intent intent = new Intent(BROADCAST_NO_CN_PERMISSION);
        intent.putExtra("typeStr", tip);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendIsEmulator(Context context) {
        Intent intent = new Intent(BROADCAST_IS_EMULATOR);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * The int code goes under "code" and the area text under "countryArea", not under "area",
     * which the personal-info area update uses.
     */
    public static void sendSelectCountry(Context context, int code, String area) {
        Intent intent = new Intent(BROADCAST_SELECT_COUNTRY_AREA);
        intent.putExtra("code", code);
        intent.putExtra("countryArea", area);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Front and back are two actions with no extras; a receiver tracking visibility registers for
     * both and decides by intent.getAction().
     */
    public static void sendOnFront(Context context) {
        Intent intent = new Intent(BROADCAST_ACT_ON_FRONT);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendOnBack(Context context) {
        Intent intent = new Intent(BROADCAST_ACT_ON_BACK);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Unlike sendNoLogin, this carries the given message under "msg" so the receiver can display
     * it.
     */
    public static void sendTokenInvalid(Context context, String msg) {
        Intent intent = new Intent(BROADCAST_TOKEN_INVALID);
        intent.putExtra("msg", msg);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Sends the bare no-login action. BaseConsumer calls this with the application context when a
     * failed response reports an invalid token with its fixed message, and shows that message
     * itself, since nothing is attached here.
     */
    public static void sendNoLogin(Context context) {
        Intent intent = new Intent(BROADCAST_NO_LOGIN);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendReLoginIm(Context context) {
        Intent intent = new Intent(BROADCAST_IM_RE_LOGIN);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendLoginImSuccess(Context context) {
        Intent intent = new Intent(BROADCAST_IM_LOGIN_SUCCESS);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * The path is stored under "package" and totalSize under "type", so a receiver reads the size
     * with getIntExtra("type", ...), not under any key named after size.
     */
    public static void sendInstallPackage(Context context, String path, int totalSize) {
        Intent intent = new Intent(BROADCAST_INSTALL_PACKAGE);
        intent.putExtra("package", path);
        intent.putExtra("type", totalSize);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Two int extras, "state" and "progress", are written on every call, so receivers always get a
     * real value for each, for example state 1 with progress 40.
     */
    public static void sendUpgradeState(Context context, int upgradeState, int progress) {
        Intent intent = new Intent(BROADCAST_UPGRADE_STATE);
        intent.putExtra("state", upgradeState);
        intent.putExtra("progress", progress);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendAskUpgradeData(Context context) {
        Intent intent = new Intent(BROADCAST_UPGRADE_ASK);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendUpdateRsTab(Context context) {
        Intent intent = new Intent(BROADCAST_RSTAB_UPDATE);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Sex, age, nick and area each have their own action with a single extra named after the
     * field: int "sex", int "age", String "nick", String "area".
     */
    public static void sendAlterSex(Context context, int sex) {
        Intent intent = new Intent(BROADCAST_PERSONINFO_SEX);
        intent.putExtra("sex", sex);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendAlterAge(Context context, int age) {
        Intent intent = new Intent(BROADCAST_PERSONINFO_AGE);
        intent.putExtra("age", age);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendAlterNick(Context context, String nick) {
        Intent intent = new Intent(BROADCAST_PERSONINFO_NICK);
        intent.putExtra("nick", nick);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendAlterArea(Context context, String area) {
        Intent intent = new Intent(BROADCAST_PERSONINFO_AREA);
        intent.putExtra("area", area);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * The add-area, add-remark and add-shop-car successes carry no extras; receivers only learn
     * that the event happened and must reload what they show.
     */
    public static void sendAddAreaSuccess(Context context) {
        Intent intent = new Intent(BROADCAST_ADD_AREA_SUCCESS);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendAddRemarkSuccess(Context context) {
        Intent intent = new Intent(BROADCAST_ADD_REMARK_SUCCESS);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendAddShopCarSuccess(Context context) {
        Intent intent = new Intent(BROADCAST_ADD_SHOPCAR_SUCCESS);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendSubmitRefundAddressSuccess(Context context) {
        Intent intent = new Intent(BROADCAST_WS_SUBMIT_REFUND_ADDRESS_SUCCESS);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendUpdateRefundList(Context context) {
        Intent intent = new Intent(BROADCAST_WS_UPDATE_REFUND_LIST);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * The method name and its action constant differ; register for BROADCAST_DATA_RE_GET to
     * receive what this sends.
     */
    public static void sendReWifiConnectReGet(Context context) {
        Intent intent = new Intent(BROADCAST_DATA_RE_GET);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendUpdateRedPoint(Context context) {
        Intent intent = new Intent(BROADCAST_UPDATE_RED_POINT);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendOnNotifyArrived(Context context) {
        Intent intent = new Intent(BROADCAST_NOTIFY_ARRIVED);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * The address name goes under "addrName" as a String and is the only extra in this Intent.
     */
    public static void sendGPSLocSuccess(Context context, String addressName) {
        Intent intent = new Intent(BROADCAST_RECV_LOC_SUCCESS);
        intent.putExtra("addrName", addressName);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
