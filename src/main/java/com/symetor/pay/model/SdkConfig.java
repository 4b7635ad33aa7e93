/*
 * A mutable holder for SDK result and session values plus app identifiers, set and read one field
 * at a time. No validation runs and no relation between fields is enforced. Each setter overwrites
 * its field, and every field starts null.
 */
package com.symetor.pay.model;

import com.symetor.pay.dialog.DialogUtils;

/**
 * Holds SDK session and app settings. Only getSessionId and getUserName give "" when
 * DialogUtils.isEmpty reports the value empty. Every other getter returns the field exactly as
 * set, and that is null if it was never set.
 */
public final class SdkConfig {
  /**
   * code and message come back as stored with no "" fallback, so a caller testing for an unset
   * code must check for null.
   */
  private String code;

  private String message;

  private String sessionId;

  private String userName;

  private String version;

  private String platform;

  private String deviceId;

  private String appId;

  /**
   * appKey is held as plain text and returned unchanged; nothing here masks or encodes it.
   */
  private String appKey;

  /**
   * callbackUrl is not checked for form; any string, or null, comes back as given.
   */
  private String callbackUrl;


  public final String getCode() {
    return code;
  }

  public final void setCode(String code) {
    this.code = code;
  }

  public final String getMessage() {
    return message;
  }

  public final void setMessage(String message) {
    this.message = message;
  }

  public final String getSessionId() {
    return DialogUtils.isEmpty(sessionId) ? "" : sessionId;
  }

  public final void setSessionId(String sessionId) {
    this.sessionId = sessionId;
  }

  public final String getUserName() {
    return DialogUtils.isEmpty(userName) ? "" : userName;
  }

  public final void setUserName(String userName) {
    this.userName = userName;
  }

  public final String getVersion() {
    return version;
  }

  public final void setVersion(String version) {
    this.version = version;
  }

  public final String getPlatform() {
    return platform;
  }

  public final void setPlatform(String platform) {
    this.platform = platform;
  }

  public final String getDeviceId() {
    return deviceId;
  }

  public final void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public final String getAppId() {
    return appId;
  }

  public final void setAppId(String appId) {
    this.appId = appId;
  }

  public final String getAppKey() {
    return appKey;
  }

  public final void setAppKey(String appKey) {
    this.appKey = appKey;
  }

  public final String getCallbackUrl() {
    return callbackUrl;
  }

  public final void setCallbackUrl(String callbackUrl) {
    this.callbackUrl = callbackUrl;
  }


}
