package com.js.lib_common;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int divid_line_color = 2130968647;
        public static int divide_line_interval = 2130968648;
        public static int divide_line_length = 2130968649;
        public static int line_orientation = 2130969171;
        public static int port_shape_color = 2130969172;
        public static int port_shape_diameter = 2130969173;

        private attr() {
        }
    }

    public static final class color {
        public static int s3B49EE = 2131100010;
        public static int s696969 = 2131100031;
        public static int str_text_1 = 2131100146;
        public static int toolbar_text_color = 2131100162;
        public static int white = 2131100171;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_place_holder_img = 2131230821;
        public static int friendcard_erweima_more = 2131231043;
        public static int icon_fullscreen = 2131231061;
        public static int mask_bg_bottom = 2131231137;

        private drawable() {
        }
    }

    public static final class id {
        public static int LayoutEtInput = 2131296256;
        public static int btn1 = 2131296376;
        public static int btn2 = 2131296377;
        public static int btnUpdate = 2131296383;
        public static int content1 = 2131296438;
        public static int edt1 = 2131296586;
        public static int emptyIcon = 2131296587;
        public static int emptyText = 2131296588;
        public static int empty_view = 2131296589;
        public static int etInput = 2131296590;
        public static int ffwd = 2131296604;
        public static int foot_view = 2131296626;
        public static int fragment_content = 2131296627;
        public static int ibFs = 2131296661;
        public static int imageEmptyIcon = 2131296678;
        public static int iv1 = 2131296706;
        public static int ivIcon = 2131296708;
        public static int ivInputDel = 2131296709;
        public static int ivPic = 2131296710;
        public static int layout1 = 2131296743;
        public static int layout2 = 2131296744;
        public static int layoutPlay = 2131296750;
        public static int layoutPlayEnd = 2131296751;
        public static int layoutToolbar = 2131296752;
        public static int layout_tips = 2131296760;
        public static int line1 = 2131296769;
        public static int ll_two_button = 2131296771;
        public static int ll_two_button_vertical = 2131296772;
        public static int margin1 = 2131296807;
        public static int mediaController = 2131296831;
        public static int mediacontroller_progress = 2131296832;
        public static int next = 2131296850;
        public static int pause = 2131296884;
        public static int picLayout = 2131296885;
        public static int point_progress = 2131296886;
        public static int prev = 2131296919;
        public static int ptr_base = 2131296920;
        public static int rb1 = 2131296980;
        public static int recycle_base = 2131296996;
        public static int rew = 2131296997;
        public static int texContent = 2131297125;
        public static int texEnd = 2131297126;
        public static int texMiddle = 2131297127;
        public static int texStart = 2131297139;
        public static int texTips = 2131297140;
        public static int tex_cancel = 2131297141;
        public static int tex_cancel_ver = 2131297142;
        public static int tex_sure = 2131297143;
        public static int tex_sure_ver = 2131297144;
        public static int tex_title = 2131297145;
        public static int time = 2131297177;
        public static int time_current = 2131297178;
        public static int tv3 = 2131297206;
        public static int tv4 = 2131297207;
        public static int tvBack = 2131297208;
        public static int tvCancel = 2131297209;
        public static int tvDelete1 = 2131297210;
        public static int tvIetegraHint = 2131297211;
        public static int tvPlayEndHint = 2131297216;
        public static int tv_device = 2131297232;
        public static int tv_sys_version = 2131297284;
        public static int txt_content_hint = 2131297297;
        public static int videoView = 2131297310;
        public static int view1 = 2131297311;
        public static int view2 = 2131297312;
        public static int viewLine = 2131297313;
        public static int view_content_margin = 2131297319;
        public static int view_diver = 2131297320;
        public static int view_status_bar = 2131297321;
        public static int web = 2131297335;
        public static int webView = 2131297336;

        private id() {
        }
    }

    public static final class layout {
        public static int act_fragment_content = 2131492864;
        public static int act_web = 2131492894;
        public static int act_web_content = 2131492895;
        public static int base_dialog_layout = 2131492913;
        public static int base_empty = 2131492914;
        public static int base_ptr_recycle_fragment = 2131492915;
        public static int dialog_bottom = 2131492933;
        public static int error_empty_layout = 2131492934;
        public static int footer_empty_view = 2131492935;
        public static int fragment_video_player = 2131492936;
        public static int layout_foot_view = 2131493033;
        public static int loading_dialog = 2131493039;
        public static int media_controller = 2131493040;
        public static int payway_radiobutton = 2131493103;
        public static int payway_radiobutton2 = 2131493104;
        public static int ptr_point_progress_footer = 2131493105;
        public static int single_pic_layout = 2131493124;
        public static int tips_bar_base = 2131493130;
        public static int toolbar_base = 2131493131;
        public static int wp_double_btn__dialog = 2131493132;
        public static int ws_double_btn_input_dialog = 2131493133;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int bg_up_empty_icon = 2131623941;
        public static int icon_arrow_left = 2131623970;
        public static int icon_arrow_left_white = 2131623971;

        private mipmap() {
        }
    }

    public static final class string {
        public static int holdon_hint = 2131821089;
        public static int net_error = 2131821177;
        public static int ptr_end_txt = 2131821213;
        public static int ptr_enter_load = 2131821214;
        public static int ptr_fail = 2131821215;
        public static int ptr_fail_retry = 2131821216;
        public static int ptr_refreshing = 2131821217;
        public static int str_delete = 2131821321;
        public static int str_permission_upload_auth_doc = 2131821440;
        public static int str_permission_upload_auth_official = 2131821441;
        public static int str_permission_upload_cloudy_disk = 2131821442;
        public static int str_permission_upload_feedback_pic = 2131821445;
        public static int sure = 2131821516;
        public static int take_album = 2131821540;
        public static int take_camera = 2131821541;
        public static int tip_network_unavailable = 2131821545;
        public static int video_play_error = 2131821579;

        private string() {
        }
    }

    public static final class style {
        public static int alertDialog = 2131886642;
        public static int anim_dialog = 2131886643;
        public static int dialog_alert = 2131886644;
        public static int dialog_alert_light_dim = 2131886645;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] TicketDivideLine = {
            2130968647, 2130968648, 2130968649, 2130969171, 2130969172, 2130969173
        };
        public static int TicketDivideLine_divid_line_color = 0;
        public static int TicketDivideLine_divide_line_interval = 1;
        public static int TicketDivideLine_divide_line_length = 2;
        public static int TicketDivideLine_line_orientation = 3;
        public static int TicketDivideLine_port_shape_color = 4;
        public static int TicketDivideLine_port_shape_diameter = 5;

        private styleable() {
        }
    }
}
