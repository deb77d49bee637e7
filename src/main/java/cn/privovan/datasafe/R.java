package cn.privovan.datasafe;

public final class R {

    private R() {}

    public static final class color {

        public static int black = 2131099685;

        public static int purple_200 = 2131099977;

        public static int purple_500 = 2131099978;

        public static int purple_700 = 2131099979;

        public static int teal_200 = 2131100154;

        public static int teal_700 = 2131100156;

        public static int translucent = 2131100169;

        public static int white = 2131100171;

        private color() {}

    }

    public static final class drawable {

        public static int activity_splash_bg = 2131230816;

        public static int bottom_bar = 2131230830;

        public static int ic_launcher_background = 2131231048;

        public static int ic_launcher_foreground = 2131231049;

        public static int icon = 2131231057;

        public static int push = 2131231188;

        public static int splash = 2131231383;

        private drawable() {}

    }

    public static final class dimen {

        public static int fab_margin = 2131165377;

        private dimen() {}

    }

    public static final class id {

        public static int btn1 = 2131296376;

        public static int btn2 = 2131296377;

        public static int btn3 = 2131296378;

        public static int btn4 = 2131296379;

        public static int btn5 = 2131296380;

        public static int btn6 = 2131296381;

        public static int edit1 = 2131296581;

        public static int edit2 = 2131296582;

        public static int edit3 = 2131296583;

        public static int edit4 = 2131296584;

        public static int edit5 = 2131296585;

        public static int headIcon = 2131296654;

        public static int layout1 = 2131296743;

        public static int layout2 = 2131296744;

        public static int layout3 = 2131296745;

        public static int layout4 = 2131296746;

        public static int layout5 = 2131296747;

        public static int layout6 = 2131296748;

        public static int tv1 = 2131297202;

        public static int tv2 = 2131297204;

        public static int tv3 = 2131297206;

        public static int tvparam1 = 2131297295;

        public static int tvparam2 = 2131297296;

        public static int activity_test = 2131296333;

        private id() {}

    }

    public static final class layout {

        public static int activity_book_list = 2131492896;

        public static int activity_file_show = 2131492899;

        public static int activity_main = 2131492903;

        public static int activity_share_module = 2131492909;

        public static int activity_splash = 2131492910;

        public static int activity_test = 2131492911;

        private layout() {}

    }

    public static final class mipmap {

        public static int header_default_pic = 2131623964;

        public static int ic_launcher = 2131623968;

        private mipmap() {}

    }

    public static final class string {

        public static int app_name = 2131820577;

        private string() {}

    }

    public static final class style {

        public static int Theme_Ying = 2131886587;

        public static int Theme_Ying_AppBarOverlay = 2131886588;

        public static int Theme_Ying_NoActionBar = 2131886589;

        public static int Theme_Ying_PopupOverlay = 2131886590;

        public static int theme2 = 2131886884;

        public static int theme3 = 2131886885;

        private style() {}

    }

    public static final class xml {

        public static int backup_rules = 2132017152;

        public static int data_extraction_rules = 2132017153;

        public static int file_paths = 2132017156;

        public static int network_config = 2132017158;

        private xml() {}

    }

}
