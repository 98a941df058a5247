/*
 * Stores and reads search history strings in two SQLite tables: recordType 0 selects the course
 * table and any other value selects the agency table. Table and column names come from integer
 * codes that getSqlName maps, and the two create statements are run by DatabaseHelper.onCreate.
 * saveRecord, queryRecords and deleteRecords each take the shared helper from DatabaseManager,
 * call acquire before opening the database and release afterwards, and close it only when no
 * operation is counted as open.
 */
package com.android.administrator.learningdrops.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.administrator.shawbeframe.util.LogHelper;
import com.android.administrator.shawbeframe.utils.DateUtils;
import com.android.administrator.shawbeframe.utils.Validator;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库操作类
 */
public class SearchRecords {
    /**
     * Empties the course table when recordType is 0 and the agency table otherwise, and returns
     * the row count that db.delete reports; the result stays null when the helper is null or the
     * database is not open.
     */
    public static Integer deleteRecords(Context context, int recordType) {
        DatabaseHelper helper = DatabaseManager.getHelper(context);
        Integer systemId = null;
        if (helper != null) {
            //因为有多个操作会被调用，我们在这里添加代码 以保证数据库不会被重复关闭或者是没有打开
            DatabaseManager.acquire();
            SQLiteDatabase db = helper.getWritableDatabase();
            if (db.isOpen()) {
                //删除搜索记录
                systemId = db.delete(getSqlName(recordType == 0
                        ? SearchRecords.SEARCH_RECORD_COURSE_TABLE
                        : SearchRecords.SEARCH_RECORD_AGENCY_TABLE), null, null);
            }

            //因为有多个操作会被调用，我们在这里添加代码 如果当前全部操作结束以后 记得关闭数据库
            DatabaseManager.release();
            // Only the last operation to finish closes the database, so a caller that acquired it
            // at the same time keeps its connection open.
            if (DatabaseManager.isIdle()) {
                //如果当前全部操作结束以后 要关闭数据库
                db.close();
            }
        }
        return systemId;
    }

    public static String getCourseTableSql() {
        // Both tables share one layout; the unique constraint on the info column lets saveRecord's
        // replace overwrite an earlier identical search instead of adding a duplicate.
        return "create table if not exists " + getSqlName(SEARCH_RECORD_COURSE_TABLE) + "("
                + getSqlName(SEARCH_RECORD_ID) + " integer primary key autoincrement,"
                + getSqlName(SEARCH_RECORD_TIME) + " integer,"
                + getSqlName(SEARCH_RECORD_INFO) + " varchar(50) unique"
                + ")";
    }

    /**
     * Maps the private integer codes below to the literal table and column names used in every
     * statement.
     */
    private static String getSqlName(int sqlName) {
        String name = "";
        switch (sqlName) {
            case SEARCH_RECORD_COURSE_TABLE:
                name = "search_record_course_table";
                break;
            case SEARCH_RECORD_AGENCY_TABLE:
                name = "search_record_agency_table";
                break;
            case SEARCH_RECORD_ID:
                name = "search_record_id";
                break;
            case SEARCH_RECORD_INFO:
                name = "search_record_info";
                break;
            case SEARCH_RECORD_TIME:
                name = "search_record_time";
                break;
            default:
        }
        return name;
    }

