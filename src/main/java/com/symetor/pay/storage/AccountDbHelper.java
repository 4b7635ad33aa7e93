/*
 * SQLiteOpenHelper for the file account.db at schema version 1; it creates the accountinfo table
 * the first time the database is opened.
 */
package com.symetor.pay.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bonree.agent.android.instrumentation.Instrumented;
import com.bonree.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public final class AccountDbHelper extends SQLiteOpenHelper {
  public AccountDbHelper(Context context) {
 		super(context, "account.db", null, 1);
  }
  
  @Override
  public final void onCreate(SQLiteDatabase db) {
    if (!(db instanceof SQLiteDatabase)) {
      // varchar(30) does not cap length in SQLite, so longer strings are stored in full. IF NOT
      // EXISTS leaves an existing table as it is.
      db.execSQL("CREATE TABLE IF NOT EXISTS accountinfo (accountid integer primary key autoincrement, account varchar(30)," +
                  "acc varchar(30))");
    } else {
      SQLiteInstrumentation.execSQL(db,
          "CREATE TABLE IF NOT EXISTS accountinfo (accountid integer primary key autoincrement, account varchar(30)," +
          "acc varchar(30))");
    }
  }
  
  /**
   * Raising the version in the constructor makes the helper call this method, and since it runs
   * nothing, existing tables keep their current schema.
   */
  @Override
  public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }
}
