// Stand-in for SQLCipher's SQLiteOpenHelper (net.sqlcipher.database, not the real library): the base
// DataBaseHandler extends. It opens nothing by itself (DataBaseHandler opens through
// SQLiteDatabase.openDatabase), so it has nothing to create, upgrade or close.
package net.sqlcipher.database;

import android.content.Context;

public abstract class SQLiteOpenHelper {

    public SQLiteOpenHelper(Context context, String name,
                            android.database.sqlite.SQLiteDatabase.CursorFactory factory, int version) {
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public synchronized void close() {
    }
}
