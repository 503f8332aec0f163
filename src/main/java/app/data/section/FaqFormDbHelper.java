/*
 * Provides one shared SQLite helper for a database with two tables, faqs and sections, at schema
 * version 3. The instance is built lazily on the first getInstance call through the Holder class.
 * Any version change, up or down, clears a key in UuidStore, drops both tables and recreates them
 * empty, so no stored row survives a schema change.
 */
package app.data.section;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.chat.ui.ActivityTracker;
import app.faq.UuidStore;

public class FaqFormDbHelper extends SQLiteOpenHelper {

    private FaqFormDbHelper(Context context) {
        super(context, "__elva__db_faqForm", null, 3);
    }

    public static FaqFormDbHelper getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE faqs (_id INTEGER PRIMARY KEY AUTOINCREMENT,faqId TEXT NOT NULL,publishId TEXT NOT NULL,sectionId TEXT NOT NULL,title TEXT NOT NULL,body TEXT NOT NULL,isValid INTEGER NOT NULL,isHelpFull INTEGER NOT NULL);");
        db.execSQL("CREATE TABLE sections (_id INTEGER PRIMARY KEY AUTOINCREMENT,sectionId TEXT NOT NULL,title TEXT NOT NULL,isValid INTEGER NOT NULL);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        UuidStore.getInstance().resetFaqDbKeyForm();
        dropTables(db);
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        UuidStore.getInstance().resetFaqDbKeyForm();
        dropTables(db);
        onCreate(db);
    }

    public void dropTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS faqs");
        db.execSQL("DROP TABLE IF EXISTS sections");
    }

    private static class Holder {
        /**
         * The helper is built from the application context of ActivityTracker's current activity,
         * so the first getInstance call needs that activity to be available.
         */
        private static final FaqFormDbHelper INSTANCE = new FaqFormDbHelper(ActivityTracker.getActivity().getApplicationContext());
    }
}
