/*
 * Keeps one process-wide SQLite connection and runs a fixed set of statements against a table
 * chosen at setup. scheduleInformation must succeed first: it stores the table name and suffix and
 * opens a writable database through DbOpenHelper on the current activity. Each query method builds
 * its SQL by joining text from StringDecryptor with tableSuffix and runs it. On any exception it
 * logs the message and returns a default instead of throwing.
 */
package evreLix.popIllinois.deleInitialization;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import obteVex.guardRvalue.logcache.FileLogger;

import codec.StringDecryptor;

public class linkSo {
    /**
     * Shared by all methods and null until scheduleInformation succeeds, so earlier calls fail
     * inside their try blocks and only log.
     */
    private static SQLiteDatabase database;
    static final String logTag = linkSo.class.getCanonicalName();
    private static final int baseIndex = 1;
    private static String tableName = "";
    /**
     * Concatenated straight into every statement's SQL text, so it must form valid SQL at that
     * point.
     */
    static String tableSuffix = "";
    private static DbOpenHelper helper;

    /**
     * Reads one integer column from the first row only, and yields 0 when there is no row or the
     * query fails.
     */
    public static int compileOpeMa() {
        int value = 0;
        try {
            String query = StringDecryptor.decodeWithSeedFirst(new byte[0], (byte) 55, new byte[0]);
            query += tableSuffix;
            Cursor cursor = database.rawQuery(query, null);
            if (cursor.moveToNext()) {
                value = cursor.getInt(cursor.getColumnIndex(
                        StringDecryptor.decodeWithSeedLead((byte) 55, new byte[0], new byte[0])));
            }
            cursor.close();
        } catch (Exception e) {
            FileLogger.info(logTag, e.getMessage());
        }
        return value;
    }

    /**
     * Returns the named column of the row at a zero-based position in cursor order; for example,
     * index 2 skips two rows and reads the third.
     */
    public static String definitionIfProcedural(int index) {
        String id = null;
        try {
            String query = StringDecryptor.decodeWithSeedLast(new byte[0], new byte[0], (byte) 55);
            query += tableSuffix;
            query += StringDecryptor.decodeWithSeedFirst(new byte[0], (byte) 55, new byte[0]);
            Cursor cursor = database.rawQuery(query, null);
            // Out-of-range positions return null before the cursor is walked, and so does any
            // position on an empty result.
            if (index < 0 || index >= cursor.getCount()) {
                cursor.close();
                return null;
            }
            int i = 0;
            while (cursor.moveToNext()) {
                if (i++ == index) {
                    id = cursor.getString(cursor.getColumnIndex(StringDecryptor.decodeWithSeedLast(new byte[0], new byte[0],
                            (byte) 55)));
                    break;
                }
            }
            cursor.close();
        } catch (Exception e) {
            FileLogger.info(logTag, e.getMessage());
        }
        return id;
    }

    /**
     * The two values are bound in order to the statement's placeholders rather than concatenated,
     * so their content is not parsed as SQL.
     */
    public static void forDriverRou(String value0, String value1) {
        try {
            String query = StringDecryptor.decodeWithSeedFirst(new byte[0], (byte) 55, new byte[0]);
            query += tableSuffix;
            query += StringDecryptor.decodeWithSeedLast(new byte[0], new byte[0], (byte) 55);
            database.execSQL(query, new Object[]{value0, value1});
        } catch (Exception e) {
            FileLogger.info(logTag, e.getMessage());
        }
    }

    public static void handRoutine() {
        // The null guard covers calls made before scheduleInformation. The field is not cleared
        // afterwards, so later calls reach a closed connection and only log the error.
        if (null != database) {
            database.close();
        }
    }

    public static void hierarchySche() {
        try {
            String query = StringDecryptor.decodeWithSeedFirst(new byte[0], (byte) 55, new byte[0]);
            query += tableSuffix;
            database.execSQL(query);
        } catch (Exception e) {
            FileLogger.info(logTag, e.getMessage());
        }

    }

    /**
     * Returns the name stored by scheduleInformation, or the empty string before that call.
     */
    static String getTableName() {
        return tableName;
    }

    public static void programmerEquiLoop(String value) {
        try {
            String query = StringDecryptor.decodeWithSeedFirst(new byte[0], (byte) 55, new byte[0]);
            query += tableSuffix;
            query += StringDecryptor.decodeWithSeedLead((byte) 55, new byte[0], new byte[0]);
            database.execSQL(query, new Object[]{value});
        } catch (Exception e) {
            FileLogger.info(logTag, e.getMessage());
        }

    }

    /**
     * Returns false and changes nothing when no activity is current. Otherwise a repeated call
     * replaces the name, suffix, helper and connection with fresh ones.
     */
    public static boolean scheduleInformation(String name, String suffix) {
        if (coSpeDelegation.getCurrentActivity() == null) {
            return false;
        }
        tableName = name;
        tableSuffix = suffix;
        helper = new DbOpenHelper(coSpeDelegation.getCurrentActivity());
        database = helper.getWritableDatabase();
        return true;
    }

    /**
     * Binds id as a query argument and returns the first match's column. It returns the empty
     * string, never null, when nothing matches or the query fails.
     */
    public static String subscriptConArrow(String id) {
        String value = null;
        try {
            String query = StringDecryptor.decodeWithSeedLead((byte) 55, new byte[0], new byte[0]);
            query += tableSuffix;
            query += StringDecryptor.decodeWithSeedLead((byte) 55, new byte[0], new byte[0]);
            Cursor cursor = database.rawQuery(query, new String[]{id});
            while (cursor.moveToNext()) {
                // only the first matching row is used; a second one is logged
                if (null != value) {
                    FileLogger.info(logTag, StringDecryptor.decodeWithSeedLead((byte) 55, new byte[0], new byte[0]));
                    break;
                } else {
                    value = cursor.getString(cursor.getColumnIndex(
                            StringDecryptor.decodeWithSeedLead((byte) 55, new byte[0], new byte[0])));
                }
            }
            cursor.close();
        } catch (Exception e) {
            FileLogger.info(logTag, e.getMessage());
        }
        if (null == value) {
            value = "";
        }
        return value;
    }
}
