/*
 * Maps plain objects to SQLite tables through reflection. checkTable derives the table name and,
 * the first time this instance meets the table, issues CREATE TABLE IF NOT EXISTS from the fields
 * getColumns picks. save, the finders, the deletes and count all call it before touching the
 * database. save writes a row with insert. query reads rows back by building each object through
 * its no-argument constructor and filling fields by column name. Where clauses are raw SQL text
 * joined into the statement.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 简单的对象-表映射：表名取类上的 DbTable 注解，列取类的 String/int/long/boolean 字段，
 * 名为 id 的字段作主键。表在第一次用到时建立。
 */
public class SqliteOrmManager {

	private static final String TAG = "SqliteOrmManager";

	/**
	 * Opened writable in the constructor, so the database file is created or upgraded as soon as
	 * the manager is built.
	 */
	private final SQLiteDatabase db;
	private final boolean debug;
	/** 本次打开后已确认存在的表 */
	private final Set<String> checkedTables = new HashSet<String>();

	private SqliteOrmManager(Context context, String dbName, boolean debug, int dbVersion, final DatabaseUpgradeListener listener) {
		this.debug = debug;
		this.db = new SQLiteOpenHelper(context, dbName, null, dbVersion) {
			@Override
			public void onCreate(SQLiteDatabase database) {
				// 表在使用时建立
			}

			@Override
			public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
				// Without a listener an upgrade only bumps the version and leaves the existing
				// tables as they are, since CREATE TABLE IF NOT EXISTS never alters a table that
				// exists.
				if (listener != null) {
					listener.onUpgrade(database, oldVersion, newVersion);
				}
			}
		}.getWritableDatabase();
	}

	public static SqliteOrmManager create(Context context, String dbName, boolean debug, int dbVersion, DatabaseUpgradeListener listener) {
		return new SqliteOrmManager(context, dbName, debug, dbVersion, listener);
	}

	public void save(Object entity) {
		String table = checkTable(entity.getClass());
		ContentValues values = new ContentValues();
		try {
			// Each mapped field becomes one value: null stays NULL, true and false become 1 and 0,
			// int and long are stored as long, and String goes in as text.
			for (Field field : getColumns(entity.getClass())) {
				Object value = field.get(entity);
				if (value == null) {
					values.putNull(field.getName());
				} else if (value instanceof Boolean) {
					values.put(field.getName(), ((Boolean) value) ? 1 : 0);
				} else if (value instanceof Number) {
					values.put(field.getName(), ((Number) value).longValue());
				} else {
					values.put(field.getName(), value.toString());
				}
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		debugSql("INSERT INTO " + table + " " + values);
		// No conflict algorithm is given, so inserting an id that already has a row fails with -1
		// from insert and the old row stays.
		db.insert(table, null, values);
	}

	public <T> List<T> findAll(Class<T> clazz) {
		return query(clazz, "SELECT * FROM " + checkTable(clazz));
	}

	/**
	 * where 可以以 "limit a,b" 结尾
	 */
	public <T> List<T> findAllByWhere(Class<T> clazz, String where) {
		// where is appended after WHERE as raw text, so it may carry ordering or a trailing limit
		// as well as conditions.
		return query(clazz, "SELECT * FROM " + checkTable(clazz) + " WHERE " + where);
	}

	public <T> List<T> findByWhere(Class<T> clazz, String where) {
		return findAllByWhere(clazz, where);
	}

	public void deleteAll(Class<?> clazz) {
		String table = checkTable(clazz);
		debugSql("DELETE FROM " + table);
		db.delete(table, null, null);
	}

	public void deleteByWhere(Class<?> clazz, String where) {
		String table = checkTable(clazz);
		debugSql("DELETE FROM " + table + " WHERE " + where);
		// The where text is passed with no bound arguments, so any values must be written inline
		// in it.
		db.delete(table, where, null);
	}

	/**
	 * 执行一条 count 查询，返回第一行第一列
	 */
	public int count(Class<?> clazz, String sql) {
		// checkTable only makes sure the table exists; sql runs exactly as given and should select
		// a count from that table. A query with no rows gives 0.
		checkTable(clazz);
		debugSql(sql);
		Cursor cursor = db.rawQuery(sql, null);
		try {
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} finally {
			cursor.close();
		}
	}

	private <T> List<T> query(Class<T> clazz, String sql) {
		debugSql(sql);
		List<T> list = new ArrayList<T>();
		Cursor cursor = db.rawQuery(sql, null);
		try {
			List<Field> columns = getColumns(clazz);
			// The class needs a no-argument constructor, which may be private because it is made
			// accessible. A missing one surfaces as a RuntimeException from the catch below.
			Constructor<T> constructor = clazz.getDeclaredConstructor();
			constructor.setAccessible(true);
			while (cursor.moveToNext()) {
				T entity = constructor.newInstance();
				for (Field field : columns) {
					// Fields are matched by column name. A column absent from the result or
					// holding NULL leaves the field as the constructor set it, for example 0 for
					// an int.
					int index = cursor.getColumnIndex(field.getName());
					if (index < 0 || cursor.isNull(index)) {
						continue;
					}
					Class<?> type = field.getType();
					if (type == int.class || type == Integer.class) {
						field.set(entity, cursor.getInt(index));
					} else if (type == long.class || type == Long.class) {
						field.set(entity, cursor.getLong(index));
					} else if (type == boolean.class || type == Boolean.class) {
						// Reads back the 1 or 0 that save writes; any non-zero value counts as
						// true.
						field.set(entity, cursor.getInt(index) != 0);
					} else {
						// Only String fields reach this branch, since getColumns admits no other
						// type.
						field.set(entity, cursor.getString(index));
					}
				}
				list.add(entity);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			cursor.close();
		}
		return list;
	}

	/**
	 * 返回表名，表不存在时先建表
	 */
	private synchronized String checkTable(Class<?> clazz) {
		DbTable annotation = clazz.getAnnotation(DbTable.class);
		// Without a DbTable annotation the full class name is used with dots turned into
		// underscores, so a.b.Note becomes a_b_Note.
		String table = annotation != null ? annotation.name() : clazz.getName().replace('.', '_');
		// checkedTables remembers each table created or confirmed by this instance, so the CREATE
		// statement runs at most once per table per manager.
		if (!checkedTables.contains(table)) {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
			List<Field> columns = getColumns(clazz);
			for (int i = 0; i < columns.size(); i++) {
				Field field = columns.get(i);
				Class<?> type = field.getType();
				// Every non-String column is declared INTEGER, which covers int, long and boolean
				// along with their wrappers.
				boolean integer = type != String.class;
				sql.append(i > 0 ? ", " : "").append(field.getName()).append(integer ? " INTEGER" : " TEXT");
				// A field named exactly id becomes the primary key; a class without one gets no
				// declared key.
				if ("id".equals(field.getName())) {
					sql.append(" PRIMARY KEY");
				}
			}
			sql.append(")");
			debugSql(sql.toString());
			db.execSQL(sql.toString());
			checkedTables.add(table);
		}
		return table;
	}

	private static List<Field> getColumns(Class<?> clazz) {
		List<Field> columns = new ArrayList<Field>();
		// getDeclaredFields returns only the class's own fields, so fields of a superclass are
		// never mapped.
		for (Field field : clazz.getDeclaredFields()) {
			int modifiers = field.getModifiers();
			Class<?> type = field.getType();
			// Static and transient fields are skipped, and so is any field whose type is not one
			// of the seven listed below.
			if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) {
				continue;
			}
			if (type == String.class || type == int.class || type == Integer.class || type == long.class
					|| type == Long.class || type == boolean.class || type == Boolean.class) {
				field.setAccessible(true);
				columns.add(field);
			}
		}
		return columns;
	}

	/**
	 * Logs each statement only when the manager was created with debug set to true.
	 */
	private void debugSql(String sql) {
		if (debug) {
			Log.d(TAG, sql);
		}
	}
}
