/*
 * The web pay screen's default title and close-button text, as constants.
 */
package com.symetor.pay.resources;

/**
 * 网页支付界面文字
 */
public final class LabelStrings {
  public static final String defaultWebTitle = "网上支付";
  public static final String closeButtonText = "关闭";

  private LabelStrings() {
  }
}
