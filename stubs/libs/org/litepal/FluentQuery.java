// Part of the LitePal stand-in (org.litepal; LitePal is not served by any registry): a query built
// by LitePal.order(...).limit(...) and run by find(Class).
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class FluentQuery {

    private String orderBy;
    private String limit;

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> type) {
        List<T> records = new ArrayList<>();
        Cursor cursor = Records.database(type).query(Records.table(type), null, null, null, null, null, orderBy, limit);
        try {
            while (cursor.moveToNext()) {
                records.add(Records.read(cursor, type));
            }
        } finally {
            cursor.close();
        }
        return records;
    }
}
