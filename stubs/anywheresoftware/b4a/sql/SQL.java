// Stand-in for the BASIC-to-Android runtime: an SQLite database.
package anywheresoftware.b4a.sql;

import android.database.sqlite.SQLiteDatabase;

/**
 * Opens the database file in dir, read-write.
 */
public class SQL {
	private SQLiteDatabase db;

	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null,
				createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE);
	}
}
