/*
 * Reads and updates FAQ rows in the database of FaqModuleDbHelper, including the update-time and
 * image columns that table adds. Each instance method locks the shared helper and opens a database
 * into the database field. It then runs one query or update and closes the helper before releasing
 * the lock, so calls through the same helper run one at a time. Rows are written by the static
 * insertFaqs through a database the caller supplies. Title and body search return empty lists
 * here.
 */
package app.data.section;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.chat2.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.db.FaqColumns;
import app.data.model.FaqItem;

public class FaqModuleSqliteStore implements FaqStore {

    private final FaqModuleDbHelper helper = FaqModuleDbHelper.getInstance();
    private SQLiteDatabase database;

    @Override
    public FaqItem getByPublishId(String publishId) {
        // An empty or null id returns a blank FaqItem without a query, while a nonempty id with no
        // matching row returns null, so callers must handle both.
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
        // Stores 1 for helpful and -1 for not helpful, while insertFaqs writes 0, so 0 means no
        // vote yet. Every row with this faqId is changed.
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
            // Only rows with isValid equal to 1 are returned. toSummary reads the projection
            // FaqColumns.EXTENDED_COLUMNS by position, so that projection's order must match the
            // nine columns toSummary reads.
            Cursor cursor = database.query("faqs", FaqColumns.EXTENDED_COLUMNS, "sectionId = ? and isValid=1", new String[]{sectionId}, null, null, null);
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
        return new ArrayList<>();
    }

    @Override
    public List<FaqItem> searchByBody(String searchTerm) {
        return new ArrayList<>();
    }

    // Returns true if any inserted FAQ is marked valid.
    public static boolean insertFaqs(SQLiteDatabase database, String sectionId, JSONArray jsonArray, String sectionImgUrl) {
        boolean isValid = false;
        try {
            // The flag turns true at the first item whose isValid is 1 and stays true; for items
            // with isValid 0, 1, 0 it becomes true at the second. A JSONException ends the loop
            // and leaves earlier rows inserted, returning the flag reached so far. The caller owns
            // the database and its opening and closing.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject faq = jsonArray.getJSONObject(i);
                ContentValues values = toContentValues(sectionId, faq, sectionImgUrl);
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

    private static ContentValues toContentValues(String sectionId, JSONObject faq, String sectionImgUrl) throws JSONException {
        ContentValues values = new ContentValues();
        // getString and getInt throw JSONException when a key is missing, so a FAQ without any of
        // these keys is not inserted and ends the insert loop.
        values.put("faqId", faq.getString("kmContentId"));
        values.put("publishId", faq.getString("kmMainid"));
        values.put("sectionId", sectionId);
        values.put("title", faq.getString("question"));
        values.put("body", faq.getString("content"));
        values.put("isValid", faq.getInt("isValid"));
        values.put("isHelpFull", 0);
        String lastUpdateTime = faq.has("lastUpdateTime") ? faq.getString("lastUpdateTime") : "";
        String lastUpdateDate = faq.has("lastUpdateDate") ? faq.getString("lastUpdateDate") : "";
        String imgUrl = faq.has("imgUrl") ? faq.getString("imgUrl") : "";
        // Fall back to the section image when the FAQ has none of its own.
        imgUrl = !StringUtils.isEmpty(imgUrl) ? imgUrl : !StringUtils.isEmpty(sectionImgUrl) ? sectionImgUrl : imgUrl;
        values.put("lastUpdateTime", lastUpdateTime);
        values.put("lastUpdateDate", lastUpdateDate);
        values.put("imgUrl", imgUrl);
        return values;
    }

    private static FaqItem toSummary(Cursor cursor) {
        // Id is set to 0 and body to null, so summaries carry neither. Cursor columns 0 to 8 fill
        // the remaining constructor arguments in order.
        return new FaqItem(0L, cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), null, cursor.getInt(4), cursor.getInt(5), cursor.getString(6), cursor.getString(7), cursor.getString(8));
    }

    private static FaqItem toFaqItem(Cursor cursor) {
        // With the null projection used by the single-row lookups, indices follow the
        // FaqModuleDbHelper table: 0 is _id, 5 is body, 6 is isValid, 7 is isHelpFull and 10 is
        // imgUrl.
        return new FaqItem(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getInt(6), cursor.getInt(7), cursor.getString(8), cursor.getString(9), cursor.getString(10));
    }

    public void close() {
        // Every query and update method calls this after its work, so the database field is only
        // used between an open call and this close.
        helper.close();
    }

    public void openReadable() {
        database = helper.getReadableDatabase();
    }

    public void openWritable() {
        database = helper.getWritableDatabase();
    }
}
