// Part of the LitePal stand-in (org.litepal; LitePal is not served by any registry): maps a record
// class to an SQLite table in the app's database "litepal.db" (table = class's simple name, one
// column per field, plus "id"), creating the table on first use, and copies records to and from rows.
package org.litepal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;

import org.litepal.annotation.Column;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * LitePal itself takes its database name, version and mapped classes from assets/litepal.xml, and
 * creates or upgrades tables when it opens the database. This stub always opens litepal.db at
 * version 1 and creates a class's table the first time that class is used in the process, so a
 * field added later gets no column in an existing table.
 */
public final class Records {

    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> createdTables = new HashSet<>();
    private static Handler mainHandler;

    private Records() {
    }

    /** Runs {@code work} on the main thread after the caller's turn: the asynchronous calls' order. */
    public static synchronized void later(Runnable work) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        // For its async calls the library does the database work on a worker thread and posts only
        // the callback to the main thread. Here the database work itself also runs on the main
        // thread.
        mainHandler.post(work);
    }

    /** The database, with the table of {@code type} in it. */
    public static synchronized SQLiteDatabase database(Class<?> type) {
        if (helper == null) {
            helper = new SQLiteOpenHelper(LitePalApplication.getContext(), "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        if (createdTables.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(type))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields(type)) {
                sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
                Column column = field.getAnnotation(Column.class);
                if (column != null && column.unique()) {
                    sql.append(" UNIQUE");
                }
                if (column != null && !column.defaultValue().isEmpty()) {
                    sql.append(" DEFAULT '").append(column.defaultValue().replace("'", "''")).append('\'');
                }
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    public static String table(Class<?> type) {
        return type.getSimpleName();
    }

    /** The stored fields: every instance field of the class and its superclasses up to LitePalSupport. */
    static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class && !c.getName().startsWith("org.litepal.");
             c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                        && sqlType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * Fields of other types, such as Date or byte[], which LitePal can store, get no column here
     * and are silently left out.
     */
    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == long.class || type == Long.class || type == int.class || type == Integer.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return null;
    }

    /** The record's non-null fields as column values. */
    public static ContentValues values(Object record) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(record.getClass())) {
                Object value = field.get(record);
                if (value instanceof String) {
                    values.put(field.getName(), (String) value);
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(field.getName(), ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                }
            }
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
        return values;
    }

    /** A new record of {@code type} filled from the cursor's current row. */
    static <T> T read(Cursor cursor, Class<T> type) {
        try {
            java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T record = constructor.newInstance();
            for (Field field : fields(type)) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> t = field.getType();
                if (t == String.class) {
                    field.set(record, cursor.getString(index));
                } else if (t == long.class || t == Long.class) {
                    field.set(record, cursor.getLong(index));
                } else if (t == int.class || t == Integer.class) {
                    field.set(record, cursor.getInt(index));
                } else if (t == short.class || t == Short.class) {
                    field.set(record, cursor.getShort(index));
                } else if (t == boolean.class || t == Boolean.class) {
                    field.set(record, cursor.getInt(index) != 0);
                } else if (t == double.class || t == Double.class) {
                    field.set(record, cursor.getDouble(index));
                } else if (t == float.class || t == Float.class) {
                    field.set(record, cursor.getFloat(index));
                }
            }
            return record;
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("cannot make a " + type.getName(), ex);
        }
    }

    /** Splits LitePal-style conditions into the where clause (first) and its arguments (the rest). */
    public static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    public static String[] whereArgs(String[] conditions) {
        if (conditions == null || conditions.length < 2) {
            return null;
        }
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }
}
