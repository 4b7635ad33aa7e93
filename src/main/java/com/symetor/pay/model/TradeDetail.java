/*
 * A mutable holder for the card, customer and product data of a single trade, set and read one
 * field at a time with no checks across fields. Every field starts null, and each setter stores
 * its argument unchanged. Prices and counts stay text, so any arithmetic is left to the caller.
 */
package com.symetor.pay.model;

import com.symetor.pay.dialog.DialogUtils;

/**
 * Holds one trade's card, customer and product details, all as strings. getCustomerName,
 * getCustomerPhone, getCustomerEmail, getOrderTime and getProductPrice return "" when
 * DialogUtils.isEmpty reports the field empty. The others may return null when never set.
 */
public final class TradeDetail {
 
  /**
   * The raw string passed to setCardNumber; this class applies no masking, spacing or digit check.
   */
  private String cardNumber;
  
  /**
   * 持卡人姓名
   */
  private String cardHolder;

  /**
   * 过期时间
   */
  private String expiryDate;

  /**
   * 客户姓名
   */
  private String customerName;

  /**
   * 客户手机号
   */
  private String customerPhone;

  /**
   * 客户电子邮箱
   */
  private String customerEmail;

  /**
   * 客户ID
   */
  private String customerId;

  /**
   * 客户地址
   */
  private String customerAddress;

  /**
   * 下单时间
   */
  private String orderTime;

  /**
   * 商品名
   */
  private String productName;

  /**
   * 商品code
   */
  private String productCode;
  
  /**
   * 商品数量
   */
  private String quantity;
  
  /**
   * 商品单价
   */
  private String productPrice;
  
  /**
   * 备注
   */
  private String note;

  public final String getNote() {
    return note;
  }

  public final void setNote(String note) {
    this.note = note;
  }

  /**
   * No fallback here, so an unset quantity returns null, while getProductPrice can return "". A
   * caller multiplying quantity by price must parse both and handle either case.
   */
  public final String getQuantity() {
    return quantity;
  }

  public final void setQuantity(String quantity) {
    this.quantity = quantity;
  }

  public final String getProductCode() {
    return productCode;
  }

  public final void setProductCode(String productCode) {
    this.productCode = productCode;
  }

  public final String getCardNumber() {
    return cardNumber;
  }
  
  public final void setCardNumber(String cardNumber) {
    this.cardNumber = cardNumber;
  }
  
  public final String getCardHolder() {
    return cardHolder;
  }

  public final void setCardHolder(String cardHolder) {
    this.cardHolder = cardHolder;
  }

  /**
   * Returned as stored; the string is never parsed as a date, so its format is whatever the caller
   * set.
   */
  public final String getExpiryDate() {
    return expiryDate;
  }

  public final void setExpiryDate(String expiryDate) {
    this.expiryDate = expiryDate;
  }

  public final String getCustomerName() {
    return DialogUtils.isEmpty(customerName) ? "" : customerName;
  }

  public final void setCustomerName(String customerName) {
    this.customerName = customerName;
  }

  public final String getCustomerPhone() {
    return DialogUtils.isEmpty(customerPhone) ? "" : customerPhone;
  }

  public final void setCustomerPhone(String customerPhone) {
    this.customerPhone = customerPhone;
  }
  
  public final String getCustomerEmail() {
    return DialogUtils.isEmpty(customerEmail) ? "" : customerEmail;
  }

  public final void setCustomerEmail(String customerEmail) {
    this.customerEmail = customerEmail;
  }

  public final String getCustomerId() {
    return customerId;
  }

  public final void setCustomerId(String customerId) {
    this.customerId = customerId;
  }
  
  public final String getCustomerAddress() {
    return customerAddress;
  }

  public final void setCustomerAddress(String customerAddress) {
    this.customerAddress = customerAddress;
  }

  /**
   * The time stays an unparsed string in whatever format setOrderTime received.
   */
  public final String getOrderTime() {
    return DialogUtils.isEmpty(orderTime) ? "" : orderTime;
  }

  public final void setOrderTime(String orderTime) {
    this.orderTime = orderTime;
  }

  public final String getProductName() {
    return productName;
  }

  public final void setProductName(String productName) {
    this.productName = productName;
  }

  /**
   * Example: after setProductPrice("12.50"), this returns "12.50" unchanged; the value is never
   * converted to a number here.
   */
  public final String getProductPrice() {
    return DialogUtils.isEmpty(productPrice) ? "" : productPrice;
  }

  public final void setProductPrice(String productPrice) {
    this.productPrice = productPrice;
  }

}
