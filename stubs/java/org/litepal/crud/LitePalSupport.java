// Stand-in for LitePal (org.litepal.crud.LitePalSupport), which no Maven registry serves: base class of the
// stored models (SqliteDemo, SqliteImage). Stores the object's fields as a row of its class's table in the
// app's SQLite database (org.litepal.LitePal), values as SQL parameters.
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;
import org.litepal.crud.async.SaveExecutor;

public class LitePalSupport {

    /** Inserts this object as a new row on a worker thread; the executor's listener hears the result on the main thread. */
    public SaveExecutor saveAsync() {
        final SaveExecutor executor = new SaveExecutor();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success;
                try {
                    ModelTable table = ModelTable.of(LitePalSupport.this.getClass());
                    SQLiteDatabase db = LitePal.getDatabase();
                    table.create(db);
                    // The new row id from insert is not written back into the model, unlike
                    // LitePal, which gives a saved object its id.
                    success = db.insert(table.getName(), null, table.values(LitePalSupport.this, false)) != -1;
                } catch (RuntimeException e) {
                    success = false;
                }
                executor.finish(success);
            }
        }, "litepal-save").start();
        return executor;
    }

    /**
     * Writes this object's set fields (those not null, 0 or false) into every row that matches the conditions:
     * conditions[0] is the where clause with ? placeholders, the rest are its values. No conditions update every
     * row. Returns the number of rows updated.
     */
    public int updateAll(String... conditions) {
        ModelTable table = ModelTable.of(getClass());
        SQLiteDatabase db = LitePal.getDatabase();
        table.create(db);
        return db.update(table.getName(), table.values(this, true),
                ModelTable.whereClause(conditions), ModelTable.whereArgs(conditions));
    }
}
