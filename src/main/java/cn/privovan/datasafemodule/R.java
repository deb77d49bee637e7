package cn.privovan.datasafemodule;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int slide_in_top = 2130772024;
        public static int slide_out_top = 2130772025;

        private anim() {
        }
    }

    public static final class color {
        public static int btncolor1 = 2131099698;
        public static int color_1f1f1f = 2131099719;
        public static int color_2778ff = 2131099721;
        public static int color_2a5863 = 2131099722;
        public static int color_2c5962 = 2131099723;
        public static int color_332f51ff = 2131099724;
        public static int color_333333 = 2131099725;
        public static int color_339ab8a2 = 2131099726;
        public static int color_3C3C3C = 2131099727;
        public static int color_3eadff = 2131099728;
        public static int color_555555 = 2131099730;
        public static int color_666666 = 2131099731;
        public static int color_747FA6 = 2131099732;
        public static int color_87ad91 = 2131099734;
        public static int color_888888 = 2131099735;
        public static int color_95abb1 = 2131099736;
        public static int color_999999 = 2131099737;
        public static int color_9ab8a2 = 2131099738;
        public static int color_a2a3a8 = 2131099740;
        public static int color_a59ab8a2 = 2131099741;
        public static int color_adadad = 2131099742;
        public static int color_b22778ff = 2131099743;
        public static int color_bbbbbb = 2131099744;
        public static int color_bfbfbf = 2131099745;
        public static int color_c0c0c0 = 2131099747;
        public static int color_c8c8c8 = 2131099748;
        public static int color_cbcbcb = 2131099749;
        public static int color_cecece = 2131099750;
        public static int color_d8d8d8 = 2131099751;
        public static int color_d9d9d9 = 2131099752;
        public static int color_e1e1e1 = 2131099753;
        public static int color_e5e5e5 = 2131099754;
        public static int color_eaeaea = 2131099755;
        public static int color_eeeeee = 2131099756;
        public static int color_f5f5f5 = 2131099757;
        public static int color_f5f5f8 = 2131099758;
        public static int color_f5f5f9 = 2131099759;
        public static int color_f6f7f9 = 2131099760;
        public static int color_fc2e68 = 2131099763;
        public static int color_ff3141 = 2131099765;
        public static int color_ff333333 = 2131099766;
        public static int color_ff5650 = 2131099767;
        public static int color_ffa900 = 2131099768;
        public static int color_ffd400 = 2131099769;
        public static int d2f51ff = 2131099786;
        public static int purple_200 = 2131099977;
        public static int purple_500 = 2131099978;
        public static int purple_700 = 2131099979;
        public static int s00b0f0 = 2131099986;
        public static int s09af50 = 2131099991;
        public static int s191919 = 2131099996;
        public static int s199dfe = 2131099997;
        public static int s2778FF = 2131100000;
        public static int s2F51FF = 2131100004;
        public static int s2f51ff = 2131100005;
        public static int s33989898 = 2131100008;
        public static int s3B49EE = 2131100010;
        public static int s3EADFF = 2131100012;
        public static int s499dfc = 2131100018;
        public static int s4b6b99 = 2131100019;
        public static int s4db400 = 2131100021;
        public static int s60333333 = 2131100024;
        public static int s617eb6 = 2131100026;
        public static int s696969 = 2131100031;
        public static int s7f9ab8a2 = 2131100038;
        public static int s807f80 = 2131100040;
        public static int s87ad91 = 2131100041;
        public static int s888888 = 2131100042;
        public static int s993b49ee = 2131100045;
        public static int s999999 = 2131100047;
        public static int sC05719 = 2131100051;
        public static int sbababa = 2131100062;
        public static int scf102c = 2131100068;
        public static int sdee1e6 = 2131100071;
        public static int sdf5262 = 2131100072;
        public static int se3e3e3 = 2131100073;
        public static int se9e9e9 = 2131100074;
        public static int seff0ef = 2131100083;
        public static int selector_vercode_text = 2131100098;
        public static int sf1f1f1 = 2131100101;
        public static int sf64112 = 2131100106;
        public static int sf6f6f6 = 2131100107;
        public static int sf8d655 = 2131100110;
        public static int sf9f9f9 = 2131100114;
        public static int sfa4556 = 2131100115;
        public static int sfce4d5 = 2131100116;
        public static int sfd0000 = 2131100117;
        public static int sfd4352 = 2131100118;
        public static int sfd7c82 = 2131100119;
        public static int sfdece9 = 2131100121;
        public static int sfed065 = 2131100124;
        public static int sfed165 = 2131100125;
        public static int sffd501 = 2131100132;
        public static int sffdb69 = 2131100133;
        public static int sffe4e4 = 2131100134;
        public static int sffe9e9 = 2131100135;
        public static int sffece9 = 2131100136;
        public static int sffecec = 2131100137;
        public static int stextcolor1 = 2131100145;
        public static int teal_200 = 2131100154;
        public static int teal_400 = 2131100155;
        public static int teal_700 = 2131100156;
        public static int white = 2131100171;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165268;
        public static int activity_vertical_margin = 2131165269;
        public static int app_bar_height = 2131165270;
        public static int fab_margin = 2131165377;
        public static int nav_header_height = 2131165640;
        public static int nav_header_vertical_spacing = 2131165641;
        public static int size_11 = 2131165671;
        public static int size_12 = 2131165672;
        public static int size_13 = 2131165673;
        public static int size_14 = 2131165674;
        public static int size_15 = 2131165675;
        public static int size_16 = 2131165676;
        public static int size_20 = 2131165677;
        public static int size_22 = 2131165678;
        public static int size_28 = 2131165679;
        public static int text_margin = 2131165706;
        public static int titleSize = 2131165710;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ai = 2131230820;
        public static int bottom_sheet_bg = 2131230831;
        public static int bottom_sheet_title_bar = 2131230832;
        public static int click_notify_bg = 2131230900;
        public static int click_upload_bg = 2131230901;
        public static int filelist_area_bg = 2131231041;
        public static int folder_area_bg = 2131231042;
        public static int ic_launcher_background = 2131231048;
        public static int ic_no_verified = 2131231054;
        public static int ic_verified = 2131231055;
        public static int icon_delete = 2131231058;
        public static int icon_down_arrow = 2131231059;
        public static int icon_excel = 2131231060;
        public static int icon_fullscreen = 2131231061;
        public static int icon_grant = 2131231062;
        public static int icon_move_file_to = 2131231063;
        public static int icon_open_folder = 2131231065;
        public static int icon_other = 2131231066;
        public static int icon_pdf = 2131231067;
        public static int icon_pic = 2131231068;
        public static int icon_pptx = 2131231069;
        public static int icon_privilege_detail = 2131231070;
        public static int icon_rename = 2131231071;
        public static int icon_right_arrow = 2131231072;
        public static int icon_share_to = 2131231073;
        public static int icon_up_arrow = 2131231074;
        public static int icon_video = 2131231075;
        public static int icon_word = 2131231078;
        public static int item_checked = 2131231089;
        public static int item_file_bg = 2131231090;
        public static int item_org_bg = 2131231091;
        public static int main_btn_bg = 2131231135;
        public static int mask_bg_bottom = 2131231137;
        public static int more_point = 2131231149;
        public static int no_login_notice = 2131231161;
        public static int sel_bar_bg = 2131231194;
        public static int shape_file_status_bg = 2131231254;
        public static int shape_org_status = 2131231259;
        public static int top_drop_down_bg = 2131231403;

        private drawable() {
        }
    }

    public static final class id {
        public static int appbar = 2131296351;
        public static int bt_make = 2131296374;
        public static int bt_scan = 2131296375;
        public static int btnPickPhoto = 2131296382;
        public static int btnWeChatQRCode = 2131296384;
        public static int btn_grant = 2131296393;
        public static int btn_login = 2131296394;
        public static int btn_message = 2131296395;
        public static int btn_more = 2131296396;
        public static int btn_my_file = 2131296397;
        public static int btn_open_folder = 2131296400;
        public static int btn_privilege_detail = 2131296402;
        public static int btn_recent_file = 2131296403;
        public static int btn_scan = 2131296406;
        public static int btn_share_file = 2131296407;
        public static int btn_team_file = 2131296408;
        public static int btn_upload_list = 2131296412;
        public static int cb_auto_light = 2131296419;
        public static int cb_auto_zoom = 2131296420;
        public static int cb_create_add_water = 2131296422;
        public static int cb_crop_image = 2131296423;
        public static int cb_double_engine = 2131296424;
        public static int cb_finger_zoom = 2131296425;
        public static int cb_have_vibrator = 2131296426;
        public static int cb_loop_scan = 2131296427;
        public static int cb_only_center = 2131296428;
        public static int cb_show_album = 2131296430;
        public static int cb_show_custom_ding = 2131296431;
        public static int cb_show_ding = 2131296432;
        public static int cb_show_flash = 2131296433;
        public static int cb_show_title = 2131296434;
        public static int cb_show_zoom = 2131296435;
        public static int cd_show_des = 2131296436;
        public static int cp = 2131296485;
        public static int draweeView = 2131296576;
        public static int et_loop_scan_time = 2131296600;
        public static int et_qr_content = 2131296601;
        public static int et_qr_des = 2131296602;
        public static int et_qr_title = 2131296603;
        public static int file_divide = 2131296612;
        public static int fl_title = 2131296625;
        public static int guideLine1 = 2131296650;
        public static int guideLine2 = 2131296651;
        public static int headImg = 2131296655;
        public static int home_page = 2131296660;
        public static int iv1 = 2131296706;
        public static int iv2 = 2131296707;
        public static int iv_album = 2131296712;
        public static int iv_avatar = 2131296714;
        public static int iv_checked = 2131296716;
        public static int iv_file_icon = 2131296718;
        public static int iv_file_type = 2131296719;
        public static int iv_flash = 2131296720;
        public static int iv_qr = 2131296725;
        public static int layoutPlay = 2131296750;
        public static int layoutPlayEnd = 2131296751;
        public static int line1 = 2131296769;
        public static int mDocView = 2131296793;
        public static int mFlDocContainer = 2131296795;
        public static int maskView = 2131296808;
        public static int mediaController = 2131296831;
        public static int mo_scanner_back = 2131296841;
        public static int no_login_panel = 2131296883;
        public static int qrcode = 2131296979;
        public static int rb_all = 2131296984;
        public static int rb_bcode = 2131296985;
        public static int rb_qrcode = 2131296988;
        public static int rb_scanline_grid = 2131296989;
        public static int rb_scanline_hybrid = 2131296990;
        public static int rb_scanline_line = 2131296991;
        public static int rb_scanline_radar = 2131296992;
        public static int rb_screen_auto = 2131296993;
        public static int rb_screen_hx = 2131296994;
        public static int rb_screen_sx = 2131296995;
        public static int right_space1 = 2131297012;
        public static int right_space2 = 2131297013;
        public static int rootView = 2131297018;
        public static int rv_org = 2131297023;
        public static int rv_recent_file = 2131297024;
        public static int rv_share_file = 2131297025;
        public static int sel_bar_recent_file = 2131297047;
        public static int sel_bar_share_file = 2131297048;
        public static int sv = 2131297105;
        public static int texStart = 2131297139;
        public static int toolbar = 2131297187;
        public static int top_area = 2131297190;
        public static int top_info_view = 2131297191;
        public static int tv1 = 2131297202;
        public static int tv2 = 2131297204;
        public static int tvBack = 2131297208;
        public static int tvName = 2131297215;
        public static int tvPlayEndHint = 2131297216;
        public static int tvScanTitle = 2131297218;
        public static int tv_create_org = 2131297228;
        public static int tv_des = 2131297230;
        public static int tv_file_name = 2131297241;
        public static int tv_file_sharer = 2131297242;
        public static int tv_file_size = 2131297243;
        public static int tv_file_status = 2131297244;
        public static int tv_file_time = 2131297245;
        public static int tv_message_num = 2131297250;
        public static int tv_name = 2131297252;
        public static int tv_org_name = 2131297256;
        public static int tv_org_status = 2131297257;
        public static int tv_recent_file = 2131297268;
        public static int tv_share_file = 2131297273;
        public static int tv_title = 2131297289;
        public static int tv_upload_num = 2131297292;
        public static int videoView = 2131297310;
        public static int vsb_zoom = 2131297334;

        private id() {
        }
    }

    public static final class layout {
        public static int act_video_player = 2131492893;
        public static int activity_doc_viewer = 2131492897;
        public static int activity_example_pic = 2131492898;
        public static int activity_gif_viewer = 2131492901;
        public static int activity_location = 2131492902;
        public static int activity_main_scan = 2131492904;
        public static int activity_my_qrcode = 2131492905;
        public static int activity_pdf_viewer = 2131492906;
        public static int activity_qr = 2131492907;
        public static int activity_screen_test = 2131492908;
        public static int cloudy_disk_view = 2131492919;
        public static int home_page_layout = 2131492995;
        public static int item_loading = 2131493015;
        public static int item_org = 2131493017;
        public static int item_recent_file = 2131493018;
        public static int item_share_file = 2131493019;
        public static int layout_home_my_file_area = 2131493036;
        public static int layout_home_top_info_view = 2131493037;
        public static int layout_recent_share_tab_area = 2131493038;
        public static int organization_switch_popup = 2131493102;
        public static int sheet_my_file_more = 2131493123;
        public static int tab_text_layout3 = 2131493129;
        public static int zbar_main_act = 2131493159;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int bg_files_nologin = 2131623940;
        public static int btn_myfile = 2131623944;
        public static int btn_team_file = 2131623945;
        public static int example1 = 2131623959;
        public static int example2 = 2131623960;
        public static int example3 = 2131623961;
        public static int example4 = 2131623962;
        public static int home_page_top_bg = 2131623965;
        public static int ic_laser_line = 2131623967;
        public static int ic_launcher = 2131623968;
        public static int ic_launcher_round = 2131623969;
        public static int icon_btn_message = 2131623979;
        public static int icon_btn_scan = 2131623980;
        public static int icon_btn_uploadlist = 2131623981;
        public static int icon_checked = 2131623989;
        public static int icon_guest = 2131624008;
        public static int icon_input_cancel = 2131624013;
        public static int icon_input_del = 2131624015;
        public static int icon_invisible = 2131624017;
        public static int icon_ppt = 2131624031;
        public static int icon_text = 2131624037;
        public static int icon_unchecked = 2131624038;
        public static int icon_visible = 2131624039;
        public static int icon_wechat = 2131624041;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131820577;
        public static int auth_status_failed = 2131820599;
        public static int btn_permission_sure = 2131820623;
        public static int btn_upgrade_sure = 2131820637;
        public static int cancel = 2131820638;
        public static int close = 2131820653;
        public static int confirm = 2131820654;
        public static int hint_area_not_hktaiw = 2131821031;
        public static int hint_file_no_emulator = 2131821045;
        public static int hint_first_open = 2131821046;
        public static int hint_isMockLoc = 2131821056;
        public static int hint_location_permission_get = 2131821057;
        public static int hint_net_connect_error = 2131821065;
        public static int hint_upgrade1 = 2131821087;
        public static int hint_upgrade2 = 2131821088;
        public static int my_qrcode_hint = 2131821176;
        public static int open = 2131821183;
        public static int save = 2131821257;
        public static int save_qrcode_pic = 2131821258;
        public static int settings = 2131821272;
        public static int str_loading = 2131821399;
        public static int str_more_than_99 = 2131821403;
        public static int str_no_permission = 2131821409;
        public static int str_permission_auth_official_save = 2131821426;
        public static int str_permission_contact2 = 2131821429;
        public static int str_permission_contact_hint = 2131821430;
        public static int str_permission_external_storage = 2131821432;
        public static int str_permission_push_msg = 2131821434;
        public static int str_permission_push_title = 2131821435;
        public static int str_permission_qrcode_album_pic = 2131821436;
        public static int str_permission_qrcode_pic_save = 2131821437;
        public static int str_permission_scan = 2131821438;
        public static int str_permission_upload_auth_doc = 2131821440;
        public static int str_permission_upload_auth_official = 2131821441;
        public static int str_permission_upload_cloudy_disk = 2131821442;
        public static int str_permission_upload_cloudy_disk_file = 2131821443;
        public static int str_permission_upload_feedback_file = 2131821444;
        public static int str_permission_upload_feedback_pic = 2131821445;
        public static int str_permission_upload_header = 2131821446;
        public static int sure = 2131821516;
        public static int tip_network_unavailable = 2131821545;
        public static int title_share_invite = 2131821558;
        public static int title_tips2 = 2131821561;
        public static int title_upgrade = 2131821563;
        public static int txt_go_approve = 2131821566;
        public static int txt_go_sharefile = 2131821567;
        public static int txt_save_img = 2131821569;
        public static int txt_scan = 2131821570;
        public static int video_play_error = 2131821579;

        private string() {
        }
    }

    public static final class style {
        public static int TopDialogAnimation = 2131886641;
        public static int theme2 = 2131886884;

        private style() {
        }
    }

    public static final class xml {
        public static int file_paths = 2132017156;
        public static int network_config = 2132017158;

        private xml() {
        }
    }
}
