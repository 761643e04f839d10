/*
 * Stores and reads game ranking rows and a single settings row in an SQLite database. The
 * constructor puts the database in a static field, which the static query methods also read, so a
 * UserDAO must be built before they are called. Ranking counts, reads and trims are plain SQL
 * strings from one helper. Index arrays choose the table, the Digits/HintMode category, a
 * comparison column, the sort columns and a LIMIT/OFFSET window. Inserts and updates go through
 * ContentValues instead.
 */
package com.dorvono.bullscows;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class UserDAO {
    /**
     * Shared by all instances and by the static methods; whichever instance calls close closes it
     * for all of them.
     */
    private static SQLiteDatabase db;

    public UserDAO(Context context) {
        db=DBHelper.getDatabase(context);
    }
    /**
     * Builds the SQL text piece by piece in a fixed order (verb, WHERE, extra AND, ORDER BY,
     * LIMIT), which matches SQL clause order. Only SQL_MODE_ALL_COLUMN_DATA and
     * SQL_MODE_DELETE_ROWS_BY_LIMIT are matched; any other mode value yields a COUNT(*) query.
     */
    private static String combine_sql_command(int mode,int tb_index,int[] filters,int[] cndt_infos,int[] orders,int[] limits){
        String sql_str = "";
        if(mode== GlobalVariables.SQL_MODE_ALL_COLUMN_DATA){
            sql_str="SELECT * FROM "+GlobalVariables.TB_NAME_LIST[tb_index];
        }
        else if(mode==GlobalVariables.SQL_MODE_DELETE_ROWS_BY_LIMIT){
            sql_str="DELETE FROM "+GlobalVariables.TB_NAME_LIST[tb_index];
        }else{
            sql_str="SELECT COUNT(*) FROM "+GlobalVariables.TB_NAME_LIST[tb_index];
        }
        // 基本篩選條件
        if(filters != null){
            sql_str += " WHERE Digits="+filters[GlobalVariables.RANK_CATEGORY_INX_NUMS]+" AND HintMode="+filters[GlobalVariables.RANK_CATEGORY_INX_HINT];
        }
        // 新增的篩選條件
        if(cndt_infos!=null){
            sql_str += " AND "+GlobalVariables.CDT_COL_NAME_LIST[cndt_infos[GlobalVariables.RANK_COMP_INX_COL_NAME]]+
                    " < "+cndt_infos[GlobalVariables.RANK_COMP_INX_COL_VALUE];
        }
        // 排序
        if(orders != null && orders[0] != GlobalVariables.INTEGER_NOTHING_CODE){
            sql_str += " ORDER BY "+GlobalVariables.CDT_COL_NAME_LIST[orders[0]] ;
            if(orders[1] != GlobalVariables.INTEGER_NOTHING_CODE){
                sql_str+="," + GlobalVariables.CDT_COL_NAME_LIST[orders[1]] ;
            }
            if(orders[2] != GlobalVariables.INTEGER_NOTHING_CODE){
                sql_str+="," + GlobalVariables.CDT_COL_NAME_LIST[orders[2]] ;
            }
        }
        // 限制排名數量
        if(limits != null){
            sql_str += " LIMIT "+limits[GlobalVariables.RANK_LIMIT_ARY_INX0_GET]+" OFFSET "+limits[GlobalVariables.RANK_LIMIT_ARY_INX1_OFFSET];
        }
        return sql_str;
    }
    /**
     * Returns 0 when the cursor has no row; otherwise the single COUNT(*) value. The result is not
     * limited by any window.
     */
    public static int getRankTbRowCount(int tb_index, int[] filters, int[] cndt_infos, int[] orders){
        String sql_str=combine_sql_command(GlobalVariables.SQL_MODE_COUNT,tb_index,filters,cndt_infos,orders,null);
        Cursor cursor=db.rawQuery(sql_str,null);
        int count=0;
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            count = cursor.getInt(0);
        }
        cursor.close();

        return count;
    }
    /**
     * The returned cursor stays open; the caller must close it.
     */
    public static Cursor getTbAllColumnData(int tb_index,int[] filters, int[] cndt_infos, int[] orders,int[] limits_info){
        String sql_str=combine_sql_command(GlobalVariables.SQL_MODE_ALL_COLUMN_DATA,tb_index,filters,cndt_infos,orders,limits_info);
        return db.rawQuery(sql_str,null);
    }

    public void close(){ db.close();}
    public void delete_rank_by_limit(int tb_index,int[] filters,int[] orders,int[] limits){
        // Passing filters alone makes the helper emit a WHERE clause, so the AND appended below is
        // valid; filters must not be null here.
        String limit_sql = combine_sql_command(GlobalVariables.SQL_MODE_DELETE_ROWS_BY_LIMIT,tb_index,filters,null,null,null);
        // DateTime identifies the rows to keep. Every row of this category whose DateTime is
        // outside the kept window is deleted. All three order slots are used here and 255 is not
        // skipped, so each must hold a column index.
        String limit_sub_sql = "("+"SELECT "+"DateTime FROM "+GlobalVariables.TB_NAME_LIST[tb_index]+
                " WHERE Digits="+filters[GlobalVariables.RANK_CATEGORY_INX_NUMS]+
                " AND HintMode="+filters[GlobalVariables.RANK_CATEGORY_INX_HINT]+
                " ORDER BY " +GlobalVariables.CDT_COL_NAME_LIST[orders[0]]+
                ","+GlobalVariables.CDT_COL_NAME_LIST[orders[1]]+
                ","+GlobalVariables.CDT_COL_NAME_LIST[orders[2]]+
                " LIMIT "+limits[GlobalVariables.RANK_LIMIT_ARY_INX0_GET]+" OFFSET "+limits[GlobalVariables.RANK_LIMIT_ARY_INX1_OFFSET]+
                ")";
        limit_sql+= " AND DateTime NOT IN "+limit_sub_sql;
        db.execSQL(limit_sql);
    }
    /**
     * p_info[0] is stored as ElapsedTime and p_info[1] as NumberOfTimes; filters supplies the
     * Digits and HintMode category.
     */
    public void insert_ranking_row(int tb_index, long inq_datetime, int[] filters, int[] p_info){
        ContentValues cv_temp= new ContentValues();
        cv_temp.put("DateTime", inq_datetime);
        cv_temp.put("Digits", filters[GlobalVariables.RANK_CATEGORY_INX_NUMS]);
        cv_temp.put("HintMode", filters[GlobalVariables.RANK_CATEGORY_INX_HINT]);
        cv_temp.put("ElapsedTime", p_info[0]);
        cv_temp.put("NumberOfTimes", p_info[1]);
        db.insert(GlobalVariables.TB_NAME_LIST[tb_index],null,cv_temp); //執行新增
        cv_temp.clear();
    }
    public void insert_setting_row(int guess_num,int isCanRep,int ShowNumState,int ShowAdCount){
        ContentValues cv_temp = new ContentValues();
        // The fixed _id of 1 keeps one settings row. If that id already exists, the insert fails
        // instead of replacing it, so later changes go through update_data_by_id.
        cv_temp.put("_id",1);
        cv_temp.put("GuessNum",guess_num);
        cv_temp.put("IsCanRep",isCanRep);
        cv_temp.put("ShowNumState",ShowNumState);
        cv_temp.put("ShowAdCount",ShowAdCount);
        db.insert("SettingTB",null,cv_temp); //執行新增
        cv_temp.clear();
    }
    /**
     * cv_temp must carry an "_id" entry, because it builds the WHERE clause; that same id is also
     * written back unchanged. Returns true when at least one row was changed.
     */
    public boolean update_data_by_id(String table_name,ContentValues cv_temp){
        // cv_temp為新數據欄位
        // 依新數據的ID更新
        // 回傳為是否更新成功
        return db.update(table_name,cv_temp,"_id=" + cv_temp.get("_id"),null)>0;
    }
}
