package com.braneVex.helloandroid;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 0x7f040002;

    public static int purple_200 = 0x7f040007;

    public static int purple_500 = 0x7f040008;

    public static int purple_700 = 0x7f040009;

    public static int teal_200 = 0x7f04000a;

    public static int teal_700 = 0x7f04000b;

    public static int white = 0x7f04000e;
  }

  public static final class drawable {
    private drawable() {}

    public static int dice_1 = 0x7f060001;

    public static int dice_1_darken = 0x7f060002;

    public static int dice_2 = 0x7f060003;

    public static int dice_3 = 0x7f060004;

    public static int dice_4 = 0x7f060005;

    public static int dice_5 = 0x7f060006;

    public static int dice_6 = 0x7f060007;

    public static int ic_launcher_background = 0x7f06000e;

    public static int ic_launcher_foreground = 0x7f06000f;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0a0000;

    public static int ic_launcher_round = 0x7f0a0001;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f0b0001;

    public static int draw = 0x7f0b0033;

    public static int roll = 0x7f0b003f;
  }

  public static final class style {
    private style() {}

    public static int Theme_DrawFans = 0x7f0c0008;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f0e0000;

    public static int data_extraction_rules = 0x7f0e0001;
  }
}
