package com.android.administrator.learningdrops.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * @param context      上下文
     * @param name         数据库名字
     * @param factory      游标 默认null
     * @param databaseTime 数据库版本号
     */
    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                          int databaseTime) {
        super(context, name, factory, databaseTime);
    }

    /**
     * 数据库第一次被创建时 调用这个方法 一般就可以在这个方法中创建表
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created, so tables added here do not appear in
        // an existing file by themselves.
        db.execSQL(SearchRecords.getAgencyTableSql());
        db.execSQL(SearchRecords.getCourseTableSql());
    }

    /**
     * 当数据库版本升级时 默认调用这个方法 一般在这个方法中更新表的结构 如增加列等
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
