/*
 * Reads, searches and updates FAQ rows through FaqDbHelper, reading eight columns by position for
 * each full row. Each instance method takes the helper's lock and opens a database into the
 * database field. It then runs one statement and closes the helper before releasing the lock, so
 * calls through the same helper never overlap. Unlike the other two stores, this one runs real
 * queries for title and body search. Rows are added by the static insertFaqs, which uses a
 * database the caller opened and leaves it open.
 */
package app.data.section;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.db.FaqColumns;
import app.data.model.FaqItem;

public class SqliteFaqStore implements FaqStore {

    private final FaqDbHelper helper = FaqDbHelper.getInstance();
    private SQLiteDatabase database;

    @Override
    public FaqItem getByPublishId(String publishId) {
        // Empty or null input returns a blank FaqItem without a query, while a missing row returns
        // null.
        if (TextUtils.isEmpty(publishId)) {
            return new FaqItem();
        }
        FaqItem faqItem = null;
        synchronized (helper) {
            openReadable();
            Cursor cursor = database.query("faqs", null, "publishId = ?", new String[]{publishId}, null, null, null);
            if (cursor.moveToFirst()) {
                faqItem = toFaqItem(cursor);
            }
            cursor.close();
            close();
        }
        return faqItem;
    }

    @Override
    public FaqItem getByFaqId(String faqId) {
        if (TextUtils.isEmpty(faqId)) {
            return new FaqItem();
        }
        FaqItem faqItem = null;
        synchronized (helper) {
            openReadable();
            Cursor cursor = database.query("faqs", null, "faqId = ?", new String[]{faqId}, null, null, null);
            if (cursor.moveToFirst()) {
                faqItem = toFaqItem(cursor);
            }
            cursor.close();
            close();
        }
        return faqItem;
    }

    @Override
    public void updateHelpful(boolean isHelpful, String faqId) {
        ContentValues values = new ContentValues();
        // 1 means helpful and -1 not helpful. The 0 written by insertFaqs means no vote yet. Every
        // row with this faqId changes.
        values.put("isHelpFull", isHelpful ? 1 : -1);
        synchronized (helper) {
            openWritable();
            database.update("faqs", values, "faqId = ?", new String[]{faqId});
            close();
        }
    }

    @Override
    public List<FaqItem> getBySection(String sectionId) {
        if (TextUtils.isEmpty(sectionId)) {
            return new ArrayList<>();
        }
        List<FaqItem> faqItems = new ArrayList<>();
        synchronized (helper) {
            openReadable();
            // Filters to isValid 1. toSummary reads SUMMARY_COLUMNS by position, so that
            // projection's order must match the six columns it reads.
            Cursor cursor = database.query("faqs", FaqColumns.SUMMARY_COLUMNS, "sectionId = ? and isValid=1", new String[]{sectionId}, null, null, null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    faqItems.add(toSummary(cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            close();
        }
        return faqItems;
    }

    @Override
    public List<FaqItem> searchByTitle(String searchTerm) {
        List<FaqItem> result = new ArrayList<>();
        synchronized (helper) {
            openReadable();
            // The term is wrapped in % on both sides, so "pay" becomes "%pay%" and matches
            // anywhere in the title. Any % or _ inside the term keeps its LIKE meaning, and
            // SQLite's LIKE ignores case for ASCII letters. Only rows with isValid 1 are returned,
            // each as a full item.
            Cursor cursor = database.query("faqs", null, "isValid=1 and title LIKE ?", new String[]{"%" + searchTerm + "%"}, null, null, null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    result.add(toFaqItem(cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            close();
        }
        return result;
    }

    @Override
    public List<FaqItem> searchByBody(String searchTerm) {
        List<FaqItem> result = new ArrayList<>();
        synchronized (helper) {
            openReadable();
            // Uses the same matching rules as searchByTitle, applied to the body column.
            Cursor cursor = database.query("faqs", null, "isValid=1 and body LIKE ?", new String[]{"%" + searchTerm + "%"}, null, null, null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    result.add(toFaqItem(cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            close();
        }
        return result;
    }

    // Returns true if any inserted FAQ is marked valid.
    public static boolean insertFaqs(SQLiteDatabase database, String sectionId, JSONArray jsonArray) {
        boolean isValid = false;
        try {
            // The flag becomes true at the first FAQ whose isValid is 1 and never resets; for
            // example, isValid 0, 0, 1 gives true only after the third. A JSONException stops the
            // loop, leaving rows already inserted in place.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject faq = jsonArray.getJSONObject(i);
                ContentValues values = toContentValues(sectionId, faq);
                database.insert("faqs", null, values);

                if (!isValid) {
                    isValid = faq.getInt("isValid") == 1;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return isValid;
    }

    private static ContentValues toContentValues(String sectionId, JSONObject faq) throws JSONException {
        ContentValues values = new ContentValues();
        values.put("faqId", faq.getString("kmContentId"));
        values.put("publishId", faq.getString("kmMainid"));
        values.put("sectionId", sectionId);
        values.put("title", faq.getString("question"));
        values.put("body", faq.getString("content"));
        values.put("isValid", faq.getInt("isValid"));
        values.put("isHelpFull", 0);
        return values;
    }

    private static FaqItem toSummary(Cursor cursor) {
        // Id is fixed at 0 and body at null. Cursor columns 0 to 5 fill the remaining constructor
        // arguments in order.
        return new FaqItem(0L, cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), null, cursor.getInt(4), cursor.getInt(5));
    }

    private static FaqItem toFaqItem(Cursor cursor) {
        // Reads columns 0 to 7 by position from a full-row query, so it depends on the column
        // order of the faqs table in FaqDbHelper's schema.
        return new FaqItem(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getInt(6), cursor.getInt(7));
    }

    public void close() {
        helper.close();
    }

    public void openReadable() {
        // Must run before any query, since each method uses the database field set here.
        database = helper.getReadableDatabase();
    }

    public void openWritable() {
        database = helper.getWritableDatabase();
    }
}
