// Stand-in for LitePal (org.litepal.LitePal), which no Maven registry serves. A small ORM over Android's
// SQLiteDatabase: one table per model class (a LitePalSupport subclass, table named after the class), one
// column per field, rows read back into new model objects. Values always go in as SQL parameters.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.ModelTable;

import java.util.ArrayList;
import java.util.List;

public class LitePal {

    /** File name of the database in the app's database folder. */
    static final String DATABASE_NAME = "litepal.db";

    private static Context context;
    private static SQLiteDatabase database;

    /** Called once by the Application before any model is stored or read. */
    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // a new Application starts with no database open: a handle left from an earlier one is not its database
        if (database != null && database.isOpen()) {
            database.close();
        }
        database = null;
    }

    /** The app's database, opened on first use. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            // The database is opened with no schema version, so nothing here upgrades it the way
            // LitePal does when the version in litepal.xml rises.
            database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        }
        return database;
    }

    /** Every stored row of this model, in the order they were saved. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        ModelTable table = ModelTable.of(modelClass);
        SQLiteDatabase db = getDatabase();
        table.create(db);
        List<T> list = new ArrayList<>();
        Cursor cursor = db.query(table.getName(), null, null, null, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                list.add(modelClass.cast(table.read(cursor)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Deletes the rows of this model that match the conditions: conditions[0] is the where clause with ?
     * placeholders, the rest are its values. No conditions delete every row. Returns the number deleted.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        ModelTable table = ModelTable.of(modelClass);
        SQLiteDatabase db = getDatabase();
        table.create(db);
        return db.delete(table.getName(), ModelTable.whereClause(conditions), ModelTable.whereArgs(conditions));
    }
}
