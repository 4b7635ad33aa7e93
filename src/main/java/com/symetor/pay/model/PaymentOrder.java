/*
 * A mutable set of string fields for one payment order, filled field by field through setters and
 * read back through getters. No method validates, parses or relates fields to one another. Only
 * the default constructor exists, so every field starts null until its setter runs.
 */
package com.symetor.pay.model;

import com.symetor.pay.dialog.DialogUtils;

/**
 * Holds one payment order's fields, all as strings, amount included. getOrderNo, getAmount,
 * getCurrency and getDescription return "" when DialogUtils.isEmpty reports the field empty. The
 * other getters return the field as set, which is null if it was never set.
 */
public final class PaymentOrder {
  private String orderNo;

  /**
   * Any format is accepted; the string is never parsed as a time.
   */
  private String timestamp;

  /**
   * Text, not a number: "10" and "10.00" stay different strings, and no rounding or scale applies
   * here.
   */
  private String amount;

  /**
   * Nothing checks this against amount or against any list of codes; whatever string is set comes
   * back.
   */
  private String currency;

  private String channel;

  private String payerName;

  private String payeeAccount;

  private String payeeName;

  private String remark;

  private String reference;

  /**
   * getToken has no "" fallback, so an unset token comes back as null.
   */
  private String token;

  private String nonce;

  private String bankCode;
  
  private String branch;

  private String notifyUrl;

  private String returnUrl;

  private String signType;

  private String signature;

  private String title;

  private String description;

  private String status;

  public final String getToken() {
    return token;
  }

  public final void setNonce(String nonce) {
    this.nonce = nonce;
  }

  public final String getDescription() {
    return DialogUtils.isEmpty(description) ? "" : description;
  }
  
  public final void setNotifyUrl(String notifyUrl) {
    this.notifyUrl = notifyUrl;
  }

  /**
   * Example: after setOrderNo(null), the field stays null and the getter returns "" only if
   * DialogUtils.isEmpty(null) is true.
   */
  public final String getOrderNo() {
    return DialogUtils.isEmpty(orderNo) ? "" : orderNo;
  }
  
  public final void setSignature(String signature) {
    this.signature = signature;
  }

  public final String getAmount() {
    return DialogUtils.isEmpty(amount) ? "" : amount;
  }
  
  public final void setSignType(String signType) {
    this.signType = signType;
  }
  
  public final String getCurrency() {
    return DialogUtils.isEmpty(currency) ? "" : currency;
  }

  public final void setToken(String token) {
    this.token = token;
  }
  
  /**
   * Name fields such as payerName have no fallback and return null until they are set.
   */
  public final String getPayerName() {
    return payerName;
  }

  public final void setDescription(String description) {
    this.description = description;
  }
  
  public final String getPayeeName() {
    return payeeName;
  }

  /**
   * Setters store the argument as given, null included, with no trimming.
   */
  public final void setOrderNo(String orderNo) {
    this.orderNo = orderNo;
  }
  
  public final String getPayeeAccount() {
    return payeeAccount;
  }

  public final void setAmount(String amount) {
    this.amount = amount;
  }

  public final String getBankCode() {
    return bankCode;
  }

  public final void setCurrency(String currency) {
    this.currency = currency;
  }

  public final String getBranch() {
    return branch;
  }

  public final void setPayerName(String payerName) {
    this.payerName = payerName;
  }

  public final String getChannel() {
    return channel;
  }

  public final void setPayeeName(String payeeName) {
    this.payeeName = payeeName;
  }

  public final String getRemark() {
    return remark;
  }

  public final void setPayeeAccount(String payeeAccount) {
    this.payeeAccount = payeeAccount;
  }

  public final String getStatus() {
    return status;
  }

  public final void setBankCode(String bankCode) {
    this.bankCode = bankCode;
  }

  public final String getTimestamp() {
    return timestamp;
  }

  public final void setBranch(String branch) {
    this.branch = branch;
  }

  public final String getReference() {
    return reference;
  }

  public final void setChannel(String channel) {
    this.channel = channel;
  }

  public final String getTitle() {
    return title;
  }

  public final void setRemark(String remark) {
    this.remark = remark;
  }

  public final String getReturnUrl() {
    return returnUrl;
  }

  public final void setStatus(String status) {
    this.status = status;
  }

  public final void setTimestamp(String timestamp) {
    this.timestamp = timestamp;
  }

  public final void setReference(String reference) {
    this.reference = reference;
  }

  public final void setTitle(String title) {
    this.title = title;
  }

  public final void setReturnUrl(String returnUrl) {
    this.returnUrl = returnUrl;
  }

}
