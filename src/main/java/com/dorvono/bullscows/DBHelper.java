/*
 * Opens one writable SQLite database for the app and defines its schema: a settings table and two
 * ranking tables with identical columns. SQLiteOpenHelper calls onCreate when the file has no
 * schema yet and onUpgrade when the stored version is below GlobalVariables.DB_NOW_VERSION, so
 * both paths must end with the same tables and columns.
 */
package com.dorvono.bullscows;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBHelper extends SQLiteOpenHelper {
    private static SQLiteDatabase database;

    /**
     * 建構子
     */
    public DBHelper(Context context, String name,
                    SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * 取得資料庫
     * @param context 上下文
     * @return 可寫入資料庫
     */
    public static SQLiteDatabase getDatabase(Context context) {
        // The shared handle is created lazily and created again after it has been closed; only the
        // opened database is kept, not the helper object.
        if (database == null || !database.isOpen()) {
            database = new DBHelper(context, "samplebc.db", null, GlobalVariables.DB_NOW_VERSION)
                    .getWritableDatabase();
        }
        return database;
    }

    // 建立表單
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " +
                "SettingTB" +
                " (_id INTEGER PRIMARY KEY, GuessNum INTEGER NOT NULL, " +
                "IsCanRep INTEGER NOT NULL, ShowNumState INTEGER NOT NULL, " +
                "ShowAdCount INTEGER NOT NULL)" );
        db.execSQL("CREATE TABLE " +
                "RankingEtTB"  +
                " (DateTime INTEGER NOT NULL, Digits INTEGER NOT NULL, " +
                "HintMode INTEGER NOT NULL, ElapsedTime INTEGER NOT NULL, " +
                "NumberOfTimes INTEGER NOT NULL)" );
        db.execSQL("CREATE TABLE " +
                "RankingNtTB"  +
                " (DateTime INTEGER NOT NULL, Digits INTEGER NOT NULL, " +
                "HintMode INTEGER NOT NULL, ElapsedTime INTEGER NOT NULL, " +
                "NumberOfTimes INTEGER NOT NULL)" );
    }

    // 升級資料庫
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The same steps run for any older version, so the stored schema is expected to lack
        // ShowAdCount and both ranking tables; existing SettingTB rows get ShowAdCount 0.
        if (newVersion > oldVersion) {
            // tryCode records the step that was running for the log line: 1 for the new column, 2
            // for either ranking table.
            int tryCode = 0;
            // All statements share one transaction, so if any throws, setTransactionSuccessful is
            // skipped and endTransaction rolls every step back.
            db.beginTransaction();
            // 更新資料表
            try {
                tryCode = 1;
                db.execSQL(String.format("ALTER TABLE %s ADD COLUMN %s integer DEFAULT 0", "SettingTB", "ShowAdCount"));
                tryCode = 2;
                db.execSQL("CREATE TABLE " +
                "RankingEtTB" +
                " (DateTime INTEGER NOT NULL, Digits INTEGER NOT NULL, " +
                "HintMode INTEGER NOT NULL, ElapsedTime INTEGER NOT NULL, " +
                "NumberOfTimes INTEGER NOT NULL)" );
                db.execSQL("CREATE TABLE " +
                "RankingNtTB" +
                " (DateTime INTEGER NOT NULL, Digits INTEGER NOT NULL, " +
                "HintMode INTEGER NOT NULL, ElapsedTime INTEGER NOT NULL, " +
                "NumberOfTimes INTEGER NOT NULL)" );

                // 通知交易成功
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // The exception is only logged, with the step code and both versions; it is not
                // rethrown.
                Log.e("BullsAndCows", "FATAL error" + "(code=" + String.valueOf(tryCode) + ", old=" + oldVersion + ", new=" + newVersion + "): Update tables data error.");
            }
            // 結束交易
            db.endTransaction();
        }
    }
}
