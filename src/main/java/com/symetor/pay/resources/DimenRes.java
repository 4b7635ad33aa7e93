/*
 * Pixel and sp constants for the web pay screen's title bar, close button and bottom toolbar, in a
 * class that is never instantiated.
 */
package com.symetor.pay.resources;

/**
 * 网页支付界面尺寸（文字大小为sp，其余为像素）
 */
public final class DimenRes {
  // 标题栏
  public static final int titleBarHeight = 88;
  /**
   * Matching left and right padding centres the title bar's content.
   */
  public static final int titleBarPaddingLeft = 16;
  public static final int titleBarPaddingRight = 16;
  public static final int titleTextSize = 18;
  // 关闭按钮
  public static final int menuButtonHeight = 60;
  public static final int menuButtonTextSize = 15;
  // 底部工具栏
  public static final int toolBarHeight = 88;
  public static final int toolBarPaddingHorizontal = 20;
  public static final int toolBarPaddingTop = 10;
  public static final int toolBarPaddingBottom = 10;
  /**
   * A fixed pixel width for each toolbar button.
   */
  public static final int toolButtonWidth = 68;

  private DimenRes() {
  }
}
