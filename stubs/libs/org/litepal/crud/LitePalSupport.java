// Stand-in for LitePal's LitePalSupport (org.litepal.crud); LitePal is not served by any registry.
// The base of a stored record: its fields are the columns of its class's table (see Records).
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.Records;
import org.litepal.crud.async.SaveExecutor;

public class LitePalSupport {

    /**
     * After the caller's turn, updates the rows that match the conditions (a where clause and its
     * arguments) with this record's values, or inserts this record when none match; the executor's
     * callback hears whether it worked.
     */
    public SaveExecutor saveOrUpdateAsync(final String... conditions) {
        final SaveExecutor executor = new SaveExecutor();
        Records.later(new Runnable() {
            @Override
            public void run() {
                executor.finish(saveOrUpdate(conditions));
            }
        });
        return executor;
    }

    private boolean saveOrUpdate(String[] conditions) {
        SQLiteDatabase db = Records.database(getClass());
        String table = Records.table(getClass());
        ContentValues values = Records.values(this);
        String where = Records.where(conditions);
        if (where != null && db.update(table, values, where, Records.whereArgs(conditions)) > 0) {
            return true;
        }
        return db.insert(table, null, values) != -1;
    }
}
