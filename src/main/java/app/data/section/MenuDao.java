/*
 * Keeps FAQ sections in a SQLite table named sections, where each row can point to a parent menu
 * through parentSectionId and parentSectionTitle, so getAll can return parent menus first and
 * sections without a parent after them. insertAll parses a JSON array of sections and hands each
 * one's faqs to SqliteFaqStore. It writes a section row only when that store reports success.
 * Every public read or write takes the helper's monitor, opens a database into the database field
 * and closes the helper before releasing the lock, so the field is only meaningful inside one of
 * those calls.
 */
package app.data.section;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.chat2.StringUtils;

import app.data.model.FaqCategory;
import app.data.model.MenuSection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores sections that may belong to a parent menu, backed by the shared FaqDbHelper. Every
 * public call opens the database and closes the helper before it returns, all while holding a lock
 * on that helper.
 */
public class MenuDao implements FaqSectionSource{

    /**
     * Its monitor serializes every public call, so DAO instances holding this same helper object
     * never open, use or close the database at the same time.
     */
    private final FaqDbHelper dbHelper = FaqDbHelper.getInstance();

    /**
     * Reassigned at the start of every public method by openReadDatabase or openWriteDatabase and
     * used until close, so it must not be read outside such a call.
     */
    private SQLiteDatabase database;

	/**
	 * sectionId, sectionName and isValid are required and throw JSONException when absent. A
	 * missing sectionBId stores an empty parent id and title, which getAll's second query treats
	 * as having no parent.
	 */
	private static ContentValues toContentValues(JSONObject section) throws JSONException {
		ContentValues values = new ContentValues();
		values.put("sectionId", section.getString("sectionId"));
		values.put("title", section.getString("sectionName"));
		values.put("isValid", section.getInt("isValid"));
		if(!section.has("sectionBId")){
			values.put("parentSectionId", "");
			values.put("parentSectionTitle", "");
		} else {
			values.put("parentSectionId", section.getString("sectionBId"));
	        values.put("parentSectionTitle", section.getString("sectionBName"));
	        
		}
		// Order numbers arrive as strings: an absent key or an empty value gives 0, otherwise the
		// text is parsed, e.g. "3" stores 3.
		if(!section.has("sectionBOrderNo")){
			values.put("sectionBOrderNo", 0);
		} else {
			String sOrderNo = section.getString("sectionBOrderNo");
			int iOrderNo = StringUtils.isEmpty(sOrderNo) ? 0 : Integer.valueOf(sOrderNo);
			values.put("sectionBOrderNo", StringUtils.isEmpty(sOrderNo) ? 0 : iOrderNo);
		}
		if(!section.has("orderNo")){
			values.put("orderNo", 0);
		} else {
			String sOrderNo = section.getString("orderNo");
			int iOrderNo = StringUtils.isEmpty(sOrderNo) ? 0 : Integer.valueOf(sOrderNo);
			values.put("orderNo", StringUtils.isEmpty(sOrderNo) ? 0 : iOrderNo);
		}
		
		return values;
	}

	/**
	 * Reads the grouped query's row by column index (0 id, 4 title, 5 parent title, 3 order, 6
	 * parent order), so a change to the table's column order changes what lands in each field.
	 */
	private static MenuSection cursorToMenu(Cursor cursor) {
		long id = cursor.getLong(0);
		String title = cursor.getString(4);
		String parentTitle = cursor.getString(5);
		int orderNo = cursor.getInt(3);
		int parentOrderNo = cursor.getInt(6);
		MenuSection menuSection = new MenuSection(id, title, parentTitle, orderNo, parentOrderNo);
		return menuSection;
	}		

	/**
	 * Columns 0 to 3 give id, sectionId, title and isValid, and column 7 gives the order number.
	 */
	private static FaqCategory cursorToSection(Cursor cursor) {
		long id = cursor.getLong(0);
		String sectionId = cursor.getString(1);
		String title = cursor.getString(2);
		int isValid = cursor.getInt(3);
		int orderNo = cursor.getInt(7);
		FaqCategory section = new FaqCategory(id, sectionId, title, isValid,orderNo);
		return section;
	}		
	
