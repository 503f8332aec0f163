/*
 * A process-wide SQLiteOpenHelper for the FAQ cache at schema version 1. It is created lazily on
 * the first getInstance call through the holder idiom. onCreate builds the faqs and sections
 * tables. Any version change drops both tables and creates them again, so an upgrade discards
 * every cached row.
 */
package app.data.section;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.chat.ui.ActivityTracker;

/**
 * The FAQ cache that MenuDao fills and SqliteFaqStore reads: one database for both, whose sections
 * table also keeps each section's parent menu and order numbers.
 */
public class FaqDbHelper extends SQLiteOpenHelper {

    private FaqDbHelper(Context context) {
        super(context, "__elva__db_faqmenu", null, 1);
    }

    public static FaqDbHelper getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE faqs (_id INTEGER PRIMARY KEY AUTOINCREMENT,faqId TEXT NOT NULL,publishId TEXT NOT NULL,sectionId TEXT NOT NULL,title TEXT NOT NULL,body TEXT NOT NULL,isValid INTEGER NOT NULL,isHelpFull INTEGER NOT NULL);");
        db.execSQL("CREATE TABLE sections (_id INTEGER PRIMARY KEY AUTOINCREMENT,sectionId TEXT NOT NULL,title TEXT NOT NULL,isValid INTEGER NOT NULL,parentSectionId TEXT,parentSectionTitle TEXT,sectionBOrderNo INTEGER,orderNo INTEGER);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        dropTables(db);
        onCreate(db);
    }

    /**
     * Public so callers can wipe the cache. DROP TABLE IF EXISTS makes the call harmless when a
     * table is already gone.
     */
    public void dropTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS faqs");
        db.execSQL("DROP TABLE IF EXISTS sections");
    }

    private static class Holder {
        /**
         * Built on the first getInstance call from the current activity's application context, so
         * an activity must be tracked by then. Later calls reuse this instance whatever activity
         * is current.
         */
        private static final FaqDbHelper INSTANCE = new FaqDbHelper(ActivityTracker.getActivity().getApplicationContext());
    }
}
