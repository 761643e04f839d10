/*
 * Tests UserDAO and DBHelper on a Robolectric database: each test builds a fresh DAO, writes
 * through its instance methods and checks the results with the static count and select queries,
 * and tearDown closes the DAO. Ranking queries take a table number, a two-element category, an
 * optional range on the first score value, a key order and an optional {count, offset} limit, as
 * the traced cases below show.
 */
package com.dorvono.bullscows;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings and ranking tables as UserDAO and DBHelper keep them. */
@RunWith(RobolectricTestRunner.class)
public class UserDAOTest {
    /**
     * Category filters; FOUR_ON rows are counted apart from FOUR_OFF ones, so both elements take
     * part in the match.
     */
    private static final int[] FOUR_OFF = {4, 2}, FOUR_ON = {4, 3}, FIVE_OFF = {5, 2};
    private final Context context = RuntimeEnvironment.getApplication();
    private UserDAO dao;

    @After
    public void tearDown() {
        // This close relies on each test assigning dao before anything else.
        dao.close();
    }

    /** DateTime of each row, in the cursor's order. */
    private static long[] dateTimes(Cursor c) {
        long[] rows = new long[c.getCount()];
        // Reads column 0 and then closes the cursor, so callers must not reuse it.
        for (int i = 0; c.moveToNext(); i++) {
            rows[i] = c.getLong(0);
        }
        c.close();
        return rows;
    }

    @Test
    public void countAndSelectWithFiltersConditionOrderAndLimit() {
        dao = new UserDAO(context);
        dao.insert_ranking_row(1, 1, FOUR_OFF, new int[]{300, 5});
        dao.insert_ranking_row(1, 2, FOUR_OFF, new int[]{120, 9});
        dao.insert_ranking_row(1, 3, FOUR_OFF, new int[]{120, 4});
        dao.insert_ranking_row(1, 4, FIVE_OFF, new int[]{50, 2});
        assertEquals(4, UserDAO.getRankTbRowCount(1, null, null, null));
        assertEquals(3, UserDAO.getRankTbRowCount(1, FOUR_OFF, null, null));
        // Only the two rows with first value 120 fall in 0..200; the 300 row is left out.
        assertEquals(2, UserDAO.getRankTbRowCount(1, FOUR_OFF, new int[]{0, 200}, null));

        // Order {0,1,2} sorts by the first value, then the second: 120/4 (row 3), then 120/9 (row
        // 2), then 300/5 (row 1).
        assertArrayEquals(new long[]{3, 2, 1}, dateTimes(UserDAO.getTbAllColumnData(1, FOUR_OFF, null, new int[]{0, 1, 2}, null)));
        assertArrayEquals(new long[]{3, 1, 2}, dateTimes(UserDAO.getTbAllColumnData(1, FOUR_OFF, null, new int[]{1, 0, 2}, null)));
        // Sorted by the second value the rows run 3, 1, 2; limit {2, 1} then skips one and keeps
        // two, giving rows 1 and 2.
        assertArrayEquals(new long[]{1, 2}, dateTimes(UserDAO.getTbAllColumnData(1, FOUR_OFF, null, new int[]{1, 255, 255}, new int[]{2, 1})));
    }

    @Test
    public void trimmingKeepsThisCategorysTwentyBestAndTheOtherCategories() {
        dao = new UserDAO(context);
        for (int time = 21; time >= 1; time--) {
            dao.insert_ranking_row(1, time, FOUR_OFF, new int[]{time, 3});
        }
        dao.insert_ranking_row(1, 100, FOUR_ON, new int[]{500, 3});
        dao.insert_ranking_row(1, 101, FIVE_OFF, new int[]{500, 3});
        // Twenty-one FOUR_OFF rows are cut to twenty, while the FOUR_ON and FIVE_OFF rows stay, so
        // trimming touches only the given category.
        dao.delete_rank_by_limit(1, FOUR_OFF, new int[]{0, 1, 2}, new int[]{20, 0});
        assertEquals(20, UserDAO.getRankTbRowCount(1, FOUR_OFF, null, null));
        assertEquals(20, UserDAO.getRankTbRowCount(1, FOUR_OFF, new int[]{0, 21}, null));
        assertEquals(1, UserDAO.getRankTbRowCount(1, FOUR_ON, null, null));
        assertEquals(1, UserDAO.getRankTbRowCount(1, FIVE_OFF, null, null));
    }

    @Test
    public void settingsRowIsWrittenWithIdOneAndUpdatedOnlyById() {
        dao = new UserDAO(context);
        dao.insert_setting_row(4, 0, 2, 0);
        ContentValues values = new ContentValues();
        values.put("ShowAdCount", 7);
        // Without _id the update reports false; with _id 1 it reaches the row written above.
        assertFalse(dao.update_data_by_id("SettingTB", values));
        values.put("_id", 1);
        assertTrue(dao.update_data_by_id("SettingTB", values));
        // Table number 0 reads the settings table, and column 4 is ShowAdCount.
        Cursor c = UserDAO.getTbAllColumnData(0, null, null, null, null);
        assertTrue(c.moveToFirst());
        assertEquals(1, c.getInt(0));
        assertEquals(4, c.getInt(1));
        assertEquals(7, c.getInt(4));
        c.close();
    }

    @Test
    public void aVersionOneFileGetsTheAdCountColumnAndBothRankingTables() {
        // Writes a version-1 settings table without ShowAdCount under the file name DBHelper
        // opens, so opening the DAO runs the upgrade.
        SQLiteDatabase v1 = context.openOrCreateDatabase("samplebc.db", Context.MODE_PRIVATE, null);
        v1.execSQL("CREATE TABLE SettingTB (_id INTEGER PRIMARY KEY, GuessNum INTEGER NOT NULL, "
                + "IsCanRep INTEGER NOT NULL, ShowNumState INTEGER NOT NULL)");
        v1.execSQL("INSERT INTO SettingTB VALUES (1, 5, 0, 3)");
        v1.setVersion(1);
        v1.close();

        dao = new UserDAO(context);
        // After the upgrade the old row keeps GuessNum 5, the new column reads 0, and ranking
        // tables 1 and 2 both take rows.
        assertEquals(2, DBHelper.getDatabase(context).getVersion());
        Cursor c = UserDAO.getTbAllColumnData(0, null, null, null, null);
        assertTrue(c.moveToFirst());
        assertEquals(5, c.getInt(1));
        assertEquals(0, c.getInt(4));
        c.close();
        dao.insert_ranking_row(1, 1, FIVE_OFF, new int[]{10, 2});
        dao.insert_ranking_row(2, 1, FIVE_OFF, new int[]{10, 2});
        assertEquals(1, UserDAO.getRankTbRowCount(1, FIVE_OFF, null, null));
        assertEquals(1, UserDAO.getRankTbRowCount(2, FIVE_OFF, null, null));
    }
}
