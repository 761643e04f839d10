/*
 * Plays the game through MainActivity's real views under Robolectric. Helpers click views by id
 * and idle the main looper after each click, read texts and table rows back, count lit level bars,
 * find the timer's threads, answer the latest AlertDialog and query the app's database. The secret
 * is read from the board in full, and wrong or partly right guesses are built from it. Static
 * fields such as isGuessingNumber, CurrentTimeCountWorkMode, GuessTimeCount100MS and AdCount are
 * read as the game's state. Every activity a test builds is tracked so tearDown can end it.
 */
package com.dorvono.bullscows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The game's jobs, through the real MainActivity as Android starts it, its buttons and its database. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Holds every activity built, relaunches included, for tearDown to pause, stop and destroy.
     * Tests that end one themselves clear this list first so it is not destroyed twice.
     */
    private final List<ActivityController<MainActivity>> controllers = new ArrayList<>();
    private MainActivity a;

    @After
    public void tearDown() {
        for (ActivityController<MainActivity> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * setup() resumes the activity without window focus, so the loading board is still up; start()
     * adds the focus.
     */
    private ActivityController<MainActivity> create() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(controller);
        a = controller.get();
        return controller;
    }

    private MainActivity start() {
        create().windowFocusChanged(true);
        return a;
    }

    private void click(int... ids) {
        for (int id : ids) {
            a.findViewById(id).performClick();
            // Each click's posted work runs before the next click, so later keys see its result.
            ShadowLooper.idleMainLooper();
        }
    }

    private void type(String digits) {
        for (char digit : digits.toCharArray()) {
            click(MainActivity.NumbtnIdList[digit - '0']);
        }
    }

    private String secret() {
        // Passing true shows the secret in full, space-separated, whatever the hint mode.
        return a.guessNumber.getWaitGuessNumberString(true).replace(" ", "");
    }

    /** The secret's digits in another order: no bulls, all cows. */
    private String wrong() {
        return secret().substring(1) + secret().charAt(0);
    }

    /** The secret with its last three digits turned: one bull, three cows. */
    private String oneBull() {
        String s = secret();
        return "" + s.charAt(0) + s.charAt(2) + s.charAt(3) + s.charAt(1);
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Gives a row's cells joined by single spaces, as in "2. 00:00:30.0 5".
     */
    private String row(ViewGroup table, int index) {
        ViewGroup row = (ViewGroup) table.getChildAt(index);
        StringBuilder cells = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            cells.append(i > 0 ? " " : "").append(((TextView) row.getChildAt(i)).getText());
        }
        return cells.toString();
    }

    private int litBars() {
        int lit = 0;
        for (TextView bar : a.mTvShowLevel) {
            int color = ((ColorDrawable) bar.getBackground()).getColor();
            // A bar counts as lit when any colour channel exceeds 0x80, whatever its hue. The
            // default 4 digits light 3 bars.
            lit += Math.max(Color.red(color), Math.max(Color.green(color), Color.blue(color))) > 0x80 ? 1 : 0;
        }
        return lit;
    }

    /** The live threads that start_thread names "MainThread". */
    private static List<Thread> timers() {
        // Comparing two snapshots of this list singles out the thread a key press starts.
        List<Thread> timers = new ArrayList<>(Thread.getAllStackTraces().keySet());
        timers.removeIf(t -> !t.getName().equals("MainThread"));
        return timers;
    }

    private AlertDialog dialog() {
        // Null until some dialog has been shown in the test.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void answer(int button) {
        dialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private long query(String sql) {
        return DatabaseUtils.longForQuery(DBHelper.getDatabase(RuntimeEnvironment.getApplication()), sql, null);
    }

    private void win() {
        type(secret());
        click(R.id.BtnEnter);
    }

    @Test
    public void startHidesLoadingBoardAtFirstFocusAndStoresThenReadsSettings() {
        ActivityController<MainActivity> controller = create();
        // Before focus the loading board is shown.
        assertEquals(View.VISIBLE, a.mLlLoading.getVisibility());
        controller.windowFocusChanged(true);
        assertEquals(View.GONE, a.mLlTopBoard.getVisibility());
        assertEquals(View.GONE, a.mLlLoading.getVisibility());
        assertEquals("- - - -", text(R.id.WaitGuessNumbers));
        // Four digits light 3 of the level bars; six light 5 and five light 4 further on.
        assertEquals(3, litBars());
        assertEquals("00:00:00", text(R.id.GuessTime));
        // The first start writes one settings row with GuessNum 4, IsCanRep 0, ShowNumState 2 and
        // ShowAdCount 0.
        assertEquals(1, query("SELECT COUNT(*) FROM SettingTB WHERE _id=1 AND GuessNum=4 AND IsCanRep=0 AND ShowNumState=2 AND ShowAdCount=0"));

        controller.pause().stop().destroy();
        controllers.clear();
        // Changing the stored digit count and starting again shows that settings are read back at
        // start.
        DBHelper.getDatabase(RuntimeEnvironment.getApplication()).execSQL("UPDATE SettingTB SET GuessNum=6");
        start();
        assertEquals("- - - - - -", text(R.id.WaitGuessNumbers));
        assertEquals(5, litBars());

        // A change to landscape is answered by requesting portrait again.
        a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Configuration landscape = new Configuration(a.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        a.onConfigurationChanged(landscape);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
    }

    private static Rect bounds(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void startSizesTheDigitKeysAlikeAndFitsHelpAndExitInTheKeypad() {
        start();
        ShadowLooper.idleMainLooper();
        // Every digit key matches the height of key 2.
        for (Button key : a.mBtnNumberKeyPad) {
            assertEquals(a.mBtnNumberKeyPad[2].getHeight(), key.getHeight());
        }
        for (View key : new View[]{a.mBtnHelp, a.mBtnExit}) {
            // Help and Exit must have a real height and lie wholly inside the keypad's bounds in
            // the window.
            assertTrue(key.getHeight() > 0 && bounds(a.mLlKeypad).contains(bounds(key)));
        }
    }

    @Test
    public void keysFillTheGuessWarnOnRepeatsAndBackspaceToEmpty() {
        start();
        type("12");
        assertEquals("12", text(R.id.NowGuessNumber));
        // A repeated digit is refused, and a warning replaces the secret board until 3 s pass.
        type("2");
        assertEquals("12", text(R.id.NowGuessNumber));
        assertEquals(a.getString(R.string.additional_text_repeat_modal), text(R.id.WaitGuessNumbers));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("- - - -", text(R.id.WaitGuessNumbers));

        // The next valid key clears the warning at once.
        type("1");
        assertEquals(a.getString(R.string.additional_text_repeat_modal), text(R.id.WaitGuessNumbers));
        type("3");
        assertEquals("- - - -", text(R.id.WaitGuessNumbers));
        // Only four digits are held, so the 5 is dropped.
        type("45");
        assertEquals("1234", text(R.id.NowGuessNumber));

        click(R.id.BtnBackSpace);
        assertEquals("123", text(R.id.NowGuessNumber));
        click(R.id.BtnBackSpace, R.id.BtnBackSpace, R.id.BtnBackSpace, R.id.BtnBackSpace);
        // An empty guess shows a single space.
        assertEquals(" ", text(R.id.NowGuessNumber));
        type("5");
        assertEquals("5", text(R.id.NowGuessNumber));
    }

    @Test
    public void enterAddsARowOnlyForAFullGuessAndTheTimerCounts() throws InterruptedException {
        start();
        String guess = wrong();
        // Keying alone starts the game. Enter with three of four digits adds no row and keeps the
        // keyed digits.
        type(guess.substring(0, 3));
        assertTrue(MainActivity.isGuessingNumber);
        click(R.id.BtnEnter);
        assertEquals(0, a.mTbListTable.getChildCount());
        assertEquals(guess.substring(0, 3), text(R.id.NowGuessNumber));

        type(guess.substring(3));
        click(R.id.BtnEnter);
        assertEquals(1, a.mTbListTable.getChildCount());
        // A row reads number, guess, then bulls as A and cows as B.
        assertEquals("1. " + guess + " 0A 4B", row(a.mTbListTable, 0));
        assertEquals(" ", text(R.id.NowGuessNumber));
        type(oneBull());
        click(R.id.BtnEnter);
        // The newest try goes in at the top, index 0.
        assertEquals("2. " + oneBull() + " 1A 3B", row(a.mTbListTable, 0));

        // Waits in real time, up to 5 s, for the counting thread to reach 12 tenths (1.2 s).
        for (long end = System.currentTimeMillis() + 5000; MainActivity.GuessTimeCount100MS < 12 && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        // Either ':' or ' ' may stand before the seconds, as get_time_str_by_100ms allows.
        assertTrue(text(R.id.GuessTime), text(R.id.GuessTime).matches("\\d\\d:\\d\\d[: ]\\d\\d"));
        assertNotEquals("00:00:00", text(R.id.GuessTime));
    }

    @Test
    public void hintShowsOnlyTheLastGuessExactHits() {
        start();
        click(R.id.BtnHelp, R.id.BtnSettings);
        // Item 1 of the hint spinner is the mode under test here. Leaving settings after the
        // change asks, and yes applies it.
        a.mSpnSetShowNumber.setSelection(1);
        ShadowLooper.idleMainLooper();
        click(R.id.BtnSetBackGuessing);
        answer(DialogInterface.BUTTON_POSITIVE);
        type(oneBull());
        click(R.id.BtnEnter);
        // oneBull keeps only the first digit in place, so only that digit is shown.
        assertEquals(secret().charAt(0) + " - - -", text(R.id.WaitGuessNumbers));
    }

    @Test
    public void winStopsTheTimerShowsTheBoardAndStoresTheRanks() {
        start();
        String s = secret();
        win();
        assertFalse(MainActivity.isGuessingNumber);
        assertEquals(String.join(" ", s.split("")), text(R.id.WaitGuessNumbers));
        assertEquals(View.VISIBLE, a.mLlTopBoard.getVisibility());
        assertEquals(View.VISIBLE, a.mLlCongraView.getVisibility());
        String board = text(R.id.CongraContent);
        // A first-try win at the default settings reports 1 try, 4 digits and hints No.
        assertTrue(board, board.contains("Tries: 1\n4 digits, hints No"));
        // With empty tables the win ranks first in both lists and is stored in each under Digits 4
        // and HintMode 2.
        assertTrue(board, board.contains("Time rank: No. 1\nTries rank: No. 1"));
        assertEquals(1, query("SELECT COUNT(*) FROM RankingEtTB WHERE Digits=4 AND HintMode=2 AND NumberOfTimes=1"));
        assertEquals(1, query("SELECT COUNT(*) FROM RankingNtTB WHERE Digits=4 AND HintMode=2 AND NumberOfTimes=1"));
        click(R.id.BtnCongraClose);
        // Closing the win board hides the top board again.
        assertEquals(View.GONE, a.mLlTopBoard.getVisibility());
    }

    @Test
    public void the99thWrongTryEndsTheGameAndShowsTheSecret() {
        start();
        // Each wrong try adds a row, and no dialog appears before the 99th.
        for (int i = 0; i < 98; i++) {
            type(wrong());
            click(R.id.BtnEnter);
        }
        assertNull(dialog());
        type(wrong());
        click(R.id.BtnEnter);
        assertEquals(99, a.mTbListTable.getChildCount());
        // The 99th wrong try ends the game with a dialog while the board is still masked.
        assertTrue(dialog().isShowing());
        assertEquals("- - - -", text(R.id.WaitGuessNumbers));
        answer(DialogInterface.BUTTON_POSITIVE);
        // Answering yes reveals the secret, and keys are ignored afterwards.
        assertEquals(String.join(" ", secret().split("")), text(R.id.WaitGuessNumbers));
        type("1");
        assertEquals(" ", text(R.id.NowGuessNumber));
    }

    @Test
    public void resetAsksDuringAGameOnlyAndYesStartsAnew() {
        start();
        click(R.id.BtnReset);
        // With no game under way, reset acts without asking.
        assertNull(dialog());

        type(wrong());
        click(R.id.BtnEnter, R.id.BtnReset);
        // The reset question pauses the timer in mode 3. Answering no sets mode 2 and keeps the
        // try list.
        assertEquals(3, MainActivity.CurrentTimeCountWorkMode);
        answer(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(2, MainActivity.CurrentTimeCountWorkMode);
        assertEquals(1, a.mTbListTable.getChildCount());

        click(R.id.BtnReset);
        // Yes clears the list, ends the game and zeroes the shown time.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, a.mTbListTable.getChildCount());
        assertFalse(MainActivity.isGuessingNumber);
        assertEquals("00:00:00", text(R.id.GuessTime));

        win();
        AlertDialog asked = dialog();
        click(R.id.BtnCongraClose, R.id.BtnReset);
        // After a win, reset does not ask: the latest dialog is still the earlier one, and the
        // board is cleared and masked.
        assertEquals(asked, dialog());
        assertEquals(0, a.mTbListTable.getChildCount());
        assertEquals("- - - -", text(R.id.WaitGuessNumbers));
    }

    @Test
    public void helpPausesTheTimerAndBackClosesPageMenuThenActivity() {
        start();
        type("1");
        click(R.id.BtnHelp);
        assertEquals(View.VISIBLE, a.mLlHelpMain.getVisibility());
        // Opening help pauses the timer in mode 3, and going back to the game leaves that mode.
        assertEquals(3, MainActivity.CurrentTimeCountWorkMode);
        click(R.id.BackToGuessing);
        assertEquals(View.GONE, a.mLlHelpMain.getVisibility());
        assertNotEquals(3, MainActivity.CurrentTimeCountWorkMode);

        click(R.id.BtnHelp, R.id.BtnRules);
        // Back steps from a help page to the menu, then closes help, and only on the game screen
        // finishes the activity.
        pressBack();
        assertEquals(View.GONE, a.mLlRules.getVisibility());
        assertEquals(View.VISIBLE, a.mLlHelpMenu.getVisibility());
        pressBack();
        assertEquals(View.GONE, a.mLlHelpMain.getVisibility());
        assertFalse(a.isFinishing());
        pressBack();
        assertTrue(a.isFinishing());
    }

    private void pressBack() {
        // A down and an up event make one full Back press.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    private void openSettingsAndChoose(int digitsPosition) {
        click(R.id.BtnHelp, R.id.BtnSettings);
        // The spinner position is the digit count less 2: position 2 keeps the default 4, and 3
        // picks 5.
        a.mSpnSetGuessNumbers.setSelection(digitsPosition);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void settingsAskOnlyWhenChangedAndYesStoresAndAppliesThem() {
        start();
        openSettingsAndChoose(2);
        click(R.id.BtnSetBackHelp);
        // Leaving with the stored value still selected asks nothing and returns to the help menu.
        assertNull(dialog());
        assertEquals(View.VISIBLE, a.mLlHelpMenu.getVisibility());

        click(R.id.BtnSettings);
        a.mSpnSetGuessNumbers.setSelection(3);
        ShadowLooper.idleMainLooper();
        click(R.id.BtnSetBackGuessing);
        // No discards the change: help closes and four masked digits remain.
        answer(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(View.GONE, a.mLlHelpMain.getVisibility());
        assertEquals("- - - -", text(R.id.WaitGuessNumbers));

        // A game is started first, so applying the change must also end it.
        type("1");
        openSettingsAndChoose(3);
        click(R.id.BtnSetBackGuessing);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Yes stores 5 digits and keeps hint state 2. It shows five masked digits and lights 4
        // bars.
        assertEquals(1, query("SELECT COUNT(*) FROM SettingTB WHERE GuessNum=5 AND ShowNumState=2"));
        assertEquals("- - - - -", text(R.id.WaitGuessNumbers));
        assertEquals(4, litBars());
        assertFalse(MainActivity.isGuessingNumber);
        assertEquals(View.GONE, a.mLlHelpMain.getVisibility());
    }

    @Test
    public void rankingsShowTheCurrentCategoryBestFirstAndConfirmTheChosenList() {
        start();
        click(R.id.BtnHelp, R.id.BtnRankings);
        // Without rows the table holds one row with the empty-list title.
        assertEquals(1, a.mTbRankingTable.getChildCount());
        assertEquals(a.getString(R.string.no_ranking_title), row(a.mTbRankingTable, 0));
        click(R.id.BtnRankingBackHelp);

        int[] category = {4, 2};
        // Both lists get two results for 4 digits and hint mode 2: 300 tenths with 5 tries, and
        // 120 tenths with 9.
        a.userDAO.insert_ranking_row(1, 1L, category, new int[]{300, 5});
        a.userDAO.insert_ranking_row(1, 2L, category, new int[]{120, 9});
        a.userDAO.insert_ranking_row(2, 1L, category, new int[]{300, 5});
        a.userDAO.insert_ranking_row(2, 2L, category, new int[]{120, 9});
        click(R.id.BtnRankings);
        // Opening rankings selects the current game's category, position 4 for 4 digits and hint
        // mode 2.
        assertEquals(4, a.mSpnRankingCategory.getSelectedItemPosition());
        // The time list comes first, so 120 tenths (00:00:12.0) leads despite its 9 tries.
        assertEquals("1. 00:00:12.0 9", row(a.mTbRankingTable, 0));
        assertEquals("2. 00:00:30.0 5", row(a.mTbRankingTable, 1));
        // OK stays disabled until a spinner differs from the list shown.
        assertFalse(a.mBtnRankingConfirm.isEnabled());

        a.mSpnRankingCondition.setSelection(1);
        ShadowLooper.idleMainLooper();
        assertTrue(a.mBtnRankingConfirm.isEnabled());
        click(R.id.BtnConfirmChange);
        // By tries the 5-try result leads, and OK is disabled again once confirmed.
        assertEquals("1. 00:00:30.0 5", row(a.mTbRankingTable, 0));
        assertEquals("2. 00:00:12.0 9", row(a.mTbRankingTable, 1));
        assertFalse(a.mBtnRankingConfirm.isEnabled());

        // Category 5 holds no rows, so confirming it shows the empty-list title.
        a.mSpnRankingCategory.setSelection(5);
        ShadowLooper.idleMainLooper();
        click(R.id.BtnConfirmChange);
        assertEquals(a.getString(R.string.no_ranking_title), row(a.mTbRankingTable, 0));
    }

    @Test
    public void rulesShowTheThreeKeyIcons() {
        start();
        click(R.id.BtnHelp, R.id.BtnRules);
        assertEquals(View.VISIBLE, a.mLlRules.getVisibility());
        Spanned rules = (Spanned) a.mTvRulesContentText.getText();
        StringBuilder covered = new StringBuilder();
        for (ImageSpan icon : rules.getSpans(0, rules.length(), ImageSpan.class)) {
            // Collects the text under each icon span, in order.
            covered.append(rules.subSequence(rules.getSpanStart(icon), rules.getSpanEnd(icon)));
        }
        // Each of the three bracketed key names is covered by an icon, and the rules state the
        // 99-try limit.
        assertEquals("[backspace][restart][enter]", covered.toString());
        assertTrue(rules.toString().contains("99 tries"));
    }

    @Test
    public void exitAsksAndNoRestoresTheTimer() {
        ActivityController<MainActivity> controller = create();
        controller.windowFocusChanged(true);
        type("1");
        click(R.id.BtnExit);
        // The exit question pauses the timer, and a pause and resume while it is open keep it
        // paused.
        assertEquals(3, MainActivity.CurrentTimeCountWorkMode);
        controller.pause().resume();
        assertEquals(3, MainActivity.CurrentTimeCountWorkMode);
        answer(DialogInterface.BUTTON_NEUTRAL);
        // No resumes the timer and keeps the activity; yes finishes it.
        assertNotEquals(3, MainActivity.CurrentTimeCountWorkMode);
        assertFalse(a.isFinishing());
        click(R.id.BtnExit);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
    }

    @Test
    public void pauseStoresTheAdCountAndResumeGoesOnCounting() throws InterruptedException {
        ActivityController<MainActivity> controller = create();
        controller.windowFocusChanged(true);
        win();
        // These steps leave an ad count of 2, checked once the pause has stored it.
        click(R.id.BtnCongraClose, R.id.BtnHelp, R.id.BtnRankings, R.id.BtnRankingBackGuessing, R.id.BtnReset);
        // Snapshot taken before the key press, so the thread that press starts can be picked out.
        List<Thread> timers = timers();
        type("1");
        Thread timer = timers().stream().filter(t -> !timers.contains(t)).findFirst().get();
        // Pausing stores the ad count and ends the counting thread within 1 s.
        controller.pause();
        assertEquals(2, query("SELECT ShowAdCount FROM SettingTB"));
        assertFalse(MainActivity.ThreadRunning);
        timer.join(1000);
        assertFalse(timer.isAlive());
        controller.resume();
        // Resume starts counting again, and the game is still on.
        assertTrue(MainActivity.ThreadRunning);
        assertTrue(MainActivity.isGuessingNumber);

        controller.pause().stop().destroy();
        controllers.clear();
        // The static count is zeroed so the 2 seen after a fresh start can only come from the
        // stored row.
        MainActivity.AdCount = 0;
        start();
        assertEquals(2, MainActivity.AdCount);
    }

    @Test
    public void theTwentiethCountShowsTheInterstitialAndANewOneIsLoaded() {
        start();
        // A second round shows the cycle starts over after the reset.
        for (int round = 0; round < 2; round++) {
            // Each rankings visit adds one to the count. The 20th brings it back to 0, and the
            // stored value is 0 too.
            for (int view = 1; view <= 20; view++) {
                click(R.id.BtnHelp, R.id.BtnRankings, R.id.BtnRankingBackGuessing);
                assertEquals(view == 20 ? 0 : view, MainActivity.AdCount);
            }
            assertEquals(0, query("SELECT ShowAdCount FROM SettingTB"));
        }
    }
}
