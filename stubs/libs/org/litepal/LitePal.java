// Stand-in for LitePal's entry class (org.litepal.LitePal); LitePal is not served by any registry.
// Written from its callers: queries and deletes the app's records in SQLite (see Records).
package org.litepal;

import org.litepal.crud.async.UpdateOrDeleteExecutor;

public class LitePal {

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    /**
     * Deletes the rows of {@code type} that match the conditions (a where clause and its arguments;
     * none deletes all) after the caller's turn, then tells the executor's callback how many went.
     */
    public static UpdateOrDeleteExecutor deleteAllAsync(final Class<?> type, final String... conditions) {
        final UpdateOrDeleteExecutor executor = new UpdateOrDeleteExecutor();
        Records.later(new Runnable() {
            @Override
            public void run() {
                String where = Records.where(conditions);
                int rows = Records.database(type).delete(Records.table(type), where == null ? "1" : where,
                        Records.whereArgs(conditions));
                executor.finish(rows);
            }
        });
        return executor;
    }
}
