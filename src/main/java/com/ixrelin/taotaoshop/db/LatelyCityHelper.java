/*
 * Opens the local SQLite database lately_city.db at version 1 and, on first creation, builds one
 * table of cities keyed by an autoincrement _id.
 */
package com.ixrelin.taotaoshop.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LatelyCityHelper extends SQLiteOpenHelper {
    public static final String DB_NAME="lately_city.db";
    public static final int DB_VERSION=1;
    public LatelyCityHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both cityname and cityid are unique, so inserting an existing name or id fails with a
        // constraint error.
        db.execSQL("create table "+"lately_city"+
                "(_id integer primary key autoincrement," +
                "cityname varchar(200) unique,"+
                "cityid varchar(200) unique)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
