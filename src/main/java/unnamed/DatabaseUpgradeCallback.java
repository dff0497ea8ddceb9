/*
 * Runs table drops when DatabaseManager's database moves to a new version, choosing them by the
 * target version alone. Version 2 drops three tables if they exist, and any other target does
 * nothing.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

class DatabaseUpgradeCallback implements DatabaseUpgradeListener {
	final DatabaseManager owner;

	DatabaseUpgradeCallback(DatabaseManager owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		// The switch uses only newVersion, so the same drops run whatever version the database
		// held before.
		switch (newVersion) {
		case 2:
			database.execSQL("DROP TABLE IF EXISTS chattingrecords");
			database.execSQL("DROP TABLE IF EXISTS advertinfo");
			database.execSQL("DROP TABLE IF EXISTS voip_account");
			break;
		}
	}
}
