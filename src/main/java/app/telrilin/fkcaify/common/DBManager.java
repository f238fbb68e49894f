/*
 * Keeps one writable connection to levels.db for the instance's life. Callers seed level rows of
 * name and code, change one code by name, read every row back as SetImage objects, and then close
 * the connection. MainActivity opens an instance only long enough to open the next level.
 */
package app.telrilin.fkcaify.common;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.telrilin.fkfy.bean.SetImage;

import java.util.ArrayList;

/**
 * The levels table: one row per level, in the order they were added.
 */
public class DBManager {
	private SQLiteDatabase db;

	public DBManager(Context context) {
		// The table is created only when the database file does not exist yet. Because the version
		// stays 1, onUpgrade never runs here.
		db = new SQLiteOpenHelper(context, "levels.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE level (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, code INTEGER)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		}.getWritableDatabase();
	}

	public void add(ArrayList<SetImage> list) {
		// A single transaction means either the whole batch is inserted or none of it is. If the
		// loop throws before setTransactionSuccessful, endTransaction rolls back every insert.
		db.beginTransaction();
		try {
			for (SetImage image : list) {
				db.execSQL("INSERT INTO level (name, code) VALUES (?, ?)", new Object[] { image.getName(), image.getCode() });
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	public void updatarating(SetImage image) {
		// Rows are matched by name, so every row with that name changes. A name that is not in the
		// table changes nothing and raises no error.
		db.execSQL("UPDATE level SET code = ? WHERE name = ?", new Object[] { image.getCode(), image.getName() });
	}

	public ArrayList<SetImage> query() {
		ArrayList<SetImage> list = new ArrayList<SetImage>();
		// AUTOINCREMENT ids only grow, so sorting by _id returns rows in the order add inserted
		// them.
		Cursor c = db.rawQuery("SELECT name, code FROM level ORDER BY _id", null);
		while (c.moveToNext()) {
			SetImage image = new SetImage();
			image.setName(c.getString(0));
			image.setCode(c.getInt(1));
			list.add(image);
		}
		c.close();
		return list;
	}

	public void closeDB() {
		db.close();
	}
}
