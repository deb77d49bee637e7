/*
 * Collects the app's navigation destinations as named string path constants, so callers name a
 * screen instead of retyping its path. Nothing here does any routing. Each value is only a key,
 * and it reaches a screen only when it equals, character for character, the path that screen is
 * registered under. The constants are const val inside a companion object, so they are
 * compile-time constants that the Kotlin compiler copies into every call site. The comment
 * headings group the constants by feature, but a path's first segment can differ from its heading.
 */
package com.js.lib_common.util

/**
 * 路由
 */
class RouterUtil {

    /**
     * Callers read the constants as RouterUtil.ACT_MAIN without creating an instance, and const
     * makes them static fields on RouterUtil for Java callers too. Because the compiler inlines
     * const values, a module built against an older string keeps using that string until it is
     * recompiled.
     */
    companion object {
        //Main
        const val ACT_MAIN: String = "/main/main_act"

        //Login
        const val ACT_LOGIN: String = "/login/login_act"
        /**
         * The name prefixes WS, WL, WR, WW and WP reappear in the second path segment under
         * /login/. For example, ACT_WS_LOGIN maps to ws_login_act. That pairing is a naming habit
         * only, and the string alone is what gets matched.
         */
        const val ACT_WS_LOGIN: String = "/login/ws_login_act"
        const val ACT_WS_FORGET: String = "/login/ws_forget_act"
        const val ACT_WS_REGIST: String = "/login/ws_regist_act"
        const val ACT_WS_PROTOCOL: String = "/login/ws_protocol_act"
        const val ACT_INVITE_CODE: String = "/login/invite_code_act"
        const val ACT_COUNTRY: String = "/login/country_act"
        const val ACT_FIND_PWD: String = "/login/find_pwd_act"
        const val ACT_REGIST: String = "/login/regist_act"
        /**
         * This holds exactly the same string as ACT_WO_BIND_PHONE, so both names lead to one
         * destination. Editing one of the two strings without the other makes them point to
         * different places.
         */
        const val ACT_BIND_PHONE_NUMBER: String = "/login/bind_phone_act"
        const val ACT_WL_BIND_PHONE: String = "/login/wl_bind_phone_act"
        const val ACT_WR_BIND_PHONE_NUMBER: String = "/login/wr_bind_phone_act"
        /**
         * Unlike its WL, WR, WW and WS siblings, this value carries no prefix in its path. It is
         * the same bind_phone_act string as ACT_BIND_PHONE_NUMBER.
         */
        const val ACT_WO_BIND_PHONE: String = "/login/bind_phone_act"
        const val ACT_WW_BIND_PHONE_NUMBER: String = "/login/ww_bind_phone_act"
        const val ACT_WS_BIND_PHONE: String = "/login/ws_bind_phone_act"
        const val ACT_WL_LOGIN: String = "/login/wl_login_act"
        const val ACT_WL_FORGET: String = "/login/wl_forget_act"
        const val ACT_WS_BIND_EMAIL: String = "/login/ws_bind_email_act"
        const val ACT_WR_LOGIN: String = "/login/wr_login_act"
        const val ACT_WR_FORGET: String = "/login/wr_forget_act"
        const val ACT_WW_LOGIN: String = "/login/ww_login_act"
        const val ACT_WW_FORGET: String = "/login/ww_forget_act"

        /**
         * The WP login screens are listed apart from the block above, but they use the same
         * /login/ first segment.
         */
        const val ACT_WP_LOGIN: String = "/login/wp_login_act"
        const val ACT_WP_FIND_PWD: String = "/login/wp_find_pwd_act"
        const val ACT_WP_REGIST: String = "/login/wp_regist_act"

        //Person
        const val ACT_SETTING: String = "/person/setting_act"
        const val ACT_SETTING_PROTOCOL: String = "/person/setting_protocol_act"
        /**
         * A trailing 2 in a path is part of the key. setting_protocol_act and
         * setting_protocol2_act are separate destinations.
         */
        const val ACT_SETTING_PROTOCOL2: String = "/person/setting_protocol2_act"
        const val ACT_SETTING_ACCOUNT: String = "/person/setting_account_act"
        const val ACT_SETTING_ACCOUNT2: String = "/person/setting_account2_act"
        const val ACT_SETTING_NOTIFY: String = "/person/setting_notify_act"
        const val ACT_SETTING_ABOUT: String = "/person/setting_about_act"
        const val ACT_MINE_PERSON: String = "/person/person_act"
        const val ACT_MINE_MYINFO: String = "/person/myInfo_act"
        const val ACT_MINE_MYINFO_RIDER: String = "/person/myInfo_rider_act"
        const val ACT_MINE_NICK: String = "/person/setNick_act"
        const val ACT_MINE_MALE: String = "/person/setMale_act"
        const val ACT_INVITE_FRIEND: String = "/person/invite_friend_act"
        const val ACT_ADVICE_SET: String = "/person/advice_set_act"
        const val ACT_ADVICE_FB_DETAIL: String = "/person/feedback_detail_act"
        /**
         * This path has no _act suffix, unlike most of its neighbours. The suffix is part of the
         * string, so it must match the registered path as written.
         */
        const val ACT_ADVICE_FB_LIST: String = "/person/feedback_history_list"
        const val ACT_MY_QRCODE: String = "/person/my_qrcode_act"
        const val ACT_NOTIFY_LSIT: String = "/person/notify_list_act"
        const val ACT_INFO_DETAIL: String = "/person/info_detail_act"
        const val ACT_NOTIFY_DETAIL: String = "/person/notify_detail_act"
        /**
         * This sits under the Person heading, yet the path starts with /login/, and so does
         * ACT_RIDER_AUTH_STATUS on the next line.
         */
        const val ACT_SET_PAY_PWD: String = "/login/set_pay_pwd"
        const val ACT_RIDER_AUTH_STATUS: String = "/login/rider_auth_status"
        const val ACT_RIDER_AUTH_INFO: String = "/person/rider_auth_info"
        const val ACT_RIDER_AUTH_INFO2: String = "/person/rider_auth_info2"
        const val ACT_RIDER_AUTH_CAR: String = "/person/rider_auth_car"
        /**
         * These WP screens reuse the /person/ first segment. Only the second segment, such as
         * myInfo_wp_myinfo, separates them from the plain person screens above.
         */
        const val ACT_WP_MYINFO_PAY: String = "/person/myInfo_wp_myinfo"
        const val ACT_WP_AUTH_REALNAME: String = "/person/myInfo_auth_realname"
        const val ACT_WP_ALTER_PHONE: String = "/person/alter_wp_phone"
        const val ACT_WP_ALTER_PAY_PWD: String = "/person/alter_wp_pay_pwd"
        const val ACT_WP_RESET_PAY_PWD: String = "/person/reset_wp_pay_pwd"
        const val ACT_WP_ALTER_LOGIN_PWD: String = "/person/alter_wp_login_pwd"
        const val ACT_WP_ABOUT: String = "/person/wp_about"
        const val ACT_WP_FEEDBACK_SET: String = "/person/wp_feedback_set"
        const val ACT_WP_FB_DETAIL: String = "/person/feedback_wp_detail_act"
        const val ACT_WP_FB_LIST: String = "/person/feedback_wp_history_list"


        //Warehouse
        const val ACT_WW_HOME: String = "/warehouse/home_main"
        /**
         * The warehouse destinations mostly start with /warehouse/. Some second segments, such as
         * life_setting_connect_select_act, repeat names used under other first segments.
         */
        const val ACT_WW_CONVERSATION_LIST: String = "/warehouse/ww_conversation_list"
        const val ACT_WW_MENU_LIST: String = "/warehouse/menu_list2"
        const val ACT_WW_SETTING: String = "/warehouse/setting_ww_act"
        /**
         * The second segment also appears in ACT_WISHONE_LIFE_SETTING_SELECT under /wishone_life/.
         * The first segments differ, so these are two distinct keys.
         */
        const val ACT_WW_SETTING_SELECT: String = "/warehouse/life_setting_connect_select_act"
        const val ACT_WW_ORDER_MANAGE1: String = "/warehouse/ww_order_manage1"
        const val ACT_WW_ORDER_MANAGE2: String = "/warehouse/ww_order_manage2"
        /**
         * This is distinct from ACT_WISHONE_STORE_ORDER_DETAIL because both segments differ:
         * warehouse against wishone_life, and a trailing 2.
         */
        const val ACT_WW_STORE_ORDER_DETAIL: String = "/warehouse/life_store_order_detail2"

        const val ACT_WW_ORDER_LIST: String = "/warehouse/ww_order_list"

        const val ACT_WW_WRITE_OFF: String = "/warehouse/ww_write_off"



        // WishOne
        const val ACT_WS_SETTING_SELECT: String = "/wishone_shop/setting_connect_select_act"
        /**
         * The WishOne block mixes first segments. This one uses /wishone_shop/, the next uses
         * /lib_common/, and ACT_WS_PAY_SETTING uses /person/.
         */
        const val ACT_WS_MSG_CHAT: String = "/wishone_shop/ws_msg_connector"
        const val ACT_WS_COMMON_MSG_CHAT: String = "/lib_common/comm_msg_connector"
        const val ACT_WS_ACT_CHAT: String = "/wishone_shop/ws_act_chat"
        const val ACT_WS_SETTING: String = "/wishone_shop/setting_ws_act"
        const val ACT_WS_PAY_SETTING: String = "/person/setting_ws_pay_act"

        const val ACT_WS_ALTER_PAY_PWD: String = "/person/alter_ws_pay_pwd"
        /**
         * From here on, many constants omit the explicit String type. Kotlin infers String from
         * the literal, so these behave exactly like the typed ones above.
         */
        const val ACT_COMMON_QRCODE = "/lib_common/qrcode"
        /**
         * This sits under the WishOne heading, but the path begins with /deliverbig/, the same
         * segment as the rider screens further down.
         */
        const val ACT_DELIVERY_GIVE_UP = "/deliverbig/give_up_delivery_order"


        const val ACT_WISHONE_HOME = "/wishone_shop/home_shop_act"
        const val ACT_WISHONE_BRAND_INFO = "/wishone_shop/brand_info_detail"
        const val ACT_WISHONE_GOOD_DETAIL = "/wishone_shop/good_detail"
        const val ACT_WISHONE_SHOP_CAR = "/wishone_shop/shop_car"
        const val ACT_WISHONE_ORDER_SURE = "/wishone_shop/order_sure"
        const val ACT_WISHONE_DELIVERY_NUMBER = "/wishone_shop/delivery_number"
        const val ACT_WISHONE_CHECKSTAND_PAY = "/wishone_shop/checkstand_pay"
        const val ACT_WISHONE_SHOP_ORDER_SUCCESS = "/wishone_shop/shop_order_success"
        const val ACT_WISHONE_AFTER_REFUND = "/wishone_shop/after_refund"
        const val ACT_WISHONE_AFTER_TYPE_SELECT = "/wishone_shop/after_type_select"
        const val ACT_WISHONE_REFUND_MODE_SELECT = "/wishone_shop/refund_mode_select"
        const val ACT_WISHONE_MY_ADDRESS = "/wishone_shop/my_address"
        const val ACT_WISHONE_ADD_ADDRESS = "/wishone_shop/add_address"
        const val ACT_WISHONE_AREA_SELECT_LIST = "/wishone_shop/address_select_list"
        const val ACT_WISHONE_CONSULT_LIST = "/wishone_shop/consult_list"
        const val ACT_WISHONE_REMARK_LIST = "/wishone_shop/remark_list"
        /**
         * The second segment matches ACT_WISHONE_LIFE_REMARK_SET's. The first segments,
         * wishone_shop and wishone_life, keep the two keys apart.
         */
        const val ACT_GOOD_REMARK_SET = "/wishone_shop/good_remark_set"
        const val ACT_WISHONE_ORDER_LIST = "/wishone_shop/order_list"
        const val ACT_WISHONE_ORDER_DETAIL = "/wishone_shop/order_detail"
        const val ACT_WISHONE_AFTER_REFUND_DETAIL = "/wishone_shop/after_refund_detail"
        const val ACT_WISHONE_AFTER_REFUND_DETAIL_2 = "/wishone_shop/after_refund_detail_2"
        const val ACT_WISHONE_COLLECT = "/wishone_shop/shop_collect"
        const val ACT_WISHONE_BRAND_GOODS_LIST = "/wishone_shop/brand_goods_list"
        const val ACT_WISHONE_GOODS_LIST = "/wishone_shop/goods_list"
        const val ACT_WISHONE_LOCATION_SELECT_SET = "/wishone_shop/location_select_set"
        const val ACT_WISHONE_MINE_COUPON_LIST = "/wishone_shop/mine_coupon_list"
        const val ACT_WISHONE_HISTORY_COUPON_LIST = "/wishone_shop/history_coupon_list"
        const val ACT_WISHONE_NOFITY_RECHARGE_LIST = "/wishone_shop/notify_recharge_list"
        const val ACT_WISHONE_NOFITY_ORDER_LIST = "/wishone_shop/notify_order_list"
        const val ACT_WISHONE_NOFITY_DELIVERY_LIST = "/wishone_shop/notify_delivery_list"
        const val ACT_WISHONE_LOOK_HISTORY = "/wishone_shop/shop_look_history"
        /**
         * These two have WISHONE names but /person/ paths. The name does not determine which first
         * segment a path uses.
         */
        const val ACT_WISHONE_ALTER_PERSON_INFO = "/person/alter_person_info"
        const val ACT_WISHONE_WR_ALTER_PERSON_INFO = "/person/wr_alter_person_info"
        const val ACT_WISHONE_INDEX_DISCOUNT_LIST = "/wishone_shop/index_discount_list"
        const val ACT_WISHONE_STORE_INDEX = "/wishone_shop/store_index"
        const val ACT_WISHONE_ORDER_DELIVERY_LIST = "/wishone_shop/order_delivery_list"
        const val ACT_WISHONE_INDEX_SEARCH = "/wishone_shop/index_search"
        const val ACT_WISHONE_STORE_CATES = "/wishone_shop/store_cates"
        const val ACT_WISHONE_INDEX_CATES = "/wishone_shop/index_cates"
        const val ACT_WISHONE_SHARE_SET = "/wishone_shop/share_set"
        const val ACT_WISHONE_SHARE_SET2 = "/wishone_shop/share_set2"
        /**
         * Both this and ACT_COMMON_INTEGRAL_LIST end in ws_integral_list, under /wishone_shop/ and
         * /lib_common/ respectively. They are separate keys, and callers must pick the one whose
         * screen is registered.
         */
        const val ACT_WISHONE_INTEGRAL_LIST = "/wishone_shop/ws_integral_list"
        const val ACT_COMMON_INTEGRAL_LIST = "/lib_common/ws_integral_list"


        //WishOne Life
        const val ACT_WISHONE_LIFE_HOME = "/wishone_life/life_home"
        const val ACT_WISHONE_LIFE_CHECKSTAND_PAY = "/wishone_life/life_checkstand_pay"
        const val ACT_WISHONE_STORE_LIST = "/wishone_life/store_list"
        const val ACT_WISHONE_STORE_ABOUT_INFO = "/wishone_life/store_about_info"
        const val ACT_WISHONE_STORE_ABOUT_TIME_INFO = "/wishone_life/store_about_time_info"
        const val ACT_WISHONE_LIFE_REFUND_DETAIL = "/wishone_life/life_after_refund_detail"
        const val ACT_WISHONE_STORE_FOOD_ALBUM = "/wishone_life/store_food_album"
        const val ACT_WISHONE_STORE_ORDER_DETAIL = "/wishone_life/life_store_order_detail"
        const val ACT_WISHONE_FOODS_LIST = "/wishone_life/foods_list"
        const val ACT_WISHONE_FOOD_DETAIL = "/wishone_life/food_detail"
        /**
         * This shares remark_list with ACT_WISHONE_REMARK_LIST. Only the wishone_life first
         * segment makes it a different destination.
         */
        const val ACT_WISHONE_LIFE_REMARK_LIST = "/wishone_life/remark_list"
        const val ACT_WISHONE_RESTAURANT_INDEX = "/wishone_life/restaurant_index"
        const val ACT_OTHER_RESTAURANT_LIST = "/wishone_life/other_restaurant_list"
        const val ACT_WISHONE_RESTAURANT_CATE_LIST = "/wishone_life/restaurant_cate_list"
        const val ACT_WISHONE_RESTAURANT_LIST = "/wishone_life/restaurant_list"
        const val ACT_WISHONE_LIFE_ORDER_SURE = "/wishone_life/life_order_sure"
        const val ACT_WISHONE_LIFE_SHOP_CAR = "/wishone_life/life_shop_car"
        const val ACT_WISHONE_LIFE_ORDER_SUCCESS = "/wishone_life/life_shop_order_success"
        const val ACT_WISHONE_LIFE_ORDER_LIST = "/wishone_life/life_order_list"
        const val ACT_WISHONE_LIFE_REMARK_SET = "/wishone_life/good_remark_set"
        const val ACT_WISHONE_LIFE_COLLECT = "/wishone_life/shop_collect"
        const val ACT_WISHONE_LIFE_MENU_LIST = "/wishone_life/menu_list"
        const val ACT_WISHONE_LIFE_NOFITY_RECHARGE_LIST = "/wishone_life/notify_recharge_list"
        const val ACT_WISHONE_LIFE_NOFITY_ORDER_LIST = "/wishone_life/notify_order_list"
        const val ACT_WISHONE_LIFE_NOFITY_DELIVERY_LIST = "/wishone_life/notify_delivery_list"
        const val ACT_WISHONE_LIFE_LOOK_HISTORY = "/wishone_life/shop_look_history"
        const val ACT_WISHONE_LIFE_INDEX_SEARCH = "/wishone_life/index_search"
        /**
         * The setting screens use the name prefix plus _act, as in setting_wl_act, following the
         * pattern of setting_ws_act and setting_ww_act.
         */
        const val ACT_WL_SETTING: String = "/wishone_life/setting_wl_act"
        const val ACT_WISHONE_LIFE_SETTING_SELECT: String = "/wishone_life/life_setting_connect_select_act"


        //WishRider
        const val ACT_DELIVERBIG_HOME = "/deliverbig/home"
        const val ACT_DELIVERBIG_AUTH = "/deliverbig/auth"
        const val ACT_DELIVERBIG_TROUBLE_TYPE = "/deliverbig/trouble_type"
        const val ACT_DELIVERBIG_TROUBLE_CHECK_IN = "/deliverbig/trouble_check_in"
        const val ACT_DELIVERBIG_PKG_CHARGE = "/deliverbig/pkg_charge"
        /**
         * This path starts with /deliverybig/, not /deliverbig/. ACT_RIDER_DELIVERY_PAY_CARD,
         * ACT_RIDER_DELIVERY_PAY_CASH and ACT_DELIVERBIG_COUNT_STATISTICS2 do the same. As
         * strings, the two spellings never match each other.
         */
        const val ACT_DELIVERBIG_MONTH_COUNT = "/deliverybig/month_count"
        const val ACT_DELIVERBIG_SEND_DETAIL = "/deliverbig/send_detail"
        const val ACT_DELIVERBIG_GOODS_INFO = "/deliverbig/goods_info"
        const val ACT_DELIVERBIG_GOODS_INFO2 = "/deliverbig/goods_info2"
        const val ACT_DELIVERBIG_SEND_RECV = "/deliverbig/send_recv"
        const val ACT_DELIVERBIG_SEND_RECV_DETAIL = "/deliverbig/send_recv_detail"
        const val ACT_DELIVERBIG_PKG_PATH = "/deliverbig/search_pkg_path"
        const val ACT_DELIVERBIG_SEND_PERSON_INFO = "/deliverbig/send_person_info"
        /**
         * This path has three segments, /deliverbig/notify/list, whereas most values here have
         * two. ACT_DELIVERBIG_NOTIFY_DETAIL and ACT_DELIVERBIG_CONTRABAND_LIST share this shape.
         */
        const val ACT_DELIVERBIG_NOTIFY_LIST = "/deliverbig/notify/list"
        const val ACT_DELIVERBIG_NOTIFY_DETAIL = "/deliverbig/notify/detail"
        const val ACT_RIDER_DELIVERY_PAY_CARD = "/deliverybig/delivery_pay_card"
        const val ACT_RIDER_DELIVERY_PAY_CASH = "/deliverybig/delivery_pay_cash"
        const val ACT_DELIVERBIG_CONTRABAND_LIST = "/deliverbig/contraband/list"
        const val ACT_DELIVERY_INFO = "/deliverbig/send_delivery_info"
        const val ACT_DELIVERY_ABNORMAL_OPT = "/deliverbig/abnormal_delivery_opt"

        /**
         * These four service screens have WISHONE names but live under /lib_common/. The FAQ
         * variants differ only by their numeric or info suffix.
         */
        const val ACT_WISHONE_SERVICE_PROV = "/lib_common/shop_service_prov"
        const val ACT_WISHONE_SERVICE_PROV_FAQ1 = "/lib_common/shop_service_prov_faq1"
        const val ACT_WISHONE_SERVICE_PROV_FAQ2 = "/lib_common/shop_service_prov_faq2"
        const val ACT_WISHONE_SERVICE_PROV_INFO = "/lib_common/shop_service_prov_faq_info"
        /**
         * This is a life-module path placed between rider and common constants. Its position in
         * the list has no effect, since each constant stands alone.
         */
        const val ACT_WISHONE_LIFE_ALL_CITY_ADDRESS = "/wishone_life/all_city_address"


        /**
         * The scan, delivery-count and sign entries use three different first segments:
         * deliverbig, person and deliverbig.
         */
        const val ACT_DELIVERBIG_SCAN = "/deliverbig/scan"

        const val ACT_PERSON_DELIVERY_COUNT = "/person/delivery_count"

        const val ACT_DELIVERBIG_SIGN = "/deliverbig/sign"

        //Chat
        const val ACT_COMMON_CHAT_PHOTO_VIEWER = "/lib_common/comm_chat_photo_viewer"

        //Policy
        const val ACT_COMMON_POLICY: String = "/person/setting_common_policy"

        /**
         * ACT_COMMON_PHOTO_VIEWER and ACT_COMMON_CHAT_PHOTO_VIEWER above are separate keys. Their
         * second segments are comm_photo_viewer and comm_chat_photo_viewer.
         */
        const val ACT_COMMON_PHOTO_VIEWER: String = "/lib_common/comm_photo_viewer"

        const val ACT_COMMON_WEB_CONTENT: String = "/lib_common/web_content_act"

        /**
         * The two count-statistics constants differ in more than the trailing 2. The first is
         * under /person/ and the second under /deliverybig/.
         */
        const val ACT_DELIVERBIG_COUNT_STATISTICS: String = "/person/count_statistics"
        const val ACT_DELIVERBIG_COUNT_STATISTICS2: String = "/deliverybig/count_statistics2"

        // ======== WishPay ========
        const val ACT_PAY_HOME: String = "/wspay/home_main"

        /**
         * These common payment screens sit under /lib_common/. Their WishPay counterparts further
         * down use /wspay/, for example bank_bill_list against bank_wsbill_list.
         */
        const val ACT_COMMON_BILL_LIST: String = "/lib_common/bank_wsbill_list"
        const val ACT_COMMON_WSRECHARGE_LIST: String = "/lib_common/bank_wsrecharge_list"
        const val ACT_COMMON_ADD_INVOICE: String = "/lib_common/add_invoice"
        const val ACT_COMMON_INVOICE_LIST: String = "/lib_common/invoice_list"
        const val ACT_COMMON_INVOICE_LIST_ELEC: String = "/lib_common/invoice_list_elec"
        const val ACT_COMMON_BILL_WS_DETAIL: String = "/lib_common/bank_bill_ws_detail"
        const val ACT_COMMON_RECHARGE_WS_DETAIL: String = "/lib_common/bank_recharge_ws_detail"
        const val ACT_COMMON_TRANSFER_ACCOUNT: String = "/lib_common/bank_transfer_account"
        const val ACT_COMMON_CREDIT_CARD_LIST: String = "/lib_common/credit_card_list"
        /**
         * This is named WISHONE but, like the rest of this block, its path is under /lib_common/.
         */
        const val ACT_WISHONE_CREDIT_PAY: String = "/lib_common/credit_pay"
        const val ACT_COMMON_CARD_PAY_LIST: String = "/lib_common/card_pay_list"
        const val ACT_WISHONE_CREDIT_PAY_ADD: String = "/lib_common/credit_pay_add"
        const val ACT_COMMON_DEPOSIT_ADD: String = "/lib_common/bank_deposit_add"
        const val ACT_COMMON_RECHARGE_ADD: String = "/lib_common/bank_recharge_add"
        /**
         * This has the same second segment, bank_add_card, as ACT_ADD_BANK_CARD on the next line.
         * The lib_common and wspay first segments make them two destinations.
         */
        const val ACT_COMMON_ADD_BANK_CARD: String = "/lib_common/bank_add_card"
        const val ACT_ADD_BANK_CARD: String = "/wspay/bank_add_card"
        const val ACT_COMMON_WISHONE_PAY: String = "/lib_common/wishone_pay"
        const val ACT_COMMON_ACT_CHAT: String = "/lib_common/comm_common_act_chat"
        const val ACT_CREDIT_PAY_DETAIL: String = "/lib_common/credit_pay_detail"
        const val ACT_COMMON_WSBANK_CARD_LIST: String = "/lib_common/wsbank_card_list"

        /**
         * bank_card_list here is not the same as wsbank_card_list in ACT_COMMON_WSBANK_CARD_LIST.
         * The ws inside the second segment changes the key.
         */
        const val ACT_BANK_CARD_LIST: String = "/wspay/bank_card_list"
        const val ACT_BILL_LIST: String = "/wspay/bank_bill_list"
        const val ACT_BILL_DETAIL: String = "/wspay/bank_bill_detail"
        const val ACT_RECHARGE: String = "/wspay/bank_recharge"
        const val ACT_DEPOSIT_RECHARGE: String = "/wspay/bank_deposit_recharge"

        /**
         * The laibu viewers and pictures use a /yingmodule/ first segment. ACT_LAIBU_MY_QRCODE has
         * no laibu in its path.
         */
        const val ACT_LAIBU_PDF_VIEWER: String = "/yingmodule/laibu_pdf_viewer"

        /**
         * The password and version screens under /person/ come in plain and wr variants, such as
         * alter_pwd against alter_wr_pwd and version_info against wr_version_info.
         */
        const val ACT_PERSON_ALTER_PWD = "/person/alter_pwd"
        const val ACT_PERSON_VERSION_INFO = "/person/version_info"

        /**
         * The notice, help and pay-detail destinations continue the /wspay/ group, although they
         * are listed after unrelated person and yingmodule entries.
         */
        const val ACT_NOTICE_LIST = "/wspay/bank_notice_list"
        const val ACT_HELP_LIST = "/wspay/bank_help_list"
        const val ACT_HELP_DETAIL = "/wspay/bank_help_detail"
        const val ACT_PAY_DETAIL = "/wspay/pay_detail"

        /**
         * The rider password screen uses /person/, not /deliverbig/, even though ACT_WR_SETTING
         * below is under /deliverbig/.
         */
        const val ACT_WR_ALTER_PWD = "/person/alter_wr_pwd"

        // ====== WishRider =========================
        const val ACT_WR_SETTING = "/deliverbig/setting_wr_act"
        /**
         * The WishRider heading again mixes segments. Settings is under /deliverbig/, while
         * version info and cash delivery are under /person/.
         */
        const val ACT_WR_VERSION_INFO = "/person/wr_version_info"

        /**
         * cash_delivery_set has no wr in its path, although the constant name carries the WR
         * prefix.
         */
        const val ACT_WR_CASH_DELIVERY_SET = "/person/cash_delivery_set"

        /**
         * These yingmodule constants declare String explicitly and ACT_LAIBU_MY_QRCODE does too.
         * Typed or inferred, the constants compile the same way.
         */
        const val ACT_LAIBU_EXAMPLE_PIC: String = "/yingmodule/laibu_example_pic"
        const val ACT_LAIBU_MY_QRCODE: String = "/yingmodule/my_qrcode"
        const val ACT_LAIBU_GIF_VIEWER: String = "/yingmodule/laibu_gif_viewer"


    }
}
