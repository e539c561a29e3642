// Stand-in for LitePal's table mapping (org.litepal.crud), which no Maven registry serves: how a model class
// maps to its table. Table = the class's simple name; columns = an "id" key plus one column per non-static,
// non-transient field of the class and its superclasses below LitePalSupport, named like the field.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelTable {

    private static final Map<Class<?>, ModelTable> TABLES = new HashMap<>();

    private final Class<?> modelClass;
    private final String name;
    private final List<Field> fields = new ArrayList<>();
    /** The database the table was last made in (a new database of a new Application needs it again). */
    private SQLiteDatabase createdIn;

    private ModelTable(Class<?> modelClass) {
        this.modelClass = modelClass;
        this.name = modelClass.getSimpleName();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || columnType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
    }

    public static synchronized ModelTable of(Class<?> modelClass) {
        ModelTable table = TABLES.get(modelClass);
        if (table == null) {
            table = new ModelTable(modelClass);
            TABLES.put(modelClass, table);
        }
        return table;
    }

    public String getName() {
        return name;
    }

    /** Creates the table if the database does not have it yet. */
    public synchronized void create(SQLiteDatabase db) {
        if (createdIn == db) {
            return;
        }
        // IF NOT EXISTS leaves an existing table as it is, so a field added to a model later gets
        // no column here; LitePal instead alters its tables when the version in litepal.xml is
        // raised.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name)
                .append("\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) {
            sql.append(", \"").append(field.getName()).append("\" ").append(columnType(field.getType()));
        }
        db.execSQL(sql.append(")").toString());
        createdIn = db;
    }

    /** The model's field values; with skipUnset, fields still at their default (null, 0, false) are left out. */
    public ContentValues values(Object model, boolean skipUnset) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields) {
                Object value = field.get(model);
                if (value == null) {
                    if (!skipUnset) {
                        values.putNull(field.getName());
                    }
                } else if (value instanceof Boolean) {
                    if (!skipUnset || (Boolean) value) {
                        values.put(field.getName(), (Boolean) value ? 1 : 0);
                    }
                } else if (value instanceof Number) {
                    if (!skipUnset || ((Number) value).doubleValue() != 0) {
                        if (value instanceof Double || value instanceof Float) {
                            values.put(field.getName(), ((Number) value).doubleValue());
                        } else {
                            values.put(field.getName(), ((Number) value).longValue());
                        }
                    }
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** A new model object holding the row the cursor is on. */
    public Object read(Cursor cursor) {
        try {
            java.lang.reflect.Constructor<?> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object model = constructor.newInstance();
            for (Field field : fields) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == String.class) {
                    field.set(model, cursor.getString(index));
                } else if (type == int.class || type == Integer.class) {
                    field.set(model, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(model, cursor.getLong(index));
                } else if (type == short.class || type == Short.class) {
                    field.set(model, cursor.getShort(index));
                } else if (type == double.class || type == Double.class) {
                    field.set(model, cursor.getDouble(index));
                } else if (type == float.class || type == Float.class) {
                    field.set(model, cursor.getFloat(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(model, cursor.getInt(index) != 0);
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** conditions[0], the where clause with ? placeholders; null (every row) when there are no conditions. */
    public static String whereClause(String... conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    /** conditions[1..], the values for the where clause's placeholders. */
    public static String[] whereArgs(String... conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /**
     * Any other field type, such as java.util.Date or byte[], gets no column and is neither stored
     * nor read here, while LitePal stores both.
     */
    private static String columnType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return null;
    }
}
