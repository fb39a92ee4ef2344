/*
 * Keeps call history in one SQLite table and mirrors each change into the application's recents
 * list. The nested helper creates the table on first open. When the version rises, it adds newer
 * columns and then re-runs the create statement, which does nothing to a table that already
 * exists. saveCallLog inserts a row and hands the application a RecentModel carrying the new row
 * id. deleteCallLogWithId removes that model by the same id before deleting the row, so the id
 * links both stores.
 */
package com.ellara.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.ellara.EllaRaApplication;
import com.ellara.ui.RecentsFragment;
import com.ellara.util.Logger;
import com.ellara.util.ObjectUtils;
import com.ellara.util.Utils;
import com.ellara.util.log.Log;

/**
 * Database class
 */
public class DBAdapter {
    private final static String THIS_FILE = "SIP ACC_DB";

    private static class DatabaseHelper extends SQLiteOpenHelper {
        static final String CALLLOGS_TABLE_NAME = "calllogs";
        static final String CALLLOG_PROFILE_ID_FIELD = "account_id";
        static final String CALLLOG_STATUS_CODE_FIELD = "status_code";
        static final String CALLLOG_STATUS_TEXT_FIELD = "status_text";

        static final String AUTHORITY = "com.ellara.db";

        /**
         * saveCallLog writes only name, number, date, type and duration, so the other columns stay
         * NULL in the rows it adds.
         */
        private static final String TABLE_CALLLOGS_CREATE = "CREATE TABLE IF NOT EXISTS " + CALLLOGS_TABLE_NAME + " ("
                + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "name" + " TEXT," + "numberlabel" + " TEXT,"
                + "numbertype" + " INTEGER," + "date" + " INTEGER,"
                + "duration" + " INTEGER," + "new" + " INTEGER,"
                + "number" + " TEXT," + "type" + " INTEGER,"
                + CALLLOG_PROFILE_ID_FIELD + " INTEGER," + CALLLOG_STATUS_CODE_FIELD + " INTEGER,"
                + CALLLOG_STATUS_TEXT_FIELD + " TEXT"
                + ");";

        /**
         * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version on the next
         * open.
         */
        private static final int DATABASE_VERSION = 40;

        DatabaseHelper(Context context) {
            super(context, AUTHORITY, null, DATABASE_VERSION);
        }

        public void onCreate(SQLiteDatabase db) {
            db.execSQL(TABLE_CALLLOGS_CREATE);
        }

        /**
         * From 27 to 40 the three columns are added, every existing row gets status code 200, and
         * onCreate then finds the table already present; from 30 to 40 only onCreate runs. A
         * failing ALTER, such as one for a column already present, skips the rest of the block and
         * is only logged.
         */
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(THIS_FILE, "Upgrading database from version " + oldVersion + " to " + newVersion);

            if (oldVersion < 28) {
                try {
                    addColumn(db, CALLLOGS_TABLE_NAME, CALLLOG_PROFILE_ID_FIELD, "INTEGER");
                    addColumn(db, CALLLOGS_TABLE_NAME, CALLLOG_STATUS_CODE_FIELD, "INTEGER");
                    db.execSQL("UPDATE " + CALLLOGS_TABLE_NAME + " SET " + CALLLOG_STATUS_CODE_FIELD + "=200");
                    addColumn(db, CALLLOGS_TABLE_NAME, CALLLOG_STATUS_TEXT_FIELD, "TEXT");
                    Log.d(THIS_FILE, "Upgrade done");
                } catch (SQLiteException e) {
                    Log.e(THIS_FILE, "Upgrade fail... maybe a crappy rom...", e);
                }
            }

            onCreate(db);
        }
    }

    private final Context mContext;
    private DatabaseHelper mDatabaseHelper;

    public DBAdapter(Context ctxt) {
        mContext = ctxt;
        // The database file is not opened until the first getReadableDatabase or
        // getWritableDatabase call.
        mDatabaseHelper = new DatabaseHelper(mContext);
    }

    public void close() {
        mDatabaseHelper.close();
    }

    /**
     * Add a new column to a table.
     * 
     * @param db The database instance.
     * @param table The table to alter.
     * @param column The name of the new column.
     * @param value The type of the new column.
     */
    private static void addColumn(SQLiteDatabase db, String table, String column, String value) {
        // Existing rows get NULL in the new column; SQLite throws if the column already exists.
        StringBuilder query = new StringBuilder();
        query.append("ALTER TABLE ").append(table).append(" ADD ").append(column).append(" ").append(value);
        db.execSQL(query.toString());
    }

    // ------------------------- CALL LOGS -------------------------------------
    /**
     * Add a new call log entry to the database.
     * 
     * @param callLog The call log instance
     */
    public void saveCallLog(CallLog callLog) {

        ObjectUtils.requireNotNull(callLog, "CallLogs reference cannot be null");
        Logger.d(this, "Call Duration: %s", callLog.duration);

        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
        db.beginTransaction();

        ContentValues cv = new ContentValues();
        // Writes the looked-up name back into the caller's object, so both the row and the recents
        // model get it.
        if (callLog.name == null)
            callLog.name = Utils.contactExists(mContext, callLog.number);

        cv.put("name", callLog.name);
        cv.put("number", callLog.number);
        cv.put("date", callLog.date);
        cv.put("type", callLog.type);
        cv.put("duration", callLog.duration);

        // The row id, or -1 on failure, becomes the recents call id that deleteCallLogWithId later
        // matches.
        long id_call = db.insert(DatabaseHelper.CALLLOGS_TABLE_NAME, null, cv);

        RecentsFragment.RecentModel model = new RecentsFragment.RecentModel();
        model.setCallId((int) id_call);
        model.setDate(callLog.date);
        model.setType(callLog.type);
        model.setCachedName(callLog.name);
        model.setPhone(callLog.number);
        model.setDuration(callLog.duration);
        // Runs before the commit below, so the recents entry exists while the row is still
        // uncommitted.
        EllaRaApplication.addRecant(mContext, model);
        
        // Without this mark, endTransaction rolls the insert back.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Query all the calllogs ordered by date desc.
     * 
     * @return The Cursor instance for accessing the call logs data.
     */
    public Cursor getCallLogsCursor() {
        // Newest calls come first; the caller must close the returned cursor.
        Cursor c = mDatabaseHelper.getReadableDatabase().query(DatabaseHelper.CALLLOGS_TABLE_NAME,
                new String[] { "_id", "name", "number", "date",
                        "duration", "type" }, null, null, null, null,
                "date DESC");
        return c;
    }

    /**
     * Query call logs count.
     * 
     * @return The number of call logs in db.
     */
    public long getCallLogCount() {
        SQLiteDatabase db = mDatabaseHelper.getReadableDatabase();
        // Returns 0 for an empty table.
        long ret = DatabaseUtils.queryNumEntries(db, DatabaseHelper.CALLLOGS_TABLE_NAME);

        return ret;
    }

    /**
     * Delete the call log that match the specified id.
     * 
     * @param id The ID of the call logs
     */
    public void deleteCallLogWithId(int id) {
        // Delete this in the app
        EllaRaApplication.removeRecant(mContext, id);
        
        String qs = "DELETE FROM " + DatabaseHelper.CALLLOGS_TABLE_NAME + " WHERE _id"
                + "=" + id;
        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
        // An id with no matching row deletes nothing and raises no error.
        db.execSQL(qs);
    }

}
