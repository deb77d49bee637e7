package cn.jiguang.demo;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static int back_iv_drawable = 2130968646;
        public static int divider_color = 2130968887;
        public static int divider_height = 2130968888;
        public static int divider_margin_left = 2130968889;
        public static int divider_margin_right = 2130968890;
        public static int has_status_bar = 2130969022;
        public static int left_layout_padding_left = 2130969170;
        public static int right_layout_padding_right = 2130969374;
        public static int show_back_iv = 2130969460;
        public static int status_bar_color = 2130969498;
        public static int status_bar_height = 2130969499;
        public static int title_bar_color = 2130969614;
        public static int title_bar_height = 2130969615;
        public static int title_gravity = 2130969616;
        public static int title_left_margin_left = 2130969617;
        public static int title_right_margin_right = 2130969618;
        public static int title_root_color = 2130969619;
        public static int title_text = 2130969620;
        public static int title_text_color = 2130969621;
        public static int title_text_size = 2130969622;
    }

    public static final class color {
        private color() {}

        public static int colorAccent = 2131099716;
        public static int colorPrimary = 2131099717;
        public static int colorPrimaryDark = 2131099718;
        public static int color_bg = 2131099746;
        public static int color_line = 2131099770;
        public static int color_push_divider = 2131099771;
        public static int color_push_info = 2131099772;
        public static int color_push_text = 2131099773;
        public static int color_slide = 2131099774;
        public static int color_tab_select = 2131099775;
        public static int color_tab_unselect = 2131099776;
        public static int color_text = 2131099777;
        public static int color_top_divider = 2131099778;
        public static int color_top_info = 2131099779;
        public static int color_top_text = 2131099780;
        public static int d_color_tab_selector = 2131099787;
        public static int toast_bg = 2131100161;
    }

    public static final class dimen {
        private dimen() {}

        public static int fab_margin = 2131165377;
    }

    public static final class drawable {
        private drawable() {}

        public static int d_back_icon = 2131230908;
        public static int d_gray_back = 2131230909;
        public static int d_ic_appkey = 2131230910;
        public static int d_ic_bottom_btn_shadow = 2131230911;
        public static int d_ic_deviceid = 2131230912;
        public static int d_ic_imei = 2131230913;
        public static int d_ic_info = 2131230914;
        public static int d_ic_logo = 2131230915;
        public static int d_ic_toast_ok = 2131230916;
        public static int d_ic_toast_other = 2131230917;
        public static int d_ic_version = 2131230918;
        public static int d_main_slide_bg = 2131230919;
        public static int d_main_slide_press = 2131230920;
        public static int d_press_ripple = 2131230921;
        public static int d_press_ripple_other = 2131230922;
        public static int d_shape_btn = 2131230923;
        public static int d_shape_main_bg = 2131230924;
        public static int d_shape_toast_bg = 2131230925;
        public static int d_tab_home_normal = 2131230926;
        public static int d_tab_home_pressed = 2131230927;
        public static int d_tab_info_normal = 2131230928;
        public static int d_tab_info_pressed = 2131230929;
        public static int d_tab_info_selector = 2131230930;
        public static int d_tab_main_selector = 2131230931;
        public static int d_white_ripple = 2131230932;
        public static int ic_launcher = 2131231047;
        public static int ic_launcher_background = 2131231048;
        public static int ic_launcher_foreground = 2131231049;
        public static int jpush_btn_bg_green_playable = 2131231092;
        public static int jpush_btn_blue_bg = 2131231093;
        public static int jpush_btn_grey_bg = 2131231094;
        public static int jpush_cancel_btn_bg = 2131231095;
        public static int jpush_close = 2131231096;
        public static int jpush_contain_bg = 2131231097;
        public static int jpush_demo_adv_alias = 2131231098;
        public static int jpush_demo_adv_arrow_down = 2131231099;
        public static int jpush_demo_adv_arrow_right = 2131231100;
        public static int jpush_demo_adv_date = 2131231101;
        public static int jpush_demo_adv_mn = 2131231102;
        public static int jpush_demo_adv_styles = 2131231103;
        public static int jpush_demo_adv_styles_activate = 2131231104;
        public static int jpush_demo_adv_time = 2131231105;
        public static int jpush_demo_arrow = 2131231106;
        public static int jpush_demo_back = 2131231107;
        public static int jpush_demo_btn_off = 2131231108;
        public static int jpush_demo_btn_on = 2131231109;
        public static int jpush_demo_dialog_v_bg = 2131231110;
        public static int jpush_demo_ic_info = 2131231111;
        public static int jpush_demo_main_logo = 2131231112;
        public static int jpush_demo_push_add = 2131231113;
        public static int jpush_demo_push_edit = 2131231114;
        public static int jpush_demo_push_tag = 2131231115;
        public static int jpush_demo_push_tip = 2131231116;
        public static int jpush_demo_push_warn = 2131231117;
        public static int jpush_demo_push_x = 2131231118;
        public static int jpush_demo_selector_push_dialog = 2131231119;
        public static int jpush_demo_selector_switch_btn = 2131231120;
        public static int jpush_demo_shape_edit_btn = 2131231121;
        public static int jpush_demo_shape_normal_btn = 2131231122;
        public static int jpush_demo_shape_push_btn = 2131231123;
        public static int jpush_demo_shape_push_dialog = 2131231124;
        public static int jpush_demo_shape_push_dialog_error = 2131231125;
        public static int jpush_demo_shape_push_tip = 2131231126;
        public static int jpush_ic_action_close = 2131231127;
        public static int jpush_ic_action_close2 = 2131231128;
        public static int jpush_ic_richpush_actionbar_back = 2131231129;
        public static int jpush_ic_richpush_actionbar_divider = 2131231130;
        public static int jpush_interstitial_bg = 2131231131;
        public static int jpush_notification_icon = 2131231132;
        public static int jpush_richpush_btn_selector = 2131231133;
        public static int jpush_richpush_progressbar = 2131231134;
    }

    public static final class id {
        private id() {}

        public static int action_settings = 2131296328;
        public static int actionbarLayoutId = 2131296330;
        public static int banner = 2131296360;
        public static int banner_content = 2131296361;
        public static int bg_view = 2131296369;
        public static int btn_cancel = 2131296386;
        public static int btn_countdown = 2131296388;
        public static int btn_ok = 2131296398;
        public static int btn_one = 2131296399;
        public static int btn_parent_view = 2131296401;
        public static int btn_two = 2131296410;
        public static int center = 2131296437;
        public static int content_view = 2131296478;
        public static int countdown_container = 2131296482;
        public static int divider = 2131296551;
        public static int divider2 = 2131296552;
        public static int divider_2 = 2131296553;
        public static int divider_add_actions = 2131296554;
        public static int divider_alias = 2131296555;
        public static int divider_basic = 2131296556;
        public static int divider_bottom_appkey = 2131296557;
        public static int divider_bottom_did = 2131296558;
        public static int divider_bottom_imei = 2131296559;
        public static int divider_bottom_version = 2131296560;
        public static int divider_custom = 2131296561;
        public static int divider_date = 2131296562;
        public static int divider_mn = 2131296563;
        public static int divider_styles = 2131296564;
        public static int divider_tag = 2131296565;
        public static int divider_time = 2131296566;
        public static int download_success_size = 2131296569;
        public static int et_input = 2131296599;
        public static int frame = 2131296634;
        public static int group_tag_1 = 2131296647;
        public static int icon = 2131296667;
        public static int image = 2131296677;
        public static int image_close = 2131296681;
        public static int image_only = 2131296684;
        public static int image_small = 2131296686;
        public static int imgRichpushBtnBack = 2131296688;
        public static int imgView = 2131296690;
        public static int img_bottom_close = 2131296691;
        public static int img_top_close = 2131296693;
        public static int input_container = 2131296697;
        public static int iv = 2131296705;
        public static int iv_appkey_copy = 2131296713;
        public static int iv_back = 2131296715;
        public static int iv_did_copy = 2131296717;
        public static int iv_icon = 2131296721;
        public static int iv_imei_copy = 2131296722;
        public static int iv_info = 2131296723;
        public static int iv_pkg_copy = 2131296724;
        public static int iv_tip = 2131296727;
        public static int iv_top = 2131296728;
        public static int iv_x = 2131296729;
        public static int jad_action = 2131296730;
        public static int jad_desc = 2131296731;
        public static int jad_download_size = 2131296732;
        public static int jad_download_status = 2131296733;
        public static int jad_download_success = 2131296734;
        public static int jad_download_success_status = 2131296735;
        public static int jad_download_text = 2131296736;
        public static int jad_icon = 2131296737;
        public static int jad_root_view = 2131296738;
        public static int layout_bg = 2131296754;
        public static int layout_left = 2131296756;
        public static int layout_right = 2131296758;
        public static int layout_root = 2131296759;
        public static int layout_title = 2131296761;
        public static int layout_version_2 = 2131296762;
        public static int left = 2131296763;
        public static int line1 = 2131296769;
        public static int line2 = 2131296770;
        public static int m_icon = 2131296803;
        public static int m_text = 2131296804;
        public static int m_title = 2131296805;
        public static int margeview = 2131296806;
        public static int msg = 2131296849;
        public static int popLayoutId = 2131296918;
        public static int pushPrograssBar = 2131296932;
        public static int push_notification_banner_icon = 2131296944;
        public static int push_notification_banner_img = 2131296945;
        public static int push_notification_banner_layout = 2131296946;
        public static int push_notification_big_icon = 2131296947;
        public static int push_notification_content = 2131296948;
        public static int push_notification_content_one_line = 2131296949;
        public static int push_notification_date = 2131296950;
        public static int push_notification_dot = 2131296951;
        public static int push_notification_fb_content = 2131296952;
        public static int push_notification_fb_content_no_like1 = 2131296953;
        public static int push_notification_fb_content_no_like2 = 2131296954;
        public static int push_notification_fb_content_no_like3 = 2131296955;
        public static int push_notification_fb_content_no_like4 = 2131296956;
        public static int push_notification_for_bottom_margin = 2131296957;
        public static int push_notification_header_expand = 2131296958;
        public static int push_notification_header_neg_fb = 2131296959;
        public static int push_notification_layout_lefttop = 2131296960;
        public static int push_notification_layout_time = 2131296961;
        public static int push_notification_main_layout = 2131296962;
        public static int push_notification_null = 2131296963;
        public static int push_notification_small_icon = 2131296964;
        public static int push_notification_style_1 = 2131296965;
        public static int push_notification_style_1_banner_icon = 2131296966;
        public static int push_notification_style_1_big_icon = 2131296967;
        public static int push_notification_style_1_content = 2131296968;
        public static int push_notification_style_1_date = 2131296969;
        public static int push_notification_style_1_main_layout = 2131296970;
        public static int push_notification_style_1_title = 2131296971;
        public static int push_notification_style_default = 2131296972;
        public static int push_notification_sub_title = 2131296973;
        public static int push_notification_title = 2131296974;
        public static int push_root_view = 2131296978;
        public static int right = 2131297005;
        public static int rlRichpushTitleBar = 2131297014;
        public static int shadow_view = 2131297055;
        public static int status_bar = 2131297095;
        public static int statusbarutil_fake_status_bar_view = 2131297098;
        public static int statusbarutil_translucent_view = 2131297099;
        public static int tabLayout = 2131297113;
        public static int tag_container = 2131297120;
        public static int tag_recycle_view = 2131297124;
        public static int text = 2131297150;
        public static int text_content = 2131297165;
        public static int text_title = 2131297169;
        public static int time = 2131297177;
        public static int tip = 2131297179;
        public static int title = 2131297180;
        public static int title_back = 2131297183;
        public static int title_bar = 2131297184;
        public static int toggle = 2131297186;
        public static int tv = 2131297201;
        public static int tvRichpushTitle = 2131297217;
        public static int tv_add_tag = 2131297219;
        public static int tv_adv = 2131297220;
        public static int tv_alias = 2131297222;
        public static int tv_appKey = 2131297223;
        public static int tv_appKey_text = 2131297224;
        public static int tv_cancel = 2131297225;
        public static int tv_complete = 2131297227;
        public static int tv_desc = 2131297231;
        public static int tv_did = 2131297233;
        public static int tv_did_text = 2131297234;
        public static int tv_edit = 2131297236;
        public static int tv_edit_alias = 2131297237;
        public static int tv_edit_alias_empty = 2131297238;
        public static int tv_edit_mn = 2131297239;
        public static int tv_edit_mn_empty = 2131297240;
        public static int tv_id = 2131297247;
        public static int tv_imei = 2131297248;
        public static int tv_imei_text = 2131297249;
        public static int tv_mn = 2131297251;
        public static int tv_notify = 2131297253;
        public static int tv_ok = 2131297254;
        public static int tv_online = 2131297255;
        public static int tv_pkg = 2131297258;
        public static int tv_push_accept_date = 2131297262;
        public static int tv_push_accept_date_edit = 2131297263;
        public static int tv_push_accpet_time = 2131297264;
        public static int tv_push_accpet_time_divider = 2131297265;
        public static int tv_push_accpet_time_edit_end = 2131297266;
        public static int tv_push_accpet_time_edit_start = 2131297267;
        public static int tv_rid = 2131297269;
        public static int tv_rid_desc = 2131297270;
        public static int tv_styles = 2131297274;
        public static int tv_styles_activate_add_actions = 2131297275;
        public static int tv_styles_activate_basic = 2131297276;
        public static int tv_styles_activate_custom = 2131297277;
        public static int tv_styles_add_actions = 2131297278;
        public static int tv_styles_basic = 2131297279;
        public static int tv_styles_custom = 2131297280;
        public static int tv_styles_number_add_actions = 2131297281;
        public static int tv_styles_number_basic = 2131297282;
        public static int tv_styles_number_custom = 2131297283;
        public static int tv_tag = 2131297285;
        public static int tv_text = 2131297286;
        public static int tv_tip = 2131297287;
        public static int tv_tip_styles = 2131297288;
        public static int tv_title = 2131297289;
        public static int tv_top = 2131297290;
        public static int tv_top_2 = 2131297291;
        public static int tv_version = 2131297293;
        public static int tv_version_text = 2131297294;
        public static int v21 = 2131297307;
        public static int v_bg = 2131297308;
        public static int viewPager = 2131297318;
        public static int webview = 2131297337;
        public static int wvPopwin = 2131297342;
    }

    public static final class layout {
        private layout() {}

        public static int activity_web_view = 2131492912;
        public static int d_activity_main = 2131492925;
        public static int d_content_main = 2131492926;
        public static int d_dialog_msg = 2131492927;
        public static int d_dialog_two_button = 2131492928;
        public static int d_fragment_appinfo = 2131492929;
        public static int d_tab_layout = 2131492930;
        public static int d_title_layout = 2131492931;
        public static int d_toast_customs = 2131492932;
        public static int jpush_banner = 2131493021;
        public static int jpush_demo_activity_push = 2131493022;
        public static int jpush_demo_activity_push_adv = 2131493023;
        public static int jpush_demo_customer_notitfication_layout = 2131493024;
        public static int jpush_demo_customer_notitfication_layout_one = 2131493025;
        public static int jpush_demo_dialog_push_add = 2131493026;
        public static int jpush_demo_layout_add = 2131493027;
        public static int jpush_demo_layout_text = 2131493028;
        public static int jpush_full = 2131493029;
        public static int jpush_interstitial = 2131493030;
        public static int jpush_popwin_layout = 2131493031;
        public static int jpush_webview_layout = 2131493032;
        public static int push_download_notification_layout = 2131493108;
        public static int push_notification = 2131493111;
        public static int push_notification_large = 2131493112;
        public static int push_notification_middle = 2131493113;
    }

    public static final class menu {
        private menu() {}

        public static int menu_main = 2131558401;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131623968;
        public static int ic_launcher_round = 2131623969;
    }

    public static final class string {
        private string() {}

        public static int action_settings = 2131820572;
        public static int appKey = 2131820576;
        public static int desc = 2131820968;
        public static int desc_2 = 2131820969;
        public static int deviceid = 2131820970;
        public static int first_fragment_label = 2131821025;
        public static int hello_first_fragment = 2131821028;
        public static int hello_second_fragment = 2131821029;
        public static int imei = 2131821092;
        public static int jg_channel_name_p_default = 2131821100;
        public static int jg_channel_name_p_high = 2131821101;
        public static int jg_channel_name_p_low = 2131821102;
        public static int jg_channel_name_p_min = 2131821103;
        public static int next = 2131821182;
        public static int pkg = 2131821211;
        public static int previous = 2131821212;
        public static int push = 2131821220;
        public static int second_fragment_label = 2131821266;
        public static int tab_info = 2131821538;
        public static int tab_main = 2131821539;
        public static int text_info = 2131821543;
        public static int toast_copy_ok = 2131821564;
        public static int toast_modify_ok = 2131821565;
        public static int version = 2131821577;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2131886093;
        public static int AppTheme_NoActionBar = 2131886094;
        public static int CustomDialog = 2131886324;
        public static int JPushTheme = 2131886334;
        public static int MyDialogStyle = 2131886345;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] TitleLayout = {
            2130968646, 2130968887, 2130968888, 2130968889, 2130968890, 2130969022,
            2130969170, 2130969374, 2130969460, 2130969498, 2130969499, 2130969614,
            2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620,
            2130969621, 2130969622
        };
        public static int TitleLayout_back_iv_drawable = 0;
        public static int TitleLayout_divider_color = 1;
        public static int TitleLayout_divider_height = 2;
        public static int TitleLayout_divider_margin_left = 3;
        public static int TitleLayout_divider_margin_right = 4;
        public static int TitleLayout_has_status_bar = 5;
        public static int TitleLayout_left_layout_padding_left = 6;
        public static int TitleLayout_right_layout_padding_right = 7;
        public static int TitleLayout_show_back_iv = 8;
        public static int TitleLayout_status_bar_color = 9;
        public static int TitleLayout_status_bar_height = 10;
        public static int TitleLayout_title_bar_color = 11;
        public static int TitleLayout_title_bar_height = 12;
        public static int TitleLayout_title_gravity = 13;
        public static int TitleLayout_title_left_margin_left = 14;
        public static int TitleLayout_title_right_margin_right = 15;
        public static int TitleLayout_title_root_color = 16;
        public static int TitleLayout_title_text = 17;
        public static int TitleLayout_title_text_color = 18;
        public static int TitleLayout_title_text_size = 19;
    }

    public static final class xml {
        private xml() {}

        public static int jpush_file_paths = 2132017157;
        public static int network_security_config = 2132017159;
    }
}
