package com.cymenix.android.readmore;

public final class R {
  private R() {}

  public static final class attr {
    public static final int readLessFontFamily = 2130969965;
    public static final int readLessText = 2130969966;
    public static final int readLessTextAppearance = 2130969967;
    public static final int readLessTextColor = 2130969968;
    public static final int readLessTextSize = 2130969969;
    public static final int readLessTextStyle = 2130969970;
    public static final int readLessTextUnderline = 2130969971;
    public static final int readLessTextViewStyle = 2130969972;
    public static final int readLessTypeface = 2130969973;
    public static final int readMoreFontFamily = 2130969974;
    public static final int readMoreMaxLines = 2130969975;
    public static final int readMoreOverflow = 2130969976;
    public static final int readMoreText = 2130969977;
    public static final int readMoreTextAppearance = 2130969978;
    public static final int readMoreTextColor = 2130969979;
    public static final int readMoreTextSize = 2130969980;
    public static final int readMoreTextStyle = 2130969981;
    public static final int readMoreTextUnderline = 2130969982;
    public static final int readMoreTextViewStyle = 2130969983;
    public static final int readMoreToggleArea = 2130969984;
    public static final int readMoreTypeface = 2130969985;

    private attr() {}
  }

  public static final class id {
    public static final int monospace = 2131363116;
    public static final int normal = 2131363181;
    public static final int sans = 2131363376;
    public static final int serif = 2131363433;

    private id() {}
  }

  public static final class styleable {
    public static final int[] ReadMoreTextView = {
      2130969965 /* attr.readLessFontFamily */, 2130969966 /* attr.readLessText */, 2130969967 /* attr.readLessTextAppearance */, 2130969968 /* attr.readLessTextColor */, 2130969969 /* attr.readLessTextSize */, 2130969970 /* attr.readLessTextStyle */, 2130969971 /* attr.readLessTextUnderline */, 2130969973 /* attr.readLessTypeface */, 2130969974 /* attr.readMoreFontFamily */, 2130969975 /* attr.readMoreMaxLines */, 2130969976 /* attr.readMoreOverflow */, 2130969977 /* attr.readMoreText */, 2130969978 /* attr.readMoreTextAppearance */, 2130969979 /* attr.readMoreTextColor */, 2130969980 /* attr.readMoreTextSize */, 2130969981 /* attr.readMoreTextStyle */, 2130969982 /* attr.readMoreTextUnderline */, 2130969984 /* attr.readMoreToggleArea */, 2130969985 /* attr.readMoreTypeface */
    };
    public static final int ReadMoreTextView_readLessFontFamily = 0;
    public static final int ReadMoreTextView_readLessText = 1;
    public static final int ReadMoreTextView_readLessTextAppearance = 2;
    public static final int ReadMoreTextView_readLessTextColor = 3;
    public static final int ReadMoreTextView_readLessTextSize = 4;
    public static final int ReadMoreTextView_readLessTextStyle = 5;
    public static final int ReadMoreTextView_readLessTextUnderline = 6;
    public static final int ReadMoreTextView_readLessTypeface = 7;
    public static final int ReadMoreTextView_readMoreFontFamily = 8;
    public static final int ReadMoreTextView_readMoreMaxLines = 9;
    public static final int ReadMoreTextView_readMoreOverflow = 10;
    public static final int ReadMoreTextView_readMoreText = 11;
    public static final int ReadMoreTextView_readMoreTextAppearance = 12;
    public static final int ReadMoreTextView_readMoreTextColor = 13;
    public static final int ReadMoreTextView_readMoreTextSize = 14;
    public static final int ReadMoreTextView_readMoreTextStyle = 15;
    public static final int ReadMoreTextView_readMoreTextUnderline = 16;
    public static final int ReadMoreTextView_readMoreToggleArea = 17;
    public static final int ReadMoreTextView_readMoreTypeface = 18;

    private styleable() {}
  }
}