    /**
     * 获取搜索记录
     *
     * @param context context
     * @param begin   begin
     * @param end     end
     * @return 查询结果列表
     */
    public static List<String> queryRecords(Context context, int recordType, Integer begin, Integer end, Boolean desc) {
        // Returns the info strings of the chosen table, or an empty list when nothing is stored or
        // the database cannot be opened; desc null sends no ORDER BY, and true sorts the newest
        // time first.
        List<String> strings = new ArrayList<>();
        DatabaseHelper helper = DatabaseManager.getHelper(context);
        if (helper != null) {
            //因为有多个操作会被调用，我们在这里添加代码 以保证数据库不会被重复关闭或者是没有打开
            DatabaseManager.acquire();
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db.isOpen()) {
                String orderBy = null;
                if (desc != null) {
                    orderBy = getSqlName(SEARCH_RECORD_TIME) + (desc ? " desc" : " asc");
                }
                String limit = null;
                // Builds SQLite's offset,count LIMIT: begin 20 with end 5 gives "20,5", which
                // skips twenty rows and returns five; begin 20 alone gives "20,10"; end 5 alone
                // gives "0,5"; both null sends no limit.
                if (begin != null || end != null) {
                    if (begin != null && end != null) {
                        limit = begin + "," + end;
                    } else if (begin != null) {
                        limit = begin + "," + 10;
                    } else {
                        limit = "0," + end;
                    }
                }
                Cursor cursor = db.query(getSqlName(recordType == 0
                                ? SearchRecords.SEARCH_RECORD_COURSE_TABLE
                                : SearchRecords.SEARCH_RECORD_AGENCY_TABLE),
                        null, null, null, null, null, orderBy, limit);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // Only the info column is read, so ids and times are not returned to the
                        // caller.
                        strings.add(cursor.getString(cursor.getColumnIndex(
                                getSqlName(SEARCH_RECORD_INFO))));
                    }
                    cursor.close();
                }
            }

            //因为有多个操作会被调用，我们在这里添加代码 如果当前全部操作结束以后 记得关闭数据库
            DatabaseManager.release();
            if (DatabaseManager.isIdle()) {
                //如果当前全部操作结束以后 要关闭数据库
                db.close();
            }
        }
        return strings;
    }

    public static void saveRecord(Context context, String info, int recordType) {
        // Info that Validator.isNotEmpty rejects is ignored and no row is written.
        if (Validator.isNotEmpty(info)) {
            DatabaseHelper helper = DatabaseManager.getHelper(context);
            if (helper != null) {
                //因为有多个操作会被调用，我们在这里添加代码 以保证数据库不会被重复关闭或者是没有打开
                DatabaseManager.acquire();
                SQLiteDatabase db = helper.getWritableDatabase();
                if (db.isOpen()) {
                    db.beginTransaction();
                    ContentValues cv = new ContentValues();
                    cv.put(getSqlName(SEARCH_RECORD_INFO), info);
                    cv.put(getSqlName(SEARCH_RECORD_TIME), DateUtils.currentTimeMillis());
                    // Replace runs SQLite's INSERT OR REPLACE, so saving a search that is already
                    // stored deletes the old row with the same info and inserts a fresh one with
                    // the current time, which moves it to the front of a descending query.
                    db.replace(getSqlName(recordType == 0
                            ? SEARCH_RECORD_COURSE_TABLE
                            : SEARCH_RECORD_AGENCY_TABLE), null, cv);
                    // Marking the transaction successful before endTransaction is what commits the
                    // write; ending it without the mark would roll back the replace.
                    db.setTransactionSuccessful();
                    db.endTransaction();
                    LogHelper.getInstance().debug(SearchRecords.class.getName(), "info:" + info + "recordType:" + recordType);
                }

                //因为有多个操作会被调用，我们在这里添加代码 如果当前全部操作结束以后 记得关闭数据库
                DatabaseManager.release();
                if (DatabaseManager.isIdle()) {
                    //如果当前全部操作结束以后 要关闭数据库
                    db.close();
                }
            }
        }
    }

    public static String getAgencyTableSql() {
        return "create table if not exists " + getSqlName(SEARCH_RECORD_AGENCY_TABLE) + "("
                + getSqlName(SEARCH_RECORD_ID) + " integer primary key autoincrement,"
                + getSqlName(SEARCH_RECORD_TIME) + " integer,"
                + getSqlName(SEARCH_RECORD_INFO) + " varchar(50) unique"
                + ")";
    }

    //----------------------------------------------数据库表名及列名------------------------------------------------

    private static final int SEARCH_RECORD_COURSE_TABLE = 0;    //课程搜索记录表
    /**
     * These codes only select names through getSqlName and are never written to the database.
     */
    private static final int SEARCH_RECORD_AGENCY_TABLE = 1;    //机构搜索记录表
    private static final int SEARCH_RECORD_ID = 2;              //搜索记录表id
    private static final int SEARCH_RECORD_INFO = 3;            //搜索记录表info
    private static final int SEARCH_RECORD_TIME = 4;            //搜索记录表time
}
