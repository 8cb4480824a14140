/*
 * SQLite helper at version 1 for the game's key/value store, where each text key is unique and
 * maps to a text value.
 */
package evreLix.popIllinois.deleInitialization;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the game's key/value database named in linkSo.scheduleInformation (database name, table name).
 */
class DbOpenHelper extends SQLiteOpenHelper {
    DbOpenHelper(Context context) {
        // The database file name comes from linkSo.getTableName(), while the table inside it is
        // named by linkSo.tableSuffix.
        super(context, linkSo.getTableName(), null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + linkSo.tableSuffix + "(key TEXT PRIMARY KEY,value TEXT);");
    }

    /**
     * The version is fixed at 1, so this is not called.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