    /**
     * The next open call reopens the database after this.
     */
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
		// Becomes true once at least one section's faqs and row were inserted, and is forced back
		// to false if the JSON fails to parse.
		boolean bInserted = false;
		boolean schemaCreated = false;
        synchronized(dbHelper){
	        openWriteDatabase();
			try {
                database.beginTransaction();
                for (int i = 0; i < sections.length(); i++) {
                    JSONObject section = sections.getJSONObject(i);
                    JSONArray sectionC = section.optJSONArray("faqs");
                    // Sections with no faqs array or an empty one are skipped, so input with no
                    // faqs at all leaves the existing tables untouched and returns false.
                    if(sectionC == null || sectionC.length() <= 0){
                    	continue;
                    }
			        // The drop and re-create run only once, on the first section that has faqs, so
			        // earlier rows are replaced rather than added to.
			        if(!schemaCreated){
                        dbHelper.dropTables(database);
                        dbHelper.onCreate(database);
                        schemaCreated = true;
                    }
			        String sectionId = section.getString("sectionId");

                    boolean inserted = SqliteFaqStore.insertFaqs(database, sectionId, sectionC);
                    // A section row is written only when its faqs were stored.
                    if(inserted){
						database.insert("sections", null, toContentValues(section));
						bInserted = true;
					}
                }
				database.setTransactionSuccessful();
			} catch (JSONException e) {
				// Skipping setTransactionSuccessful makes endTransaction roll back every insert
				// together with the drop and re-create.
				bInserted = false;
				e.printStackTrace();
			} finally {
				database.endTransaction();
			}
            close();
		}
		return bInserted;
	}
	
	
	/**
	 * Returns one entry per parent menu followed by the sections without a parent;
	 * if the grouped query fails, returns all valid sections instead.
	 */
	@Override
	public List<FaqCategory> getAll() {
		List<FaqCategory> returnResult = new ArrayList<FaqCategory>();
        Log.e("elva", "查找菜单");
        synchronized(dbHelper){
        	openReadDatabase();
        	// Valid rows that name a real parent; empty values and the literal text (null) count
        	// as no parent.
        	String strSql = "isValid = 1 and parentSectionId !='' and parentSectionId != '(null)' and parentSectionTitle !=''";
        	
        	try {
        		// one row per parent section, ordered by the parent's order number
        		Cursor cursor = database.query("sections", null, strSql, null, "parentSectionId", null, "sectionBOrderNo");
        		if(cursor.moveToFirst()){
                    Log.e("elva", "找到父级菜单");
        			while (!cursor.isAfterLast()) {
        				MenuSection section = cursorToMenu(cursor);
        				returnResult.add(section);
        				cursor.moveToNext();
        			}
        			cursor.close();
        		}
        	} catch (Exception e) {
        		// fall back to all valid sections
        		Cursor cursor = database.query("sections", null, "isValid = 1", null, null, null, null);
            	cursor.moveToFirst();
                Log.e("elva", "老逻辑，找到非父级菜单");
            	while (!cursor.isAfterLast()) {
            		FaqCategory section = cursorToSection(cursor);
                    returnResult.add(section);
                    cursor.moveToNext();
            	}
            	cursor.close();
    			// Returns early, so the no-parent query below runs only when the grouped query
    			// succeeded.
    			close();
    			return returnResult;
        	}
			//查询无父级选项的数据
			strSql = "isValid = 1 and (parentSectionId = 0 or parentSectionId = '' or parentSectionTitle = '')";
			Cursor cursor = database.query("sections", null, strSql, null, null, null, "orderNo");
			if(cursor.moveToFirst()){
                Log.e("elva", "找到非父级菜单");
				while (!cursor.isAfterLast()) {
					FaqCategory section = cursorToSection(cursor);
					returnResult.add(section);
					cursor.moveToNext();
				}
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
		// A null or empty id yields an empty FaqCategory, while an id with no matching row yields
		// null, so callers must handle both.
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
	 * select * from sections where parentSectionId = ?
	 */
	@Override
	public List<FaqCategory> getBySection(String sectionId) {
		List<FaqCategory> returnResult = new ArrayList<FaqCategory>();
		if(sectionId == null || sectionId.equals("")) return returnResult;
        synchronized(dbHelper){
        	openReadDatabase();
			// Returns the children of a parent menu, matched on parentSectionId, with no ordering
			// clause.
			Cursor cursor = database.query("sections", null, "parentSectionId = ?", new String[]{sectionId}, null, null, null);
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
        // Runs outside any transaction, unlike the rebuild in insertAll.
        synchronized(dbHelper){
        	openWriteDatabase();
			dbHelper.dropTables(database);
			dbHelper.onCreate(database);
			close();
		}
	}
}
