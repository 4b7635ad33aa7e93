/*
 * Reads and writes rows of the accountinfo table that AccountDbHelper creates, with columns
 * accountid, account and acc. Each method opens the database through the helper, runs one
 * statement with ? arguments, and copies any result into AccountInfo objects or a count. It then
 * closes the cursor and database before returning, so no connection is held between calls.
 */
package com.symetor.pay.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bonree.agent.android.instrumentation.Instrumented;
import com.bonree.agent.android.instrumentation.SQLiteInstrumentation;
import com.symetor.pay.model.AccountInfo;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public final class AccountDao {
  private AccountDbHelper dbHelper;
  
  public AccountDao(Context context) {
    dbHelper = new AccountDbHelper(context);
  }
  
  /**
   * count(*) always yields exactly one row, so moveToFirst succeeds even on an empty table, and
   * the result there is 0.
   */
  public final long count2() {
    long count = 0l;
    SQLiteDatabase db = dbHelper.getReadableDatabase();
    Cursor cursor;
    if (!(db instanceof SQLiteDatabase)) {
      cursor = db.rawQuery("select count(*) from accountinfo", null);
    } else {
      cursor = SQLiteInstrumentation.rawQuery(db, "select count(*) from accountinfo", null);
    }
    cursor.moveToFirst();
    count = cursor.getLong(0);
    cursor.close();
    db.close();
    return count;
  }
  
  /**
   * Returns the first row whose account equals the argument, or null when none does. If several
   * rows share the account, the query has no ORDER BY, so which row comes first is up to SQLite.
   */
  public final AccountInfo findByAccount(String account) {
    AccountInfo accountinfo = null;
    SQLiteDatabase db = dbHelper.getReadableDatabase();
    String[] args = new String[] { account };
    Cursor cursor;
    if (!(db instanceof SQLiteDatabase)) {
      cursor = db.rawQuery("select * from accountinfo where account=?", args);
    } else {
      cursor = SQLiteInstrumentation.rawQuery(db, "select * from accountinfo where account=?", args);
    }
    // Columns are looked up by name, so these names must match the CREATE TABLE in
    // AccountDbHelper.
    if (cursor.moveToFirst()) {
      int accountid = cursor.getInt(cursor.getColumnIndex("accountid"));
      String name = cursor.getString(cursor.getColumnIndex("account"));
      String accountparam = cursor.getString(cursor.getColumnIndex("acc"));
      cursor.close();
      db.close();
      accountinfo = new AccountInfo(accountid, name, accountparam);
    } else {
      cursor.close();
      db.close();
    }
    return accountinfo;
  }
  
  /**
   * accountid is left out so that SQLite assigns it by autoincrement. No uniqueness check runs, so
   * inserting the same account twice leaves two rows, and countByAccount then reports 2.
   */
  public final void insert(AccountInfo accountinfo) {
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    Object[] args = new Object[] {
        accountinfo.getAccount(), accountinfo.getAcc()
    };
    if (!(db instanceof SQLiteDatabase)) {
      db.execSQL("insert into accountinfo(account,acc) values(?,?)", args);
    } else {
      SQLiteInstrumentation.execSQL(db, "insert into accountinfo(account,acc) values(?,?)", args);
    }
    db.close();
  }
  
  /**
   * An id that matches no row deletes nothing and raises no error.
   */
  public final void deleteById(Integer id) {
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    Object[] args = new Object[] { id };
    if (!(db instanceof SQLiteDatabase)) {
      db.execSQL("delete from accountinfo where accountid=?", args);
    } else {
      SQLiteInstrumentation.execSQL(db, "delete from accountinfo where accountid=?", args);
    }
    db.close();
  }
  
  public final AccountInfo findByAcc(String acc) {
    AccountInfo accountinfo = null;
    SQLiteDatabase db = dbHelper.getReadableDatabase();
    String[] args = new String[] { acc };
    Cursor cursor;
    if (!(db instanceof SQLiteDatabase)) {
      cursor = db.rawQuery("select * from accountinfo where acc=?", args);
    } else {
      cursor = SQLiteInstrumentation.rawQuery(db, "select * from accountinfo where acc=?", args);
    }
    if (cursor.moveToFirst()) {
      int accountid = cursor.getInt(cursor.getColumnIndex("accountid"));
      String account = cursor.getString(cursor.getColumnIndex("account"));
      String accountparam = cursor.getString(cursor.getColumnIndex("acc"));
      cursor.close();
      db.close();
      accountinfo = new AccountInfo(accountid, account, accountparam);
    } else {
      cursor.close();
      db.close();
    }
    return accountinfo;
  }
  
  /**
   * Rows come back with the newest id first. moveToNext from the cursor's starting position visits
   * every row, and an empty table gives an empty list, not null.
   */
  public final List listAll() {
    List accountData = new ArrayList();
    SQLiteDatabase db = dbHelper.getReadableDatabase();
    Cursor cursor;
    if (!(db instanceof SQLiteDatabase)) {
      cursor = db.rawQuery("select * from accountinfo order by accountid desc", null);
    } else {
      cursor = SQLiteInstrumentation.rawQuery(db, "select * from accountinfo order by accountid desc", null);
    }
    while (cursor.moveToNext()) {
      int accountid = cursor.getInt(cursor.getColumnIndex("accountid"));
      String account = cursor.getString(cursor.getColumnIndex("account"));
      String accountparam = cursor.getString(cursor.getColumnIndex("acc"));
      accountData.add(new AccountInfo(accountid, account, accountparam));
    }
    cursor.close();
    db.close();
    return accountData;
  }
  
  /**
   * Counts exact matches on account: after two inserts of "a" it returns 2, and it returns 0 for
   * any account never inserted.
   */
  public final long countByAccount(String account) {
    long count = 0;
    SQLiteDatabase db = dbHelper.getReadableDatabase();
    String[] args = new String[] { account };
    Cursor cursor;
    if (!(db instanceof SQLiteDatabase)) {
      cursor = db.rawQuery("select count(*) from accountinfo where account=?", args);
    } else {
      cursor = SQLiteInstrumentation.rawQuery(db, "select count(*) from accountinfo where account=?", args);
    }
    cursor.moveToFirst();
    count = cursor.getLong(0);
    cursor.close();
    db.close();
    return count;
  }
}
