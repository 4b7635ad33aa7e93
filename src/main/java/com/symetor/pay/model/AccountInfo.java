/*
 * Holds one saved account. The values come only from the constructor and are read through getters,
 * with no setters. The empty constructor leaves every field null.
 */
package com.symetor.pay.model;

/**
 * One saved account (table accountinfo: accountid, account, acc).
 */
public final class AccountInfo {
  /**
   * An Integer, so it is null after the empty constructor; the int constructor boxes its value.
   */
  private Integer id;

  private String account;

  private String acc;

  public AccountInfo() {
  }

  public AccountInfo(int id, String account, String acc) {
    this.id = id;
    this.account = account;
    this.acc = acc;
  }

  public Integer getId() {
    return id;
  }

  public String getAccount() {
    return account;
  }

  public String getAcc() {
    return acc;
  }
}
