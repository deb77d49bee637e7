package com.js.lib_cache;

public final class R {
  private R() {
  }
  public static final class color {
    public static int black = 2131099685;
    public static int color_9ab8a2 = 2131099738;
    public static int color_a59ab8a2 = 2131099741;
    public static int color_bbbbbb = 2131099744;
    public static int color_bfbfbf = 2131099745;
    public static int color_cecece = 2131099750;
    public static int color_e5e5e5 = 2131099754;
    public static int color_ffd400 = 2131099769;
    public static int purple_200 = 2131099977;
    public static int purple_500 = 2131099978;
    public static int purple_700 = 2131099979;
    public static int s0097ff = 2131099985;
    public static int sf1f5f7 = 2131100103;
    public static int teal_200 = 2131100154;
    public static int teal_400 = 2131100155;
    public static int teal_700 = 2131100156;
    public static int white = 2131100171;
    private color (){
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
    public static int text_notify_msg_time = 2131165707;
    public static int titleSize = 2131165710;
    private dimen (){
    }
  }

  public static final class string {
    public static int str_china = 2131821320;
    private string (){
    }
  }

  public static final class style {
    public static int Theme_Ladybropin = 2131886537;
    private style (){
    }
  }
}
