package com.dorvono.bullscows;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the game under Robolectric, its host here (not a test; a plain mvn test does not run it):
 * mvn -q test -Dtest=Play -Dplay="btnNumber1 btnNumber2 btnNumber3 btnNumber4 BtnEnter"
 * Each step of the play property, in order: a view id clicks that view, yes and no click the open dialog's
 * positive and neutral button, spinnerId=N selects item N, back presses the Back key, wait=MS lets MS milliseconds
 * pass, away=MS leaves the game as Home does for MS milliseconds and comes back, relaunch ends the activity and
 * starts the game again on the same stored data. Then the screen is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.windowFocusChanged(true);
        activity = controller.get();
    }

    /** The timer's thread counts in real time; the main looper's clock runs on by as much. */
    private static void pass(long ms) throws InterruptedException {
        Thread.sleep(ms);
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void play() throws InterruptedException {
        launch();
        for (String step : System.getProperty("play", "").trim().split("[\\s,]+")) {
            if (!step.isEmpty()) {
                run(step);
            }
            ShadowLooper.idleMainLooper();
        }
        print();
    }

    private View view(String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no view " + idName);
        }
        return activity.findViewById(id);
    }

    private void run(String step) throws InterruptedException {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (step.equals("yes") || step.equals("no")) {
            dialog.getButton(step.equals("yes") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEUTRAL).performClick();
        } else if (step.equals("back")) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (step.startsWith("wait=")) {
            pass(Long.parseLong(step.substring(5)));
        } else if (step.startsWith("away=")) {
            controller.pause().stop();
            pass(Long.parseLong(step.substring(5)));
            controller.restart().resume(); // restart starts the activity too
        } else if (step.equals("relaunch")) {
            controller.pause().stop().destroy();
            launch();
        } else if (step.contains("=")) {
            String[] pair = step.split("=");
            ((Spinner) view(pair[0])).setSelection(Integer.parseInt(pair[1]));
        } else {
            view(step).performClick();
        }
    }

    private static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE && (!(v.getParent() instanceof View) || shown((View) v.getParent()));
    }

    private String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    /** The text of each row of a table, its cells joined by spaces. */
    private void rows(String title, String tableId) {
        ViewGroup table = (ViewGroup) view(tableId);
        System.out.println(title + " (" + table.getChildCount() + " rows):");
        for (int i = 0; i < table.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) table.getChildAt(i);
            StringBuilder line = new StringBuilder("  ");
            for (int j = 0; j < row.getChildCount(); j++) {
                line.append(((TextView) row.getChildAt(j)).getText()).append(' ');
            }
            System.out.println(line.toString().stripTrailing());
        }
    }

    private void print() {
        if (activity.isFinishing()) {
            System.out.println("The activity has finished.");
            return;
        }
        ViewGroup levels = (ViewGroup) view("ShowPlayingLevel");
        int lit = 0;
        for (int i = 0; i < levels.getChildCount(); i++) {
            int color = ((ColorDrawable) levels.getChildAt(i).getBackground()).getColor();
            lit += Math.max(Color.red(color), Math.max(Color.green(color), Color.blue(color))) > 0x80 ? 1 : 0;
        }
        System.out.println("Secret:  " + text("WaitGuessNumbers"));
        System.out.println("Level:   " + lit + " of " + levels.getChildCount() + " bars lit");
        System.out.println("Guess:   " + text("NowGuessNumber"));
        System.out.println("Time:    " + text("GuessTime"));
        rows("Guess list", "NumberListTable");
        if (shown(view("LoadingBoard"))) {
            System.out.println("Loading board: " + text("LoadingProgress"));
        }
        if (shown(view("CongraView"))) {
            System.out.println("Win board: " + text("CongraTitle") + "\n" + text("CongraContent"));
        }
        if (shown(view("HelpMenu"))) {
            System.out.println("Help menu: Settings, Rankings, Rules, Back to game");
        }
        if (shown(view("SetContent"))) {
            System.out.println("Settings: digits " + ((Spinner) view("spnSetGuessNum")).getSelectedItem()
                    + ", hints " + ((Spinner) view("spnSetShowNum")).getSelectedItem());
        }
        if (shown(view("RankingsContent"))) {
            System.out.println("Rankings: " + ((Spinner) view("spnRankingCategory")).getSelectedItem() + ", by "
                    + ((Spinner) view("spnRankingCondition")).getSelectedItem()
                    + (view("BtnConfirmChange").isEnabled() ? ", OK enabled" : ""));
            rows("Ranking list", "RankingListTable");
        }
        if (shown(view("Rules"))) {
            System.out.println("Rules:\n" + text("RulesText"));
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            ShadowAlertDialog shadow = shadowOf(dialog);
            System.out.println("Dialog: " + shadow.getTitle() + ": " + shadow.getMessage() + " ["
                    + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "] ["
                    + dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText() + "]");
        }
    }
}
