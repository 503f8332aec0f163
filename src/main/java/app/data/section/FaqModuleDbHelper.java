/*
 * Provides one shared SQLite helper for a second FAQ database at schema version 3, with the same
 * faqs and sections tables as FaqFormDbHelper. Here faqs adds three nullable text columns:
 * lastUpdateTime, lastUpdateDate and imgUrl. The instance is created lazily by Holder. Both
 * onUpgrade and onDowngrade reset a UuidStore key, drop both tables and rebuild them, which
 * discards all rows.
 */
package app.data.section;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.chat.ui.ActivityTracker;
import app.faq.UuidStore;

public class FaqModuleDbHelper extends SQLiteOpenHelper {

    private FaqModuleDbHelper(Context context) {
        super(context, "__elva__db_faqyymodule", null, 3);
    }

    public static FaqModuleDbHelper getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // FaqModuleSqliteStore.toFaqItem reads this table by position, so the column order here
        // fixes its indices 0 to 10, from _id through imgUrl.
        db.execSQL("CREATE TABLE faqs (_id INTEGER PRIMARY KEY AUTOINCREMENT,faqId TEXT NOT NULL,publishId TEXT NOT NULL,sectionId TEXT NOT NULL,title TEXT NOT NULL,body TEXT NOT NULL,isValid INTEGER NOT NULL,isHelpFull INTEGER NOT NULL,lastUpdateTime TEXT,lastUpdateDate TEXT,imgUrl TEXT);");
        db.execSQL("CREATE TABLE sections (_id INTEGER PRIMARY KEY AUTOINCREMENT,sectionId TEXT NOT NULL,title TEXT NOT NULL,isValid INTEGER NOT NULL);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        UuidStore.getInstance().resetFaqYYDbKey();
        dropTables(db);
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        UuidStore.getInstance().resetFaqYYDbKey();
        dropTables(db);
        onCreate(db);
    }

    public void dropTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS faqs");
        db.execSQL("DROP TABLE IF EXISTS sections");
    }

    private static class Holder {
        private static final FaqModuleDbHelper INSTANCE = new FaqModuleDbHelper(ActivityTracker.getActivity().getApplicationContext());
    }
}
