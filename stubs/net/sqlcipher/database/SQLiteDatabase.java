// Stand-in for SQLCipher's SQLiteDatabase (net.sqlcipher.database, not the real library, whose native
// code can't load on the JVM): a plain android.database.sqlite database; the key is ignored.
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;

public class SQLiteDatabase {

    public static final int OPEN_READWRITE = android.database.sqlite.SQLiteDatabase.OPEN_READWRITE;

    private final android.database.sqlite.SQLiteDatabase banco;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase banco) {
        this.banco = banco;
    }

    /** Não há bibliotecas nativas a carregar. */
    public static void loadLibs(Context context) {
    }

    public static SQLiteDatabase openDatabase(String path, String password,
                                              android.database.sqlite.SQLiteDatabase.CursorFactory factory, int flags) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, factory, flags));
    }

    public void rawExecSQL(String sql) {
        banco.execSQL(sql);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return banco.rawQuery(sql, selectionArgs);
    }

    public void close() {
        banco.close();
    }
}
