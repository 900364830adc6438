package com.umeng.message.push;

public final class R {
  private R() {}

  public static final class color {
    public static int upush_notification_content_color = 0x7f06049b;
    public static int upush_notification_title_color = 0x7f06049c;

    private color() {}
  }

  public static final class drawable {
    public static int umeng_btn_blue = 0x7f0804ac;
    public static int umeng_union_close = 0x7f0804ad;
    public static int umeng_union_close2 = 0x7f0804ae;
    public static int umeng_union_mark = 0x7f0804af;
    public static int umeng_union_mark2 = 0x7f0804b0;
    public static int umeng_union_mark3 = 0x7f0804b1;
    public static int umeng_union_sound_off = 0x7f0804b2;
    public static int umeng_union_sound_on = 0x7f0804b3;

    private drawable() {}
  }

  public static final class id {
    public static int um_interstitial_bottom = 0x7f0a07c8;
    public static int um_interstitial_btn_detail = 0x7f0a07c9;
    public static int um_interstitial_content = 0x7f0a07ca;
    public static int um_interstitial_frame = 0x7f0a07cb;
    public static int um_interstitial_iv_close = 0x7f0a07cc;
    public static int um_interstitial_iv_logo = 0x7f0a07cd;
    public static int um_interstitial_mark = 0x7f0a07ce;
    public static int um_interstitial_tv_content = 0x7f0a07cf;
    public static int um_interstitial_tv_title = 0x7f0a07d0;
    public static int umeng_fi_close = 0x7f0a07d1;
    public static int umeng_fi_img = 0x7f0a07d2;
    public static int umeng_fi_mark = 0x7f0a07d3;
    public static int upush_notification_app_name = 0x7f0a07d9;
    public static int upush_notification_banner = 0x7f0a07da;
    public static int upush_notification_content = 0x7f0a07db;
    public static int upush_notification_content_layout = 0x7f0a07dc;
    public static int upush_notification_date = 0x7f0a07dd;
    public static int upush_notification_large_iv = 0x7f0a07de;
    public static int upush_notification_shade_iv = 0x7f0a07df;
    public static int upush_notification_small_icon = 0x7f0a07e0;
    public static int upush_notification_title = 0x7f0a07e1;
    public static int upush_notification_top_layout = 0x7f0a07e2;

    private id() {}
  }

  public static final class layout {
    public static int umeng_fi_layout = 0x7f0d0212;
    public static int umeng_interstitial_btm_layout = 0x7f0d0213;
    public static int umeng_interstitial_layout = 0x7f0d0214;
    public static int upush_notification_banner_layout = 0x7f0d0215;
    public static int upush_notification_shade_layout = 0x7f0d0216;

    private layout() {}
  }

  public static final class string {
    public static int app_name = 0x7f140021;
    public static int umeng_btn_detail = 0x7f140279;

    private string() {}
  }
}
