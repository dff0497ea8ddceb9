/*
 * Callback for a database version change, given the open database and both version numbers.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库版本升级回调
 */
public interface DatabaseUpgradeListener {
	void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion);
}
