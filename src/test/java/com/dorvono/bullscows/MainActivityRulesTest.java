/*
 * Runs MainActivity under Robolectric and calls its package-visible helpers and fields directly.
 * The tests cover three things: time formatting from tenths of a second, the rank a win reaches
 * against stored ranking rows, and the positions the ranking spinners take for a digit count and
 * hint mode. Each test gets a fresh, focused activity. Ranking rows go in through its userDAO
 * before a win is played on the keypad.
 */
package com.dorvono.bullscows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The rules in MainActivity that the game's jobs rest on: time texts, ranks and the ranking spinner. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityRulesTest {
    private ActivityController<MainActivity> controller;
    private MainActivity a;

    @Before
    public void setUp() {
        // Window focus is granted so the start-up loading board is dismissed, as on a first show.
        controller = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true);
        a = controller.get();
    }

    @After
    public void tearDown() {
        // Runs the full shutdown order so no activity is left running after a test.
        controller.pause().stop().destroy();
    }

    @Test
    public void timeTexts() {
        // 37255 tenths are 3725.5 s, that is 1 h, 2 min and 5.5 s.
        assertEquals("01:02:05.5", a.get_time_str_by_100ms(37255, true, true));
        // With both flags false the tenths are dropped and a space stands between minutes and
        // seconds.
        assertEquals("01:02 05", a.get_time_str_by_100ms(37255, false, false));
        assertEquals("01:02:05.5", a.get_time_str_for_ranking(37255));
    }

    private void press(String digits) {
        for (char digit : digits.toCharArray()) {
            // NumbtnIdList maps a digit to its key's view id.
            a.findViewById(MainActivity.NumbtnIdList[digit - '0']).performClick();
        }
        // Work posted by the clicks runs only once the main looper is idled.
        ShadowLooper.idleMainLooper();
    }

    /** Wins on the second try, with the count held at 500 tenths, and returns the win board's text. */
    private String winOnSecondTryIn500() throws InterruptedException {
        String s = a.guessNumber.getWaitGuessNumberString(true).replace(" ", "");
        // The rotated secret has every digit but none in place, so it is a wrong try and the win
        // comes on the second.
        press(s.substring(1) + s.charAt(0));
        a.findViewById(R.id.BtnEnter).performClick();
        press(s.substring(0, 3));
        // Stopping the timer before the count is set keeps the counting thread from moving it past
        // 500.
        a.stop_guess_number_timer();
        Thread.sleep(150); // the counting thread ends within one 100 ms tick
        // GuessTimeCount100MS is static, so the win reads this value as its time.
        MainActivity.GuessTimeCount100MS = 500;
        press(s.substring(3));
        a.findViewById(R.id.BtnEnter).performClick();
        return a.mTvCongraContent.getText().toString();
    }

    @Test
    public void aStoredResultStaysAheadWhenBetterOrEqual() throws InterruptedException {
        int[] category = {4, 2};
        // time list: (time, tries); ahead: lower time, or equal time with fewer or equal tries
        int[][] byTime = {{400, 9}, {500, 1}, {500, 2}, {500, 3}, {600, 1}};
        // tries list: ahead: fewer tries, or equal tries with lower or equal time
        int[][] byTries = {{900, 1}, {400, 2}, {500, 2}, {600, 2}, {100, 3}};
        // Rows 0 to 4 of each list are stored under the category the default game plays: 4 digits
        // and hint mode 2.
        for (int i = 0; i < 5; i++) {
            a.userDAO.insert_ranking_row(1, i, category, byTime[i]);
            a.userDAO.insert_ranking_row(2, i, category, byTries[i]);
        }
        String board = winOnSecondTryIn500();
        // A 500-tenth, 2-try win trails 400/9, 500/1 and 500/2 by time, and 900/1, 400/2 and 500/2
        // by tries. It stays ahead of 500/3 and 600/2, so both ranks are 4.
        assertTrue(board, board.contains("Time rank: No. 4\nTries rank: No. 4"));
    }

    @Test
    public void aResultPastTwentyIsNeitherRankedNorStored() throws InterruptedException {
        // Twenty rows of 100 tenths and 1 try fill both lists with results better than the win.
        for (int i = 0; i < 20; i++) {
            a.userDAO.insert_ranking_row(1, i, new int[]{4, 2}, new int[]{100, 1});
            a.userDAO.insert_ranking_row(2, i, new int[]{4, 2}, new int[]{100, 1});
        }
        String board = winOnSecondTryIn500();
        assertTrue(board, board.contains("Time rank: below the top 20\nTries rank: below the top 20"));
        // Neither table grows, so a win that misses the top 20 is not stored.
        assertEquals(20, DatabaseUtils.longForQuery(DBHelper.getDatabase(a), "SELECT COUNT(*) FROM RankingEtTB", null));
        assertEquals(20, DatabaseUtils.longForQuery(DBHelper.getDatabase(a), "SELECT COUNT(*) FROM RankingNtTB", null));
        // Rank 20 itself still gets its number.
        assertEquals("No. 20", a.get_ranking_result_str(20));
    }

    @Test
    public void rankingSpinnerPositionForDigitsAndHintMode() {
        // 5 digits with hint mode 3 select category 7, and the last argument, 1, selects condition
        // 1.
        a.set_ranking_spn_position(5, 3, 1);
        assertEquals(7, a.mSpnRankingCategory.getSelectedItemPosition());
        assertEquals(1, a.mSpnRankingCondition.getSelectedItemPosition());
        a.set_ranking_spn_position(2, 2, 0);
        assertEquals(0, a.mSpnRankingCategory.getSelectedItemPosition());
        assertEquals(0, a.mSpnRankingCondition.getSelectedItemPosition());
        // 7 digits also yield category 0.
        a.set_ranking_spn_position(7, 3, 0);
        assertEquals(0, a.mSpnRankingCategory.getSelectedItemPosition());
    }
}
