/*
 * Stores flat FAQ sections in the sections table of the FaqFormDbHelper database. insertAll passes
 * each section's faqs to SqliteFaqStoreBasic and records the section row only when those faqs were
 * stored. The getters map rows to FaqCategory with the order number fixed at 0. Each public method
 * locks the helper, opens the database into the database field and closes the helper before
 * releasing the lock.
 */
package app.data.section;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.data.model.FaqCategory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SectionDao implements FaqSectionSource{

    /**
     * Its monitor serializes the public calls of every instance holding this same helper object.
     */
    private final FaqFormDbHelper dbHelper = FaqFormDbHelper.getInstance();

    /**
     * Only valid between the open call and close inside a single public method.
     */
    private SQLiteDatabase database;

	/**
	 * Throws JSONException if sectionId, sectionName or isValid is missing, which makes insertAll
	 * roll back and return false.
	 */
	private static ContentValues toContentValues(JSONObject section) throws JSONException {
		ContentValues values = new ContentValues();
		values.put("sectionId", section.getString("sectionId"));
		values.put("title", section.getString("sectionName"));
		values.put("isValid", section.getInt("isValid"));
		return values;
	}

	/**
	 * Reads columns 0 to 3 by position; the order number passed on is always 0.
	 */
	private static FaqCategory cursorToSection(Cursor cursor) {
		long id = cursor.getLong(0);
		String sectionId = cursor.getString(1);
		String title = cursor.getString(2);
		int isValid = cursor.getInt(3);
		FaqCategory section = new FaqCategory(id, sectionId, title, isValid,0);
		return section;
	}		
	
    public void close() {
        dbHelper.close();
    }
    
    public void openReadDatabase() {
        database = dbHelper.getReadableDatabase();
    }
    
    public void openWriteDatabase() {
        database = dbHelper.getWritableDatabase();
    }
	
	/**
	 * Re-creates the tables on the first section with faqs and stores every section whose faqs were inserted.
	 */
	@Override
	public boolean insertAll(JSONArray sections) {
		boolean bInserted = false;
		boolean schemaCreated = false;
        synchronized(dbHelper){
	        openWriteDatabase();
			try {
                database.beginTransaction();
                for (int i = 0; i < sections.length(); i++) {
                    JSONObject section = sections.getJSONObject(i);
                    JSONArray faqs = section.optJSONArray("faqs");
                    // A section without faqs is skipped; if every section is skipped, the tables
                    // are never dropped and false is returned.
                    if(faqs == null || faqs.length() <= 0){
                    	continue;
                    }
			        // The drop and re-create happen once, on the first section with faqs, inside
			        // the transaction, so a later JSONException restores the previous data.
			        if(!schemaCreated){
                        dbHelper.dropTables(database);
                        dbHelper.onCreate(database);
                        schemaCreated = true;
                    }
			        String sectionId = section.getString("sectionId");

                    boolean inserted = SqliteFaqStoreBasic.insertFaqs(database, sectionId, faqs);
                    // Only sections whose faqs were stored get a row.
                    if(inserted){
						database.insert("sections", null, toContentValues(section));
						bInserted = true;
					}
                }
				database.setTransactionSuccessful();
			} catch (JSONException e) {
				e.printStackTrace();
				bInserted = false;
			} finally {
				database.endTransaction();
			}
            close();
		}
		return bInserted;
	}
	
	
	/**
	 * Returns all valid sections.
	 */
	@Override
	public List<FaqCategory> getAll() {
		List<FaqCategory> returnResult = new ArrayList<FaqCategory>();
        synchronized(dbHelper){
        	openReadDatabase();
	        // No ordering clause, so rows come back in SQLite's default order.
	        Cursor cursor = database.query("sections", null, "isValid=1", null, null, null, null);
			
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				FaqCategory section = cursorToSection(cursor);
				returnResult.add(section);
				cursor.moveToNext();
			}
			cursor.close();
            close();
		}
		return returnResult;
	}
	
	@Override
	/*
	 * select * from sections where sectionId = ?
	 */
	public FaqCategory getById(String sectionId) {
		// A null or empty id gives an empty FaqCategory, but an unknown id gives null.
		if(sectionId == null || sectionId.equals("")) return new FaqCategory();
		FaqCategory returnResult = null;
        synchronized(dbHelper){
        	openReadDatabase();
			Cursor cursor = database.query("sections", null, "sectionId = ?", new String[]{sectionId}, null, null, null);
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				returnResult = cursorToSection(cursor);
			}
			cursor.close();
            close();
		}
		return returnResult;
	}
	/*
	 * select * from sections where sectionId = ?
	 */
	@Override
	public List<FaqCategory> getBySection(String sectionId) {
		List<FaqCategory> returnResult = new ArrayList<FaqCategory>();
		if(sectionId == null || sectionId.equals("")) return returnResult;
        synchronized(dbHelper){
        	openReadDatabase();
			// Matches on sectionId, not a parent id, so the list holds the rows getById would
			// find.
			Cursor cursor = database.query("sections", null, "sectionId = ?", new String[]{sectionId}, null, null, null);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				FaqCategory section = cursorToSection(cursor);
				returnResult.add(section);
				cursor.moveToNext();
			}
			cursor.close();
            close();
		}
		return returnResult;
	}
	
	/*
	 * drops all tables and re-creates them
	 */
	@Override
	public void clear() {
        // Drops and rebuilds outside any transaction.
        synchronized(dbHelper){
        	openWriteDatabase();
			dbHelper.dropTables(database);
			dbHelper.onCreate(database);
			close();
		}
	}
}
