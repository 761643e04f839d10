/*
 * Runs a Bulls and Cows guessing game as a single portrait Activity. Digit keys fill the player's
 * entry through GuessNumber, Enter scores a full entry into a newest-first list, and a win is
 * ranked against stored rows and saved through UserDAO. A background HandlerThread loop counts
 * tenths of a second and posts messages to the UI-thread mHandler, which redraws the timer. The
 * help, settings, rankings, rules and exit screens pause that loop by writing the shared static
 * mode fields and restore it on the way back. View sizes are computed once, on the first
 * window-focus change after onCreate, and interstitial ads are shown once AdCount reaches a
 * threshold.
 */
package com.dorvono.bullscows;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
    /**
     * Loop condition of the MainThread runnable. start_thread sets it and stop_thread clears it.
     * Being static, it is shared by every instance of the activity.
     */
    static boolean ThreadRunning = false;
    /**
     * Set by initial_object and cleared on the first onWindowFocusChanged, so the size pass there
     * runs once per onCreate.
     */
    private static boolean isFirstLoading = false;
    /**
     * onPause stores isGuessingNumber here, and onResume restarts the counting thread only when it
     * was true. onDestroy clears it so that a later instance does not restart a timer, because the
     * field is static.
     */
    private static boolean OldGuessingNumberState = false;
    /**
     * Delay in milliseconds before timerRun replaces the repeated-digit message with the normal
     * display.
     */
    private static final int TIMER_TIMEOUT_MS = 3000;
    /**
     * Carries only timerRun posts. onPause, onDestroy and each new repeat message remove any
     * pending post.
     */
    private static Handler mHandlerTime = new Handler();
    /**
     * Written on the UI thread and read by the counting loop on the HandlerThread.
     * CurrentTimeCountWorkMode: 1 restarts the count at zero, 2 counts, 3 freezes the count while
     * the loop keeps running, 4 is set when the timer is stopped. Help and the exit dialog keep
     * their mode in OldTimeCountWorkMode, and onPause keeps its own in PausedTimeCountWorkMode.
     */
    static int GuessTimeCount100MS, CurrentTimeCountWorkMode, OldTimeCountWorkMode, PausedTimeCountWorkMode;
    /**
     * Created in initial_object. It supplies screen size, one-percent units and dp-to-pixel
     * conversion for the layout arithmetic.
     */
    private DimenUtil dimenUtil;
    /**
     * onWindowFocusChanged feeds it measured view sizes. The list, keypad and message code read
     * its getters after that pass.
     */
    private GuessFormSizePx guessFormSize;
    /**
     * Background thread that runs the MainThread loop. It is null whenever the loop is stopped,
     * which tells start_thread to build a new one.
     */
    private static HandlerThread mThread;
    private static Handler mThreadHandler;
    /**
     * Five entries, one per digit count. set_level_color uses this array for every level above the
     * current one.
     */
    private static final String[] aryLevelColorDisable = {"#003333", "#003300", "#330033", "#603000", "#330000"};
    /**
     * Colors for the current level and every level below it. Index i matches level cell i.
     */
    private static final String[] aryLevelColorEnable = {"#00ffff", "#00ff00", "#ff00ff", "#f08000", "#ff0000"};
    /**
     * True while a game's timer should run. The loop counts only while this is true and the mode
     * is not paused.
     */
    static boolean isGuessingNumber;
    protected Resources resources;
    /**
     * Game model holding the secret number, the player's entry and the digit-count, hint and
     * repeat settings.
     */
    GuessNumber guessNumber;
    /**
     * Instance opened in initial_object or onResume and closed in onPause or onDestroy. Ranking
     * reads go through the static UserDAO.getTbAllColumnData instead.
     */
    UserDAO userDAO;
    /**
     * Chosen from the name_country resource in initial_object. It selects the half-width or
     * full-width divisors used in the text-size formulas.
     */
    private static int Language;
    /**
     * Set at the end of the first size pass. The next key press in the START state then fixes the
     * list's scroll height once, when layout heights are final.
     */
    private static boolean MustInitListScroll = false;
    /**
     * The index of each id equals the digit it enters, which mNumOnClickListener and the keypad
     * sizing loop rely on.
     */
    static final int[] NumbtnIdList  ={R.id.btnNumber0, R.id.btnNumber1, R.id.btnNumber2, R.id.btnNumber3, R.id.btnNumber4, R.id.btnNumber5, R.id.btnNumber6, R.id.btnNumber7, R.id.btnNumber8, R.id.btnNumber9};
    /**
     * True while the repeated-digit message is shown. show_normal_wait_guess_num clears it, and
     * timerRun checks it before acting.
     */
    static boolean ShowingNumberRepError = false;
    /**
     * The order must match cases 0, 1 and 2 in mHelpMenuOnClickListener: settings, rankings,
     * rules.
     */
    private static final int[] MenuBtnIdList = {R.id.BtnSettings, R.id.BtnRankings, R.id.BtnRules};
    /**
     * Row BACK_ARY_INX_TO_MENU holds the buttons that return to the help menu, and row
     * BACK_ARY_INX_TO_GAME holds those that return to the game. Within a row, the column is
     * BACK_ARY_INX_SETTINGS, RANKINGS or RULES.
     */
    private static final int[][] BackbtnIdList = {{R.id.BtnSetBackHelp, R.id.BtnRankingBackHelp, R.id.BtnRulesBackHelp}, {R.id.BtnSetBackGuessing, R.id.BtnRankingBackGuessing, R.id.BtnRulesBackGuessing}};   //0-2: BackToHelp, BackToGuessing
    /**
     * Spinner positions at the last ranking display. check_position_and_set_button enables Confirm
     * only when either spinner differs from them.
     */
    private static int RankCategoryOldPosition = GlobalVariables.INTEGER_NOTHING_CODE;
    private static int RankConditionOldPosition = GlobalVariables.INTEGER_NOTHING_CODE;
    /**
     * START means no digit of the current guess has been entered, GUESSING means some digits have,
     * IS_LAST_NUMBER means the entry is full and Enter will score it, and FINISH means won or out
     * of tries. In FINISH the digit keys, Backspace and Enter do nothing, and Reset starts a new
     * game.
     */
    private static final int GAME_STATE_START = 1, GAME_STATE_GUESSING = 2, GAME_STATE_IS_LAST_NUMBER = 3, GAME_STATE_FINISH = 4;
    private static final int BACK_ARY_INX_SETTINGS = 0, BACK_ARY_INX_RANKINGS = 1, BACK_ARY_INX_RULES = 2, BACK_ARY_INX_TO_MENU = 0, BACK_ARY_INX_TO_GAME = 1;
    /**
     * Raised by a win, by opening rankings and by applying changed settings. It is saved in the
     * settings row and set back to zero when an interstitial is shown.
     */
    static int AdCount = 0;
    /**
     * Pending settings chosen in the settings spinners. They are loaded from guessNumber when
     * settings opens and compared with it when settings is left.
     */
    int SelGuessNumbers, SelShowGuessedNumber, SelNumberRepeat;
    /**
     * Replaced with a new, loading instance by goToNextAdLevel.
     */
    private InterstitialAd mInterstitialAd;

    /*
    *****************************************************************************************************************************************************************************
    *   Control Objects
    *****************************************************************************************************************************************************************************
    */

    //TopLayer
    protected LinearLayout mLlTopBoard = null, mLlLoading = null, mLlCongraView = null;
    protected TextView mTvLoading = null, mTvCongraTitle = null, mTvCongraContent = null;
    protected Button mBtnTopBoardClose = null;

    //Controls board
    protected LinearLayout mLlControlsBoard = null, mLlGuessingMain = null;
    protected TextView mTvWaitGuessNumbers = null;
    protected LinearLayout mLlShowLevel = null;
    protected TextView[] mTvShowLevel = null;
        //Guessing UI
        protected LinearLayout mLlGuessingUi = null, mLlNumberList = null, mLlNumListTitle = null;
        protected TextView mTvGuessTime = null, mTvListTitleItem = null, mTvListTitleNumber = null;
        protected ImageView mIvListTitleBull = null, mIvListTitleCow = null;
        /**
         * Column weights for item number, guessed number, bull and cow, loaded in initial_object.
         * They are shared by the list rows, the title images and the list sizing call.
         */
        private int[] NumListWeight = new int[4];
        protected ScrollView mSclNumberList = null;
        protected TableLayout mTbListTable = null;
        //Keypad
        protected LinearLayout mLlKeypad = null;
        protected TextView mTvNowGuessNumber = null;
        protected LinearLayout mLlNumLine123 = null, mLlNumLine456 = null, mLlNumLine789 = null, mLlNumLine0B = null, mLlNumLineRE = null;
        protected Button[] mBtnNumberKeyPad = null;
        protected ImageButton mBtnBackSpace = null, mBtnRestart = null, mBtnEnter = null;
        protected Button mBtnHelp = null, mBtnExit = null;
        protected LinearLayout mLlFunctionKey = null;
        /**
         * Instance state machine driven by check_keypad_input and the function-key listener, using
         * the GAME_STATE constants.
         */
        int GameState = GAME_STATE_START;

        //Help
        protected LinearLayout mLlHelpMain = null, mLlHelpMenu = null, mLlRules = null, mLlSettings = null, mLlRankings = null;
        protected Button[] mBtnHelpMenuGroup;
        protected Button mBtnHelpMenuBackGuess = null;
        //Settings
        protected TextView mTvSettingsContentTitle = null;
        protected LinearLayout mLlSetGuessNumbers = null;
        protected TextView mTvSetGuessNumbersLabel = null;
        protected Spinner mSpnSetGuessNumbers = null;
        protected LinearLayout mLlSetShowNumber = null;
        protected TextView mTvSetShowNumberLabel = null;
        protected Spinner mSpnSetShowNumber = null;
        //Rankings
        protected TextView mTvRankingsContentTitle = null, mTvRankingByLabel = null;
        protected Spinner mSpnRankingCategory = null, mSpnRankingCondition = null;
        protected Button mBtnRankingConfirm = null;
        protected ScrollView mSclRankingList = null;
        protected TableLayout mTbRankingTable = null;
        /**
         * Replaced in initial_object by a size derived from the ranking area width.
         */
        private int RankingsListTextSizePx = 12;
        protected TextView mTvRankingItemEtLabel = null, mTvRankingItemNtLabel = null;
        //Rules
        protected ScrollView mSclRulesContent = null;
        protected TextView mTvRulesContentTitle = null, mTvRulesContentText = null;
        //Back Button
        protected Button[][] mBtnHelpBackGroup;

        //Admob
        protected LinearLayout mLlAdmob = null;
        private AdView mAdView = null;

    /*
    *****************************************************************************************************************************************************************************
    *   Control Click/Press Event Listener
    *****************************************************************************************************************************************************************************
    */
        //Timer Handler
        private final Runnable timerRun = new Runnable() {
            @Override
            public void run() {
                if(ShowingNumberRepError)
                    show_normal_wait_guess_num();
            }
        };

        /**
         * Builds a new interstitial and starts loading it. Called from onCreate, after an ad is
         * closed, and when the threshold is reached with no ad ready.
         */
        final void goToNextAdLevel() {
            mInterstitialAd = newInterstitialAd();
            loadInterstitial();
        }

        /**
         * Rank is 1-based. Any rank above MAX_RANKING_NO uses the condition_ranking text formatted
         * with the limit, and a rank within it uses the pass text formatted with the rank itself.
         */
        final String get_ranking_result_str(int Rank) {
            return (Rank > GlobalVariables.MAX_RANKING_NO) ? String.format(resources.getString(R.string.condition_ranking), GlobalVariables.MAX_RANKING_NO)
                               : String.format(resources.getString(R.string.condition_ranking_pass), Rank);
        }

        /**
         * Returns the on text only for SHOW_STATE_GUESSING_CHECK_NUMBER and the off text for every
         * other state.
         */
        final String get_hint_state_str() {
            return (guessNumber.getShowGuessNumberState() == GlobalVariables.SHOW_STATE_GUESSING_CHECK_NUMBER) ? (resources.getString(R.string.setting_string_on)) : (resources.getString(R.string.setting_string_off));
        }

        /**
         * Despite the name, the argument is in tenths of a second. For 37251: tenth 1, seconds
         * 3725, minutes 62, hours 1. The seconds reduce to 5 and the minutes to 2, so the format
         * receives 1, 2, 5 and 1.
         */
        final String get_time_str_for_ranking(int TimeCountMs) {
            int Ms_Count = TimeCountMs % 10, Sec_Count = TimeCountMs / 10, Min_Count = (Sec_Count / 60), Hr_Count = (Min_Count / 60);
            Sec_Count = Sec_Count % 60;
            Min_Count = Min_Count % 60;
            return String.format(resources.getString(R.string.ranking_time_string_format), Hr_Count, Min_Count, Sec_Count, Ms_Count);
        }

        /**
         * Starts a new game: a new secret, an empty entry and list, and the initial timer text. It
         * does not stop the timer itself, so callers that need that call stop_guess_number_timer.
         */
        final void reset_computer_guess_number() {
            GameState = GAME_STATE_START;
            guessNumber.create_guess_numbers();
            show_normal_wait_guess_num();
            mTvWaitGuessNumbers.setText(guessNumber.getWaitGuessNumberString(false));
            mTvNowGuessNumber.setText(" ");
            mTbListTable.removeAllViews();
            mTvGuessTime.setText(resources.getString(R.string.score_fst_character));
        }

        /**
         * Clears only the player's current entry. The scored list and the secret are kept.
         */
        final void reset_user_guess_number() {
            guessNumber.reset_user_guess_number();
            mTvNowGuessNumber.setText(" ");
        }

        /**
         * Returns true only when an ad is actually shown. At or above the threshold with no loaded
         * ad, it starts a new load and leaves AdCount unchanged, so a later call tries again.
         */
        final boolean showInterstitial() {
            if( AdCount >= GlobalVariables.SHOW_AD_PAGE_COUNTS ) {
                if ((mInterstitialAd != null) && (mInterstitialAd.isLoaded())) {
                    // The count is zeroed and saved before show(), so the reset is stored even if
                    // the activity pauses while the ad is up.
                    AdCount = 0;
                    update_ad_count();
                    mInterstitialAd.show();
                    return true;
                }
                else
                    goToNextAdLevel();
            }
            return false;
        }

        /**
         * Copies settings into the model without making a new secret. reset_computer_guess_number
         * does that afterwards.
         */
        final void change_guess_number_class_value(int GuessNums, int ShowGuessNumState, int IsRep) {
            guessNumber.setNowGuessNumbers(GuessNums);
            guessNumber.setShowGuessNumberState(ShowGuessNumState);
            guessNumber.setIsCanRepeatNumbers(IsRep);
        }

        /**
         * Ends the activity. finish only schedules the close, so statements after a call to this
         * method still run.
         */
        final void error_requite() {
            finish();
        }

        /**
         * Also counts tenths. For 754: tenth 4, 75 seconds, so 0 hours, 1 minute and 15 seconds.
         * That gives "00:01:15" with Split2Colon, "00:01 15" without it, and "00:01:15.4" when
         * withMs is also set.
         */
        final String get_time_str_by_100ms(int TimeCountMs, boolean withMs, boolean Split2Colon) {
            int Ms_Count = TimeCountMs % 10, Sec_Count = TimeCountMs / 10, Min_Count = (Sec_Count / 60), Hr_Count = (Min_Count / 60);
            Sec_Count = Sec_Count % 60;
            Min_Count = Min_Count % 60;
            String strTime = (Split2Colon)  ?
                    String.format("%02d:%02d:%02d", Hr_Count, Min_Count, Sec_Count) :
                    String.format("%02d:%02d %02d", Hr_Count, Min_Count, Sec_Count);
            return (withMs) ? String.format("%s.%d", strTime, Ms_Count): strTime;
        }

        /**
         * Built when the activity is constructed, on the main thread, so the setText here runs on
         * the UI thread even though the counting loop sends the messages from its own thread.
         */
        public Handler mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                String strTime = "";
                switch (msg.what) {
                    case GlobalVariables.THREAD_ACTIVE_MSG_START_SHOW_ZERO: strTime = resources.getString(R.string.score_fst_character); break;    //restart timer
                    // Sent at tenth 5 of each second. The space in place of the second colon makes
                    // the separator blink once a second.
                    case GlobalVariables.THREAD_ACTIVE_MSG_COLON_OUT: strTime = get_time_str_by_100ms(GuessTimeCount100MS, false, false); break;
                    // Sent at tenth 0 of each second, showing the new second count with the colon
                    // restored.
                    case GlobalVariables.THREAD_ACTIVE_MSG_CHANGE_SEC_TEXT: strTime = get_time_str_by_100ms(GuessTimeCount100MS, false, true); break;
                    default: return false;
                }
                mTvGuessTime.setText(strTime);
                return false;
            }
        });

        /**
         * Runs on mThread and occupies its looper until ThreadRunning turns false. Each pass
         * sleeps THREAD_LOOP_TIMEOUT_MS and adds at most one to GuessTimeCount100MS, which the
         * rest of the class reads as tenths of a second.
         */
        private Runnable MainThread = new Runnable() {
            @Override
            public void run() {
                while (ThreadRunning) {
                    try {
                        try {
                            // A message is taken from the pool on every pass but sent only when
                            // the display must change.
                            Message msg = mHandler.obtainMessage();
                            // While paused or not guessing, the loop keeps sleeping without
                            // counting, so resuming needs only a mode change.
                            if ((isGuessingNumber) && (CurrentTimeCountWorkMode != GlobalVariables.TIME_COUNT_WORK_MODE_PAUSE_COUNT)) {
                                // FIRST_START zeroes the count and switches to COUNTING in the
                                // same pass, so the zero shows at once.
                                if (CurrentTimeCountWorkMode == GlobalVariables.TIME_COUNT_WORK_MODE_FIRST_START) {
                                    GuessTimeCount100MS = 0;
                                    CurrentTimeCountWorkMode = GlobalVariables.TIME_COUNT_WORK_MODE_COUNTING;
                                    msg.what = GlobalVariables.THREAD_ACTIVE_MSG_START_SHOW_ZERO;
                                    mHandler.sendMessage(msg);
                                }
                                else if (CurrentTimeCountWorkMode == GlobalVariables.TIME_COUNT_WORK_MODE_COUNTING) {
                                    // Uses the value before the increment. At 15 it sees 5, sends
                                    // COLON_OUT and leaves 16. At 20 it sees 0 and sends
                                    // CHANGE_SEC_TEXT.
                                    int tmpCurTenth = GuessTimeCount100MS++ % 10;
                                    if( tmpCurTenth == 5)  {
                                        msg.what = GlobalVariables.THREAD_ACTIVE_MSG_COLON_OUT;
                                        mHandler.sendMessage(msg);
                                    }
                                    else if( tmpCurTenth == 0 ) {
                                        msg.what = GlobalVariables.THREAD_ACTIVE_MSG_CHANGE_SEC_TEXT;
                                        mHandler.sendMessage(msg);
                                    }
                                }
                            }
                            // stop_thread's interrupt ends this sleep early.
                            Thread.sleep(GlobalVariables.THREAD_LOOP_TIMEOUT_MS);
                        } catch (InterruptedException e) { }
                    } catch (Exception e) { e.printStackTrace(); }
                }
            }
        };
        private void stop_thread() {
            if (mThread != null) {
                // ThreadRunning must turn false before the interrupt. The interrupt only cuts
                // Thread.sleep short, the InterruptedException is swallowed, and the loop ends
                // only on the flag. quit ends the HandlerThread once the loop returns, and mThread
                // is cleared so the next start_thread builds a fresh one.
                ThreadRunning = false;
                mThread.interrupt();
                mThread.quit();
                mThread = null;
            }
        }
        /**
         * Sets the flag before the thread exists, so the loop does not exit on its first check.
         * When a thread already exists, only the flag is set.
         */
        private void start_thread() {
            if (!ThreadRunning) {
                ThreadRunning = true;
            }
            if (mThread == null) {
                mThread = new HandlerThread("MainThread");
                mThread.start();
                // Handler on the new thread's looper. Posting MainThread makes the loop run there
                // and not on the UI thread.
                mThreadHandler = new Handler(mThread.getLooper());
                mThreadHandler.post(MainThread);
             }
        }
        /**
         * Ends the loop and marks the game as not guessing. GuessTimeCount100MS keeps its last
         * value, which lets the win and out-of-tries paths show the final time after calling this.
         */
        final void stop_guess_number_timer() {
            stop_thread();
            isGuessingNumber = false;
            CurrentTimeCountWorkMode = GlobalVariables.TIME_COUNT_WORK_MODE_STOP_COUNT;
        }
        /**
         * FIRST_START makes the loop zero the count on its first pass instead of continuing an old
         * one.
         */
        private void start_guess_number_timer() {
            CurrentTimeCountWorkMode = GlobalVariables.TIME_COUNT_WORK_MODE_FIRST_START;
            isGuessingNumber = true;
            start_thread();
        }

        /**
         * Finds the digit by the index of the clicked id. A view not in NumbtnIdList is ignored.
         */
        private OnClickListener mNumOnClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                for(int i = 0; i < 10; i++) {
                    if(v.getId() == NumbtnIdList[i]) {
                        check_keypad_input(i);
                        break;
                    }
                }
            }
        };

        /**
         * Between guesses the state goes back to START while isGuessingNumber stays true, so only
         * the first digit of a game starts the timer.
         */
        final void check_keypad_input(int NowInputNum) {
            switch (GameState) {
                case GAME_STATE_START: {
                    if(MustInitListScroll) {
                        MustInitListScroll = false;
                        // The list height minus the timer and title heights becomes the scroll
                        // area's fixed height. This runs only on the first key press after the
                        // size pass.
                        mSclNumberList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (mLlNumberList.getHeight() - mTvGuessTime.getHeight() - mLlNumListTitle.getHeight())));
                    }
                    GameState = GAME_STATE_GUESSING;
                    // Any result other than ADD_SUCCESS on the first digit ends the activity.
                    int rtn = guessNumber.setUserGuessNumber(NowInputNum);
                    if (rtn != GlobalVariables.USER_GUESS_NUMBER_ADD_SUCCESS) {
                        Log.e("BullsAndCows", "Added first number error. rtn="+ rtn);
                        error_requite();
                    }
                    mTvNowGuessNumber.setText(guessNumber.getUserGuessNumberString());
                    if (!isGuessingNumber)
                        start_guess_number_timer();
                    break;
                }
                case GAME_STATE_GUESSING : {
                    int rtn = guessNumber.setUserGuessNumber(NowInputNum);
                    // A full entry ignores further digits and keeps the state.
                    if (rtn == GlobalVariables.USER_GUESS_NUMBER_IS_FULL)       //No new number added
                        break;
                    // A repeated digit shows the warning and leaves the entry text as it was.
                    if (rtn == GlobalVariables.RTN_ERR_USER_NUMBERS_REPEAT) {       //Repeated number
                        show_num_rep_msg();
                    }
                    else {
                        // Any accepted digit clears a warning that is still on screen.
                        if (ShowingNumberRepError)
                            show_normal_wait_guess_num();
                        // ADD_END marks the digit that fills the entry, which is the only state in
                        // which Enter scores.
                        if (rtn == GlobalVariables.USER_GUESS_NUMBER_ADD_END)       //Last number
                            GameState = GAME_STATE_IS_LAST_NUMBER;
                        mTvNowGuessNumber.setText(guessNumber.getUserGuessNumberString());
                    }
                    break;
                }
            }
        }

        private OnClickListener mFuncOnClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder;
                int rtn;
                // Receives the bull and cow counts at CHECK_ARRAY_INX_A and CHECK_ARRAY_INX_B from
                // check_numbers_is_correct.
                int[] inSame = new int[2];
                switch (v.getId()) {
                    case R.id.BtnBackSpace: {    //BACK SPACE
                        // START has nothing to delete, and FINISH keeps the final entry.
                        if ((GameState == GAME_STATE_START) || (GameState == GAME_STATE_FINISH))
                            break;
                        // A result of 0 means the entry is now empty and returns to START. Any
                        // other value goes to GUESSING, which also takes IS_LAST_NUMBER back, so
                        // Enter is refused until the entry is full again.
                        rtn = guessNumber.backspacing_guess_number();
                        if (rtn == 0) {
                            mTvNowGuessNumber.setText(" ");
                            GameState = GAME_STATE_START;
                        }
                        else {
                            mTvNowGuessNumber.setText(guessNumber.getUserGuessNumberString());
                            GameState = GAME_STATE_GUESSING;
                        }
                        break;
                    }
                    case R.id.BtnEnter : {     //ENTER
                        if(GameState == GAME_STATE_IS_LAST_NUMBER) {
                            rtn = guessNumber.check_numbers_is_correct(inSame);
                            if (rtn != GlobalVariables.RTN_SUCCESS) {
                                Log.e("BullsAndCows", "Check value is correct: user enter number not equal to waiting guess number. User: " + guessNumber.getNowUserNumbersLength() + ", Wait guess number: " + guessNumber.getNowGuessNumbers());
                                error_requite();
                            }
                            // The row must be added before reset_user_guess_number, because
                            // show_to_number_list reads the entry string.
                            show_to_number_list(inSame);
                            show_normal_wait_guess_num();
                            reset_user_guess_number();
                            // Counted after the new row is added, so it includes this guess. With
                            // two earlier rows it is 3.
                            int TryGuessTime = mTbListTable.getChildCount();
                            // A win means the bull count equals the digit count.
                            if(inSame[GlobalVariables.CHECK_ARRAY_INX_A] == guessNumber.getNowGuessNumbers()) {
                                // Wall-clock milliseconds, stored as the date-time of any ranking
                                // rows this win earns.
                                long CongraGetTime = System.currentTimeMillis();                                //RANKING CONDIT: ET //NT
                                AdCount++; //Count toward interstitial ad
                                GameState = GAME_STATE_FINISH;
                                // The timer stops before its count is read, so the value used for
                                // display, ranking and storage is the same.
                                stop_guess_number_timer();
                                mTvWaitGuessNumbers.setText(guessNumber.getWaitGuessNumberString(true));
                                mTvGuessTime.setText(get_time_str_by_100ms(GuessTimeCount100MS, true , true));
                                // Both counts start at 1 and rise once for each stored row that
                                // stays ahead, giving a 1-based rank.
                                int ETCount = 1, NTCount = 1;
                                // Rows of the elapsed-time table for the current digit count and
                                // hint state. The listed columns set the sort order that the loop
                                // below depends on.
                                Cursor c = UserDAO.getTbAllColumnData(GlobalVariables.RANK_TB_NAME_INX_ET,  new int[]{guessNumber.getNowGuessNumbers(), guessNumber.getShowGuessNumberState()}, null,
                                        new int[]{GlobalVariables.RANK_CDT_INX_ELAPSED_TIME, GlobalVariables.RANK_CDT_INX_NUMBER_OF_TIMES, GlobalVariables.RANK_CDT_INX_DATE_TIME}, new int[]{GlobalVariables.MAX_RANKING_NO, 0});
                                if (c.getCount() > 0) { //ET
                                    c.moveToFirst();
                                    int I = 0;
                                    while (I < c.getCount()) {
                                        // A stored row stays ahead when its time is lower, or
                                        // equal with no more tries. New 80 tenths with 6 tries
                                        // against rows (50, 9) and (80, 7): the first is ahead and
                                        // the second is not, so the loop stops with ETCount 2.
                                        if ((GuessTimeCount100MS > c.getInt(GlobalVariables.RANK_DATA_INX_ELAPSED_TIME))
                                                || ((GuessTimeCount100MS >= c.getInt(GlobalVariables.RANK_DATA_INX_ELAPSED_TIME))
                                                    && ((TryGuessTime > c.getInt(GlobalVariables.RANK_DATA_INX_NUMBER_OF_TIMES)) || (TryGuessTime >= c.getInt(GlobalVariables.RANK_DATA_INX_NUMBER_OF_TIMES))))) {
                                            I++;
                                            ETCount++;
                                            c.moveToNext();
                                        } else
                                            break;
                                    }
                                }
                                c.close();
                                // Same filter, but ordered by tries first, then time, for the
                                // number-of-times table.
                                c = UserDAO.getTbAllColumnData(GlobalVariables.RANK_TB_NAME_INX_NT,  new int[]{guessNumber.getNowGuessNumbers(), guessNumber.getShowGuessNumberState()}, null,
                                        new int[]{GlobalVariables.RANK_CDT_INX_NUMBER_OF_TIMES, GlobalVariables.RANK_CDT_INX_ELAPSED_TIME, GlobalVariables.RANK_CDT_INX_DATE_TIME}, new int[]{GlobalVariables.MAX_RANKING_NO, 0});
                                if (c.getCount() > 0) { //NT
                                    c.moveToFirst();
                                    int I = 0;
                                    while(I < c.getCount()) {
                                        // A stored row stays ahead when it has fewer tries, or
                                        // equal tries and no longer time. New 5 tries at 300
                                        // against (4, 500), (5, 250) and (5, 400): the first two
                                        // stay ahead, so NTCount ends at 3.
                                        if( (TryGuessTime > c.getInt(GlobalVariables.RANK_DATA_INX_NUMBER_OF_TIMES))
                                                || ((TryGuessTime >= c.getInt(GlobalVariables.RANK_DATA_INX_NUMBER_OF_TIMES))
                                                    && !((GuessTimeCount100MS <= c.getInt(GlobalVariables.RANK_DATA_INX_ELAPSED_TIME)) && (GuessTimeCount100MS < c.getInt(GlobalVariables.RANK_DATA_INX_ELAPSED_TIME)))) ) {
                                            I++;
                                            NTCount++;
                                            c.moveToNext();
                                        }
                                        else break;
                                    }
                                }
                                c.close();
                                // The format receives ten values in this order: labels, the time,
                                // the tries, the condition string, and both rank strings.
                                mTvCongraContent.setText(
                                        String.format(resources.getString(R.string.congra_content)
                                                , resources.getString(R.string.condition_ET)
                                                , get_time_str_for_ranking((GuessTimeCount100MS))
                                                , resources.getString(R.string.condition_NT)
                                                , TryGuessTime
                                                , String.format(resources.getString(R.string.help_conditions_string_format), guessNumber.getNowGuessNumbers(), get_hint_state_str() )
                                                , resources.getString(R.string.condition_ET)
                                                , get_ranking_result_str(ETCount)
                                                , resources.getString(R.string.condition_NT)
                                                , get_ranking_result_str(NTCount)
                                        ));
                                mLlCongraView.setVisibility(View.VISIBLE);
                                // The top board stays up until BtnCongraClose hides it.
                                mLlTopBoard.setVisibility(View.VISIBLE);
                                // A row is stored only when the rank is within the limit.
                                // delete_rank_by_limit is then given the same filter, sort columns
                                // and limit as the query.
                                if (ETCount <= GlobalVariables.MAX_RANKING_NO) { //ET
                                    userDAO.insert_ranking_row( GlobalVariables.RANK_TB_NAME_INX_ET, CongraGetTime
                                            ,new int[] {guessNumber.getNowGuessNumbers(), guessNumber.getShowGuessNumberState()}
                                            ,new int[] {GuessTimeCount100MS, TryGuessTime});
                                    userDAO.delete_rank_by_limit(GlobalVariables.RANK_TB_NAME_INX_ET, new int[]{guessNumber.getNowGuessNumbers(), guessNumber.getShowGuessNumberState()},
                                            new int[]{GlobalVariables.RANK_CDT_INX_ELAPSED_TIME, GlobalVariables.RANK_CDT_INX_NUMBER_OF_TIMES, GlobalVariables.RANK_CDT_INX_DATE_TIME}, new int[]{GlobalVariables.MAX_RANKING_NO, 0});
                                }
                                if (NTCount <= GlobalVariables.MAX_RANKING_NO) { //NT
                                    userDAO.insert_ranking_row( GlobalVariables.RANK_TB_NAME_INX_NT, CongraGetTime
                                            ,new int[] {guessNumber.getNowGuessNumbers(), guessNumber.getShowGuessNumberState()}
                                            ,new int[] {GuessTimeCount100MS, TryGuessTime});
                                    userDAO.delete_rank_by_limit(GlobalVariables.RANK_TB_NAME_INX_NT, new int[]{guessNumber.getNowGuessNumbers(), guessNumber.getShowGuessNumberState()},
                                            new int[]{GlobalVariables.RANK_CDT_INX_NUMBER_OF_TIMES, GlobalVariables.RANK_CDT_INX_ELAPSED_TIME, GlobalVariables.RANK_CDT_INX_DATE_TIME}, new int[]{GlobalVariables.MAX_RANKING_NO, 0});
                                }
                            }
                            else if(TryGuessTime >= GlobalVariables.MAX_GUESSING_TIMES) {
                                GameState = GAME_STATE_FINISH;
                                stop_guess_number_timer();
                                mTvGuessTime.setText(get_time_str_by_100ms(GuessTimeCount100MS, true ,true));
                                builder = new AlertDialog.Builder(MainActivity.this);
                                builder.setTitle(resources.getString(R.string.str_show_no_answer_title))
                                       .setMessage(String.format(resources.getString(R.string.str_show_no_answer_str), GlobalVariables.MAX_RANKING_NO))
                                       .setPositiveButton(resources.getString(R.string.Dialog_Yes)
                                               , new DialogInterface.OnClickListener() {
                                                   @Override
                                                   public void onClick(DialogInterface dialog, int which) {
                                                       mTvWaitGuessNumbers.setText(guessNumber.getWaitGuessNumberString(true));
                                                   }
                                               })
                                       .show();
                            }
                            else
                                GameState = GAME_STATE_START;
                        }
                        break;
                    }
                    case R.id.BtnReset : {  //RE: RESET
                        // In FINISH the timer is already stopped, so a new game starts without
                        // asking.
                        if( GameState == GAME_STATE_FINISH) {
                            reset_user_guess_number();
                            reset_computer_guess_number();
                            GameState = GAME_STATE_START;
                            break;
                        }
                        // With no digit entered and no scored row, there is nothing to discard.
                        if( (GameState == GAME_STATE_START) && (mTbListTable.getChildCount() == 0) )
                            break;
                        // The count is paused while the dialog is open. Yes stops the timer and
                        // starts a new game, and No resumes counting.
                        CurrentTimeCountWorkMode = GlobalVariables.TIME_COUNT_WORK_MODE_PAUSE_COUNT;
                        builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setTitle(resources.getString(R.string.new_game_dialog_title))
                               .setMessage(resources.getString(R.string.new_game_dialog_cont))
                               .setPositiveButton(resources.getString(R.string.setting_string_on)
                                , new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        stop_guess_number_timer();
                                        reset_computer_guess_number();
                                    }
                                })
                               .setNeutralButton(resources.getString(R.string.Dialog_No)
                                , new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        CurrentTimeCountWorkMode = GlobalVariables.TIME_COUNT_WORK_MODE_COUNTING;
                                    }
                                })
                               .show();
                        break;
                    }
                    case R.id.BtnHelp: {        //HELP
                        // Saves the running mode and pauses. The back-to-game paths and
                        // setting_back_set_visibility restore it from OldTimeCountWorkMode.
                        OldTimeCountWorkMode = CurrentTimeCountWorkMode;
                        CurrentTimeCountWorkMode = GlobalVariables.TIME_COUNT_WORK_MODE_PAUSE_COUNT;
                        mLlHelpMenu.setVisibility(View.VISIBLE);
                        mLlHelpMain.setVisibility(View.VISIBLE);
                        break;
                    }
                    case R.id.BtnExit: {        //EXIT
                        // Pauses while the exit dialog is open. No restores the saved mode, and
                        // Yes ends the activity.
                        OldTimeCountWorkMode = CurrentTimeCountWorkMode;
                        CurrentTimeCountWorkMode = GlobalVariables.TIME_COUNT_WORK_MODE_PAUSE_COUNT;
                        builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setTitle(resources.getString(R.string.exit_title))
                               .setMessage(resources.getString(R.string.exit_content))
                               .setPositiveButton(resources.getString(R.string.setting_string_on)
                                , new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        error_requite();
                                    }
                                })
                               .setNeutralButton(resources.getString(R.string.Dialog_No)
                                ,new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        CurrentTimeCountWorkMode = OldTimeCountWorkMode;
                                    }
                                })
                               .show();
                        break;
                    }
                    case R.id.BtnCongraClose: {
                        // The interstitial is tried first, then the congratulation board is
                        // hidden.
                        showInterstitial();
                        mLlTopBoard.setVisibility(View.GONE);
                        break;
                    }
                    case R.id.BtnConfirmChange: {
                        mTbRankingTable.removeAllViews();
                        // Position / 2 + MIN_GUESS_NUMBERS gives the digit count, and an odd
                        // position means the hint is on. With the 2..6 range, position 5 means 4
                        // digits with the hint on.
                        int RankItem = mSpnRankingCategory.getSelectedItemPosition();
                        int RkSel = RankItem % 2;    //Show number off/on
                        int RkGuCount = RankItem / 2 + GlobalVariables.MIN_GUESS_NUMBERS; //GuessNumber
                        int RkIndex = (RkSel == 0) ? GlobalVariables.SHOW_STATE_HIDDEN_ALL_NUMBER : GlobalVariables.SHOW_STATE_GUESSING_CHECK_NUMBER;
                        //RANKING CONDIT: ET //NT
                        if(mSpnRankingCondition.getSelectedItemPosition() == GlobalVariables.RANKING_CONDITION_ELAPSED_TIME_POS) {   //ET
                            show_ranking_to_list_table(RkGuCount, RkIndex, GlobalVariables.RANKING_CONDITION_ELAPSED_TIME_POS);
                        }
                        else {  //NT
                            show_ranking_to_list_table(RkGuCount, RkIndex, GlobalVariables.RANKING_CONDITION_NUMBER_OF_TIMES_POS);
                        }
                        break;
                    }
                }
            }
        };

        /**
         * Called before show_ranking_to_list_table, which records these positions as the old ones,
         * so the listener calls caused by setSelection leave Confirm disabled.
         */
        final void set_ranking_spn_position(int GuessNumbers, int ShowGuessNumberState, int RankCondition) {
            boolean IsHintOn = false;
            if(ShowGuessNumberState == GlobalVariables.SHOW_STATE_GUESSING_CHECK_NUMBER)
                IsHintOn = true;
            // Reverses the mapping in the confirm handler by finding the position with a matching
            // pair and parity. IsHintOn is true for state 3 and picks the odd position. A digit
            // count outside 2..6 leaves the selection unchanged.
            for(short i = 0; i < 10; i++) {
                if( ((i/2+GlobalVariables.MIN_GUESS_NUMBERS) == GuessNumbers)
                        && (i % 2) == (IsHintOn ? 1 : 0) ) {
                        mSpnRankingCategory.setSelection(i);
                        break;
                    }
            }
            // Any RankCondition other than the elapsed-time position selects the number-of-times
            // entry.
            if(RankCondition == GlobalVariables.RANKING_CONDITION_ELAPSED_TIME_POS)
                mSpnRankingCondition.setSelection(GlobalVariables.RANKING_CONDITION_ELAPSED_TIME_POS);
            else
                mSpnRankingCondition.setSelection(GlobalVariables.RANKING_CONDITION_NUMBER_OF_TIMES_POS);
        }
        /**
         * Chooses the table and sort order from ListCondition, highlights the matching column
         * label, and rebuilds the table with one row per stored result. An empty result shows a
         * single no-ranking row, and the cursor is closed on both paths.
         */
        final void show_ranking_to_list_table(int GuessNumber, int ShowListItem, int ListCondition) {
            Cursor c = null;
            TableLayout.LayoutParams Lp1;
            TableRow.LayoutParams Lp2;
            TableRow tbRow;
            TextView tvRankingText;
            int RkItemWeight;
            int[] iWeightAry;
            int tempColor = resources.getColor(R.color.font_system);
            if (ListCondition == GlobalVariables.RANKING_CONDITION_ELAPSED_TIME_POS) {   //ET
                c = UserDAO.getTbAllColumnData(GlobalVariables.RANK_TB_NAME_INX_ET,  new int[]{GuessNumber, ShowListItem}, null, new int[]{GlobalVariables.RANK_CDT_INX_ELAPSED_TIME, GlobalVariables.RANK_CDT_INX_NUMBER_OF_TIMES, GlobalVariables.RANK_CDT_INX_DATE_TIME},
                                            new int[]{GlobalVariables.MAX_RANKING_NO, 0});
                mTvRankingItemEtLabel.setTextColor(resources.getColor(R.color.font_title));
                mTvRankingItemNtLabel.setTextColor(tempColor);
            } else {  //NT
                c = UserDAO.getTbAllColumnData(GlobalVariables.RANK_TB_NAME_INX_NT,  new int[]{GuessNumber, ShowListItem}, null, new int[]{GlobalVariables.RANK_CDT_INX_NUMBER_OF_TIMES, GlobalVariables.RANK_CDT_INX_ELAPSED_TIME, GlobalVariables.RANK_CDT_INX_DATE_TIME},
                                            new int[]{GlobalVariables.MAX_RANKING_NO, 0});
                mTvRankingItemNtLabel.setTextColor(resources.getColor(R.color.font_title));
                mTvRankingItemEtLabel.setTextColor(tempColor);
            }

            // Recorded so that choosing the same pair again keeps Confirm disabled.
            RankCategoryOldPosition = mSpnRankingCategory.getSelectedItemPosition();
            RankConditionOldPosition = mSpnRankingCondition.getSelectedItemPosition();
            mBtnRankingConfirm.setEnabled(false);

            if (c.getCount() < 1) { //No Ranking
                Lp1 = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tbRow = new TableRow(this);
                tbRow.setLayoutParams(Lp1);
                tbRow.setGravity(Gravity.CENTER_HORIZONTAL);
                Lp2 = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tvRankingText = new TextView(this);
                tvRankingText.setGravity(Gravity.CENTER_HORIZONTAL);
                tvRankingText.setText(getString(R.string.no_ranking_title));
                tvRankingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, RankingsListTextSizePx);
                tvRankingText.setTextColor(tempColor);
                tvRankingText.setIncludeFontPadding(false);
                tbRow.addView(tvRankingText, Lp2);
                mTbRankingTable.addView(tbRow, 0);
            }
            else { //ShowRankingData
                c.moveToFirst();
                // Weights for the rank, time and tries columns, indexed by RkItemWeight below.
                iWeightAry = new int[]{resources.getInteger(R.integer.rankings_weight1), resources.getInteger(R.integer.rankings_weight2), resources.getInteger(R.integer.rankings_weight3)};
                int tmpRightPad = resources.getInteger(R.integer.ranking_item_right_padding);
                for (int LpCount = 0; LpCount < c.getCount(); LpCount++) {
                    Lp1 = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    tbRow = new TableRow(this);
                    Lp1.topMargin = resources.getInteger(R.integer.ranking_item_top_padding);
                    tbRow.setLayoutParams(Lp1);
                    tbRow.setGravity(Gravity.CENTER_HORIZONTAL);
                    tbRow.setPadding(0, 0, tmpRightPad, 0);
                    tbRow.setBackgroundDrawable(resources.getDrawable(R.drawable.rankings_item_style));

                    for (RkItemWeight = 0; RkItemWeight < 3; RkItemWeight++) {
                        // Zero width lets the weight alone share the row width among the three
                        // cells.
                        Lp2 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                        tvRankingText = new TextView(this);
                        tvRankingText.setTextColor(tempColor);
                        tvRankingText.setGravity(Gravity.CENTER_HORIZONTAL);
                        tvRankingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, RankingsListTextSizePx);
                        switch (RkItemWeight) {
                            case 0:
                                Lp2.weight = iWeightAry[RkItemWeight];
                                // The rank is the 1-based cursor position, which relies on the
                                // query's sort order.
                                tvRankingText.setText(String.format("%d.", LpCount + 1));
                                break;
                            case 1:
                                Lp2.weight = iWeightAry[RkItemWeight];
                                // Stored elapsed times are in tenths and go through the
                                // hours:minutes:seconds.tenth formatter.
                                tvRankingText.setText(get_time_str_for_ranking(c.getInt(GlobalVariables.RANK_DATA_INX_ELAPSED_TIME)));
                                break;
                            case 2:
                                Lp2.weight = iWeightAry[RkItemWeight];
                                tvRankingText.setText(c.getString(GlobalVariables.RANK_DATA_INX_NUMBER_OF_TIMES));
                                break;
                            default:
                                break;
                        }
                        tvRankingText.setIncludeFontPadding(false);
                        tbRow.addView(tvRankingText, Lp2);
                    }
                    mTbRankingTable.addView(tbRow, LpCount);
                    c.moveToNext();
                }
            }
            // Returns to the top so rank 1 is in view.
            mSclRankingList.scrollTo(0, 0);
            c.close();
        }

        /**
         * Adds the scored guess as a new row at index 0, so the list reads newest first. Only the
         * newest row keeps the number_list_bg8 background.
         */
        final void show_to_number_list(int[] Result) {
            TableLayout.LayoutParams Lp1;
            TableRow.LayoutParams Lp2;
            TableRow tbRow;
            TextView tvNumberListText;
            int ListItemWeight;
            // Child count before adding. With 3 rows present, the new row is labeled guess 4.
            int I = mTbListTable.getChildCount();
            Lp1 = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tbRow = new TableRow(this);
            tbRow.setLayoutParams(Lp1);
            tbRow.setGravity(Gravity.START);

            if (I > 0) { //Update: wrong answer
                // Only the previous newest row needs recoloring, because older rows were recolored
                // when they were displaced.
                mTbListTable.getChildAt(0).setBackgroundColor(resources.getColor(R.color.number_list_bg10));
            }

            //Add new item
            for (ListItemWeight = 0; ListItemWeight < 4; ListItemWeight++) {
                Lp2 = new TableRow.LayoutParams();
                tvNumberListText = new TextView(this);
                Lp2.width = 0;
                Lp2.height = guessFormSize.GetListViewHeight();
                Lp2.weight = NumListWeight[ListItemWeight];
                tvNumberListText.setTextColor(resources.getColor(R.color.number_list_table));
                switch (ListItemWeight) {
                    case 0: //Item number
                        tvNumberListText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        // The row is not yet added, so count + 1 is this guess's number. Guesses
                        // past LAST_GUESS_TIMES_GREATER_THEN_COLOR get a different item color.
                        if (mTbListTable.getChildCount() + 1 > GlobalVariables.LAST_GUESS_TIMES_GREATER_THEN_COLOR)
                            tvNumberListText.setTextColor(resources.getColor(R.color.number_list_bg2));
                        tvNumberListText.setText(getString(R.string.list_item_string_number, I+1));
                        break;
                    case 1: //Guessed number
                        tvNumberListText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        tvNumberListText.setTextColor(resources.getColor(R.color.number_list_bg9));
                        // Reads the player's entry, which is still present because the Enter path
                        // resets it only after this call.
                        tvNumberListText.setText(guessNumber.getUserGuessNumberString());
                        break;
                    case 2: //Bull
                        tvNumberListText.setGravity(Gravity.CENTER);
                        tvNumberListText.setText(getString(R.string.list_item_string_a, Result[GlobalVariables.CHECK_ARRAY_INX_A]));
                        break;
                    case 3: //Cow
                        tvNumberListText.setGravity(Gravity.CENTER);
                        tvNumberListText.setText(getString(R.string.list_item_string_b, Result[GlobalVariables.CHECK_ARRAY_INX_B]));
                        break;
                    default: break;
                }
                tvNumberListText.setTextSize(TypedValue.COMPLEX_UNIT_PX, guessFormSize.GetListFontSize());
                tvNumberListText.setIncludeFontPadding(false);
                tbRow.addView(tvNumberListText, Lp2);
            }
            tbRow.setBackgroundColor(resources.getColor(R.color.number_list_bg8));
            mTbListTable.addView(tbRow, 0);
            // Scrolls to the top, where the newest row was inserted.
            mSclNumberList.scrollTo(0, 0);
        }

        final void check_position_and_set_button() {
            if ((RankCategoryOldPosition == mSpnRankingCategory.getSelectedItemPosition())
                    && (RankConditionOldPosition == mSpnRankingCondition.getSelectedItemPosition()) )
                mBtnRankingConfirm.setEnabled(false);
            else
                mBtnRankingConfirm.setEnabled(true);
        }

        /**
         * Settings is hidden on both paths. The menu path (BackPressedBtn true) shows the help
         * menu again, and the game path closes help and restores the timer mode saved when help
         * opened.
         */
        final void setting_back_set_visibility() {
            mLlSettings.setVisibility(View.GONE);
            if (BackPressedBtn)
                mLlHelpMenu.setVisibility(View.VISIBLE);
            else {
                mLlHelpMain.setVisibility(View.GONE);
                mLlHelpMenu.setVisibility(View.VISIBLE);
                CurrentTimeCountWorkMode = OldTimeCountWorkMode;
            }
        }

        private OnClickListener mHelpMenuOnClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                int indexOf = -1;
                // The menu is hidden before the chosen panel is shown, and the back-to-menu
                // buttons show it again.
                mLlHelpMenu.setVisibility(View.GONE);
                for(int i = 0; i < MenuBtnIdList.length; i++) {
                    if(v.getId() == MenuBtnIdList[i]) {
                        indexOf = i;
                        break;
                    }
                }
                switch (indexOf) {
                    case 0: {   //Settings
                        // Loads the live settings into the pending fields, so leaving without a
                        // change does not open the confirm dialog.
                        SelGuessNumbers = guessNumber.getNowGuessNumbers();
                        SelShowGuessedNumber = guessNumber.getShowGuessNumberState();
                        SelNumberRepeat = guessNumber.getIsCanRepeatNumbers();
                        // Spinner position equals the digit count minus MIN_GUESS_NUMBERS.
                        mSpnSetGuessNumbers.setSelection(SelGuessNumbers - GlobalVariables.MIN_GUESS_NUMBERS);
                        if (SelShowGuessedNumber == GlobalVariables.SHOW_STATE_GUESSING_CHECK_NUMBER)
                            mSpnSetShowNumber.setSelection(1);
                        else
                            mSpnSetShowNumber.setSelection(0);
                        mLlSettings.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 1: {   //Rankings
                        mTbRankingTable.removeAllViews();
                        // Opens on the current game's category, sorted by elapsed time.
                        set_ranking_spn_position(guessNumber.getNowGuessNumbers(), guessNumber.getShowGuessNumberState(), GlobalVariables.RANKING_CONDITION_ELAPSED_TIME_POS);
                        show_ranking_to_list_table(guessNumber.getNowGuessNumbers(), guessNumber.getShowGuessNumberState(), GlobalVariables.RANKING_CONDITION_ELAPSED_TIME_POS);
                        AdCount++; //Count toward interstitial ad
                        mLlRankings.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 2 : {mLlRules.setVisibility(View.VISIBLE);break;}  //Rules
                    default: break;
                }
            }
        };

        private OnClickListener mBackToGameOnClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                int indexOf = -1;
                // A view not in the game row, such as mBtnHelpMenuBackGuess, leaves indexOf at -1
                // and falls to the default case.
                for (short i = 0; i < BackbtnIdList[BACK_ARY_INX_TO_GAME].length; i++) {
                    if (v.getId() == BackbtnIdList[BACK_ARY_INX_TO_GAME][i]) {       //GoBackToGuessing
                        indexOf = i;
                        break;
                    }
                }
                switch (indexOf) {
                    case BACK_ARY_INX_SETTINGS: {
                        // Settings leaves through check_settings_change, which may ask first and
                        // then restores visibility and the timer mode itself.
                        check_settings_change(false);
                        break;
                    }
                    case BACK_ARY_INX_RANKINGS: {
                        mTbRankingTable.removeAllViews();
                        mLlRankings.setVisibility(View.GONE);
                        mLlHelpMain.setVisibility(View.GONE);
                        CurrentTimeCountWorkMode = OldTimeCountWorkMode;
                        break;
                    }
                    case BACK_ARY_INX_RULES: {
                        mLlRules.setVisibility(View.GONE);
                        mLlHelpMain.setVisibility(View.GONE);
                        CurrentTimeCountWorkMode = OldTimeCountWorkMode;
                        break;
                    }
                    default: {
                        mLlHelpMain.setVisibility(View.GONE);
                        CurrentTimeCountWorkMode = OldTimeCountWorkMode;
                    }
                }
                // Runs on every path, including the settings path before its dialog is answered.
                showInterstitial();
            }
        };

        /**
         * Records which back button started the settings check, because the dialog answer runs
         * later and setting_back_set_visibility reads it then.
         */
        private boolean BackPressedBtn;
        private OnClickListener mBackToMenuOnClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                int indexOf = -1;
                for(int i = 0; i < BackbtnIdList[BACK_ARY_INX_TO_MENU].length; i++) {
                    if(v.getId() == BackbtnIdList[BACK_ARY_INX_TO_MENU][i]) {
                        indexOf = i;
                        break;
                    }
                }
                switch (indexOf) {
                    case BACK_ARY_INX_SETTINGS: {
                        check_settings_change(true);
                        // Returns early because check_settings_change decides what to show,
                        // possibly only after its dialog closes.
                        return;
                    }
                    case BACK_ARY_INX_RANKINGS: {
                        mTbRankingTable.removeAllViews();
                        mLlRankings.setVisibility(View.GONE);
                        break;
                    }
                    case BACK_ARY_INX_RULES: {mLlRules.setVisibility(View.GONE);break;}
                    default: break;
                }
                mLlHelpMenu.setVisibility(View.VISIBLE);
            }
        };

        /**
         * With no pending change, settings closes at once. Otherwise a dialog asks: Yes saves and
         * applies the settings, starts a new game with the timer stopped and counts toward the ad,
         * while No closes without applying.
         */
        final void check_settings_change(boolean backPressedBtn) {
            BackPressedBtn = backPressedBtn;
            if ((SelGuessNumbers == guessNumber.getNowGuessNumbers()) && (SelShowGuessedNumber == guessNumber.getShowGuessNumberState()) && (SelNumberRepeat == guessNumber.getIsCanRepeatNumbers()))
                setting_back_set_visibility();
            else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(resources.getString(R.string.str_check_change_setting_title))
                        .setMessage(resources.getString(R.string.str_check_change_setting_content))
                        .setPositiveButton(resources.getString(R.string.setting_string_on)
                                , new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The stored repeat flag is the
                                        // GUESS_NUMBERS_CAN_NOT_REPEAT constant, while the model
                                        // receives SelNumberRepeat on the next line.
                                        update_settings( SelGuessNumbers, SelShowGuessedNumber, GlobalVariables.GUESS_NUMBERS_CAN_NOT_REPEAT );
                                        change_guess_number_class_value( SelGuessNumbers, SelShowGuessedNumber, SelNumberRepeat );
                                        reset_computer_guess_number();
                                        set_level_color();
                                        // Stopped after the reset, so the next first digit starts
                                        // a fresh count from FIRST_START.
                                        stop_guess_number_timer();
                                        setting_back_set_visibility();
                                        AdCount++; //Count toward interstitial ad
                                    }
                                })
                        .setNeutralButton(resources.getString(R.string.setting_string_off)
                                , new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        setting_back_set_visibility();
                                    }
                                })
                        .show();
            }
        }

    /*
    *****************************************************************************************************************************************************************************
    *   Admob Ads
    *****************************************************************************************************************************************************************************
    */

    private void loadInterstitial() {
        // The emulator is registered as a test device for this request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);

        // The ad unit id comes from resources. Closing the ad triggers the next load through
        // goToNextAdLevel.
        interstitialAd.setAdUnitId(resources.getString(R.string.ad_Interstitial));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
                goToNextAdLevel();
            }
        });

        return interstitialAd;
    }

    /*
    *****************************************************************************************************************************************************************************
    *   Activity Life Cycle
    *****************************************************************************************************************************************************************************
    */

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A landscape report is answered by requesting portrait again.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before setContentView, which is why it comes
        // before super.onCreate and the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        resources = getBaseContext().getResources();
        mLlAdmob = (LinearLayout) findViewById(R.id.BottomAdmob);
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        mAdView.loadAd(adRequest);
        // Finds views, loads settings and starts the first game. Sizes that need measured views
        // wait for onWindowFocusChanged.
        initial_object();
        goToNextAdLevel();
    }
    
    @Override
    public void onResume() {
        // Restores the mode onPause saved and restarts the loop, but only when a game was being
        // timed at pause.
        if(OldGuessingNumberState) {
            CurrentTimeCountWorkMode = PausedTimeCountWorkMode;
            isGuessingNumber = true;
            start_thread();
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (mAdView != null) {
            mAdView.resume();
        }
        // onPause closes and clears the DAO, so a resume after a pause opens a new one. The first
        // resume reuses the one made in initial_object.
        if (userDAO == null)
            userDAO = new UserDAO(getApplicationContext());
        if(mHandlerTime == null)
            mHandlerTime = new Handler();
        super.onResume();        
    }

    @Override
    public void onPause() {
        // The mode is saved before it is overwritten with PAUSE, so onResume can bring back
        // COUNTING or FIRST_START.
        PausedTimeCountWorkMode = CurrentTimeCountWorkMode;
        CurrentTimeCountWorkMode = GlobalVariables.TIME_COUNT_WORK_MODE_PAUSE_COUNT;
        OldGuessingNumberState = isGuessingNumber;
        stop_thread();
        if (mAdView != null) {
            mAdView.pause();
        }
        // The ad count is written before the DAO closes, because update_ad_count needs an open
        // DAO.
        if (userDAO != null) {
            update_ad_count();
            userDAO.close();
            userDAO = null;
        }
        if(mHandlerTime != null)
            mHandlerTime.removeCallbacks(timerRun);
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
    
    @Override
    public void onDestroy() {
        OldGuessingNumberState = false;
        stop_thread();
        if (mAdView != null) {
            mAdView.destroy();
        }
        if(mHandlerTime != null)
            mHandlerTime.removeCallbacks(timerRun);
        if (userDAO != null) {
            userDAO.close();
            userDAO = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean rtnKey;
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            // Sub-panels are checked before mLlHelpMain, which stays visible while they are shown.
            // Back then acts like that panel's back-to-menu button.
            if(mLlSettings.getVisibility() == View.VISIBLE)
                mBtnHelpBackGroup[BACK_ARY_INX_TO_MENU][BACK_ARY_INX_SETTINGS].performClick();
            else if(mLlRankings.getVisibility() == View.VISIBLE)
                mBtnHelpBackGroup[BACK_ARY_INX_TO_MENU][BACK_ARY_INX_RANKINGS].performClick();
            else if(mLlRules.getVisibility() == View.VISIBLE)
                mBtnHelpBackGroup[BACK_ARY_INX_TO_MENU][BACK_ARY_INX_RULES].performClick();
            else if(mLlHelpMain.getVisibility() == View.VISIBLE)
                mBtnHelpMenuBackGuess.performClick();
            else {
                // Outside help, Back gets the default Activity behavior.
                rtnKey = super.onKeyDown(keyCode, event);
                return rtnKey;
            }
            rtnKey = true;
        }
        else
            rtnKey = super.onKeyDown(keyCode, event);
        return rtnKey;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs once, after layout, because only then do getWidth and getHeight return real sizes.
        // Later focus changes skip it.
        if(isFirstLoading) {
            isFirstLoading = false;
            /*
            *****************************************************************************************************************************************************************************
            *   Ctrl Objects
            *****************************************************************************************************************************************************************************
            */
            //Ctrl_Main
            guessFormSize.SetCtrlMainSizePx(findViewById(R.id.ControlingBoard).getWidth(), findViewById(R.id.ControlingBoard).getHeight(),
                    GlobalVariables.DEF_EDGE_GAP_PERCENT, GlobalVariables.DEF_MAX_EDGE_GAP_PX);
            mLlGuessingMain.setPadding(guessFormSize.GetMainEdgeGap(), guessFormSize.GetMainEdgeGap(), guessFormSize.GetMainEdgeGap(), 0);
            guessFormSize.SetTitleViewSize(mTvWaitGuessNumbers.getHeight(), GlobalVariables.DEF_NUMBER_VIEW_BOARD_PERCENT, GlobalVariables.DEF_NUMBER_VIEW_PADDING_PERCENT,
                    GlobalVariables.DEF_REP_MSG_PERCENT_DIFF_WAIT_NUM);
            mTvWaitGuessNumbers.setTextSize(TypedValue.COMPLEX_UNIT_PX, guessFormSize.GetWaitGuessNumberSize());
            ((GradientDrawable) mTvWaitGuessNumbers.getBackground()).setStroke(guessFormSize.GetWaitGuessBoardSize(), resources.getColor(R.color.waiting_guess_stroke_border)); //Width, color
            //Ctrl_Guessing UI
            guessFormSize.SetGuessingUiSize(mLlKeypad.getWidth(), mLlGuessingUi.getHeight(), GlobalVariables.BTN_WIDTH_OF_ONE_GAP_PERCENT, dimenUtil.dp2px(resources.getDimension(R.dimen.keyboard_height)),
                    GlobalVariables.GUESSING_VIEW_PERCENT_DIFF_BTN, GlobalVariables.DEF_NUMBER_VIEW_BOARD_PERCENT, GlobalVariables.DEF_NUMBER_VIEW_PADDING_PERCENT,
                    GlobalVariables.FUNC_FONT_SIZE_PERCENT_DIFF_BTN);
            mTvNowGuessNumber.setHeight(guessFormSize.GetGuessingViewHeight());
            mTvNowGuessNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, guessFormSize.GetGuessingNumberSize());
            ((GradientDrawable) mTvNowGuessNumber.getBackground()).setStroke(guessFormSize.GetGuessingBoardSize(), resources.getColor(R.color.guessing_menu_board)); //Width, color
            //Ctrl_KeyPad
            LinearLayout.LayoutParams lpBtnNo = new LinearLayout.LayoutParams(0, guessFormSize.GetBtnSizeHeight());
            lpBtnNo.weight = 1;
            lpBtnNo.setMargins(guessFormSize.GetBtnGapHorizontal(), 0, guessFormSize.GetBtnGapHorizontal(), 0);
            for (int i = 0; i < 10; i++) {
                mBtnNumberKeyPad[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, guessFormSize.GetButtonNumberSize());
                if ((i == 2) || (i == 5) || (i == 8)) //Middle button of each number row gets the side gaps
                    mBtnNumberKeyPad[i].setLayoutParams(lpBtnNo);
            }

            //KeyPad & FuncKey
            LinearLayout.LayoutParams lpBtnFu = new LinearLayout.LayoutParams(0, guessFormSize.GetBtnSizeHeight());
            lpBtnFu.weight = 2;
            lpBtnFu.leftMargin = guessFormSize.GetBtnGapHorizontal();
            mBtnBackSpace.setLayoutParams(lpBtnFu);
            mBtnEnter.setLayoutParams(lpBtnFu);
            // The same top gap goes on all five keypad rows.
            LinearLayout.LayoutParams lpBtnGap = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lpBtnGap.setMargins(0, guessFormSize.GetBtnGapVertical(), 0, 0);
            mLlNumLine123.setLayoutParams(lpBtnGap);
            mLlNumLine456.setLayoutParams(lpBtnGap);
            mLlNumLine789.setLayoutParams(lpBtnGap);
            mLlNumLine0B.setLayoutParams(lpBtnGap);
            mLlNumLineRE.setLayoutParams(lpBtnGap);
            mLlFunctionKey.setPadding(0,guessFormSize.GetBtnGapVertical(), 0, 0);
            mBtnHelp.setHeight(guessFormSize.GetBtnSizeHeight());
            // Uses Enter's width from the finished layout. The params set just above take effect
            // only on the next layout pass.
            mBtnHelp.setWidth(mBtnEnter.getWidth());
            mBtnHelp.setTextSize(TypedValue.COMPLEX_UNIT_PX, guessFormSize.GetBtnFuncFontSize());
            lpBtnGap = new LinearLayout.LayoutParams(mBtnEnter.getWidth(), guessFormSize.GetBtnSizeHeight());
            lpBtnGap.setMargins(guessFormSize.GetBtnGapVertical() * 2, 0, 0, 0);
            mBtnExit.setLayoutParams(lpBtnGap);
            mBtnExit.setTextSize(TypedValue.COMPLEX_UNIT_PX, guessFormSize.GetBtnFuncFontSize());

            //Number List
            mTvGuessTime.setHeight(guessFormSize.GetGuessingViewHeight());
            mTvGuessTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, guessFormSize.GetGuessingNumberSize());
            ((GradientDrawable) mTvGuessTime.getBackground()).setStroke(guessFormSize.GetGuessingBoardSize(), resources.getColor(R.color.guessing_time_border)); //Width, color
            // Receives the list width, the sum of the four weights and the first three weights to
            // derive the row height and font size used by show_to_number_list.
            guessFormSize.SetNumbersListSize(mLlNumberList.getWidth(), (NumListWeight[0] + NumListWeight[1] + NumListWeight[2] + NumListWeight[3]), GlobalVariables.TOTAL_LIST_ONE_LINE_FONTS,
                    NumListWeight[0], NumListWeight[1], NumListWeight[2], GlobalVariables.MAX__LIST_FONT_SIZE, GlobalVariables.LIST_VIEW_W_GAP_PERCENT_DIFF_VIEW,
                    GlobalVariables.LIST_VIEW_H_GAP_PERCENT_DIFF_FONT);
            mLlNumListTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, guessFormSize.GetGuessingViewHeight()));
            // The bull and cow title images take the weights of list columns 2 and 3, so they line
            // up with those columns.
            set_image_view(null, mIvListTitleBull, 0, LinearLayout.LayoutParams.MATCH_PARENT, NumListWeight[2], 0, 0, 0, 0, 0, 0, 0, 0);
            set_image_view(null, mIvListTitleCow, 0, LinearLayout.LayoutParams.MATCH_PARENT, NumListWeight[3], 0, 0, 0, 0, 0, 0, 0, 0);

            /*
            *****************************************************************************************************************************************************************************
            *   Set Rules dynamic IMAGE and Message
            *****************************************************************************************************************************************************************************
            */
            set_rules_image();

            //START GAME
            mLlHelpMain.setVisibility(View.GONE);
            mLlTopBoard.setVisibility(View.GONE);
            mLlLoading.setVisibility(View.GONE);
            MustInitListScroll = true;
        }
    }
    
    /**
     * Overwrites ShowAdCount in SettingTB row 1. It needs userDAO to be open.
     */
    private void update_ad_count() {
        ContentValues values = new ContentValues();
        values.put("_id", 1);
        values.put("ShowAdCount", AdCount);
        userDAO.update_data_by_id( "SettingTB", values);
        values.clear();
    }
    
    /**
     * Writes all settings and the ad count into row 1. It returns the DAO result, or false when an
     * exception is logged.
     */
    final boolean update_settings(int SetGuessNumbers, int SetShowNumberMode, int IsCanRepeat) {
        boolean rtn = false;
        try {
            ContentValues values = new ContentValues();
            values.put("_id", 1);
            values.put("GuessNum", SetGuessNumbers);
            values.put("IsCanRep", IsCanRepeat);
            values.put("ShowNumState", SetShowNumberMode);
            values.put("ShowAdCount", AdCount);
            rtn = userDAO.update_data_by_id( "SettingTB", values);
            values.clear();
        }
        catch (Exception e) {
            Log.e("BullsAndCows","Update settings data error.");
            e.printStackTrace();
        }
        return rtn;
    }
    
    /**
     * Loads the first settings row into the model and AdCount. It returns false for an empty table
     * so initial_object can insert defaults.
     */
    private boolean get_setting_data() {
        boolean result = true;
        Cursor c = UserDAO.getTbAllColumnData(GlobalVariables.RANK_TB_NAME_INX_SET, null, null, null, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            guessNumber.setNowGuessNumbers(c.getInt(GlobalVariables.SET_DATA_INX_GUESS_NUM));
            guessNumber.setIsCanRepeatNumbers(c.getInt(GlobalVariables.SET_DATA_INX_IS_CAN_REP));
            guessNumber.setShowGuessNumberState(c.getInt(GlobalVariables.SET_DATA_INX_SHOW_NUM_STATE));
            AdCount = c.getInt(GlobalVariables.SET_DATA_INX_SHOW_AD_COUNT);
        }
        else
            result =false;
        c.close();
        return result;
    }

    final void set_level_color() {
        // With 4 digits and a minimum of 2, GuessLevel is 2, so cells 0 to 2 get the enabled
        // colors and cells 3 and 4 the disabled ones.
        int GuessLevel = guessNumber.getNowGuessNumbers() - GlobalVariables.MIN_GUESS_NUMBERS;
        for (short i = 0; i < 5; i++) {
            if(i > GuessLevel)
                mTvShowLevel[i].setBackgroundColor(Color.parseColor(aryLevelColorDisable[i]));
            else
                mTvShowLevel[i].setBackgroundColor(Color.parseColor(aryLevelColorEnable[i]));
        }
    }

    /**
     * A weight is applied only when positive. If both views are given, they share one LayoutParams
     * object.
     */
    private void set_image_view(ImageButton BtnView, ImageView ImgView, int Width, int Height, int weight, int left, int top, int right, int bottom, int Pleft, int PTop, int Pright, int Pbottom) {
        LinearLayout.LayoutParams lpIvBtn = new LinearLayout.LayoutParams(Width, Height);
        if (weight > 0)
            lpIvBtn.weight = weight;
        lpIvBtn.setMargins(left, top, right, bottom);
        if(BtnView != null) {
            BtnView.setLayoutParams(lpIvBtn);
            BtnView.setPadding(Pleft, PTop, Pright, Pbottom);
        }
        if(ImgView != null) {
            ImgView.setLayoutParams(lpIvBtn);
            ImgView.setPadding(Pleft, PTop, Pright, Pbottom);
        }
    }

    /**
     * Like set_image_view for a TextView, and it also sets the text size in pixels.
     */
    private void set_text_view_size(TextView txView, int Width, int Height, int weight, int left, int top, int right, int bottom, int Pleft, int PTop, int Pright, int Pbottom, int TxSize) {
        LinearLayout.LayoutParams lpTxView = new LinearLayout.LayoutParams(Width, Height);
        if (weight > 0)
            lpTxView.weight = weight;
        lpTxView.setMargins(left, top, right, bottom);
        txView.setLayoutParams(lpTxView);
        txView.setPadding(Pleft, PTop, Pright, Pbottom);
        txView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TxSize);
    }

    /**
     * Returns the waiting-number view to its board style and the given font size. The text changes
     * only when FinalText is non-empty, so callers passing "" set the text themselves.
     */
    private void set_animation_to_off(int FontSize, String FinalText) {
        mTvWaitGuessNumbers.setAnimation(null);
        mTvWaitGuessNumbers.setTextColor(resources.getColor(R.color.waiting_guess_font_error));
        mTvWaitGuessNumbers.setBackgroundResource(R.drawable.led_board_1);
        mTvWaitGuessNumbers.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSize);
        if(FinalText.length() > 0)
            mTvWaitGuessNumbers.setText(FinalText);
    }

    final void show_normal_wait_guess_num() {
        // Cancels the pending timerRun and restores the style only when the warning is showing.
        // The secret's display text is set in every case.
        if(ShowingNumberRepError) {
            mHandlerTime.removeCallbacks(timerRun);
            ShowingNumberRepError = false;
            set_animation_to_off(guessFormSize.GetWaitGuessNumberSize(), "");
        }
        mTvWaitGuessNumbers.setText(guessNumber.getWaitGuessNumberString(false));
    }

    private void show_num_rep_msg() {
        // Removing the pending post first makes each new repeat restart the full TIMER_TIMEOUT_MS
        // wait.
        mHandlerTime.removeCallbacks(timerRun);
        // A warning already on screen is reset to the board style first, so the new one starts
        // from the same look.
        if(ShowingNumberRepError)
            set_animation_to_off(guessFormSize.GetWaitGuessNumberSize(), " ");
        else
            ShowingNumberRepError = true;
        mTvWaitGuessNumbers.setBackgroundColor(resources.getColor(R.color.waiting_guess_stroke_bg));
        mTvWaitGuessNumbers.setText(resources.getString(R.string.additional_text_repeat_modal));
        mTvWaitGuessNumbers.setTextColor(resources.getColor(R.color.waiting_guess_font_available));
        mTvWaitGuessNumbers.setTextSize(TypedValue.COMPLEX_UNIT_PX, guessFormSize.GetRepMessageFontSize());
        Animation startAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        mTvWaitGuessNumbers.setAnimation(startAnimation);
        // timerRun restores the normal display after the delay unless another digit clears it
        // sooner.
        mHandlerTime.postDelayed(timerRun, TIMER_TIMEOUT_MS);
    }

    private void set_rules_image() {
        final Drawable imageIc0 = resources.getDrawable(R.drawable.backspace);
        final Drawable imageIc1 = resources.getDrawable(R.drawable.reset);
        final Drawable imageIc2 = resources.getDrawable(R.drawable.enter);
        assert imageIc0 != null;
        // Bounds are set to the intrinsic size because an ImageSpan draws its drawable within the
        // drawable's bounds.
        imageIc0.setBounds(0, 0, imageIc0.getIntrinsicWidth(), imageIc0.getIntrinsicHeight());
        assert imageIc1 != null;
        imageIc1.setBounds(0, 0, imageIc1.getIntrinsicWidth(), imageIc1.getIntrinsicHeight());
        assert imageIc2 != null;
        imageIc2.setBounds(0, 0, imageIc2.getIntrinsicWidth(), imageIc2.getIntrinsicHeight());
        String[] StrHelpMainCont = {
                String.format(resources.getString(R.string.help_main_content1), GlobalVariables.MAX_GUESSING_TIMES, GlobalVariables.MAX_RANKING_NO),
                resources.getString(R.string.help_main_content2),
                resources.getString(R.string.help_main_content3),
                resources.getString(R.string.help_main_content4),
                String.format(resources.getString(R.string.help_main_content5), GlobalVariables.MAX_RANKING_NO)};
        String StrHeMainCotImg1 = StrHelpMainCont[0] + "[backspace]";
        SpannableString StrContImg1 = new SpannableString(StrHeMainCotImg1);
        // The span covers exactly the appended tag text, from the end of the paragraph to the end
        // of the string, so the icon is drawn in place of the tag.
        StrContImg1.setSpan(new ImageSpan(imageIc0, DynamicDrawableSpan.ALIGN_BOTTOM), StrHelpMainCont[0].length(), StrHeMainCotImg1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String StrHeMainCotImg2 = StrHelpMainCont[1] + "[restart]";
        SpannableString StrContImg2 = new SpannableString(StrHeMainCotImg2);
        StrContImg2.setSpan(new ImageSpan(imageIc1, DynamicDrawableSpan.ALIGN_BOTTOM), StrHelpMainCont[1].length(), StrHeMainCotImg2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String StrHeMainCotImg3 = StrHelpMainCont[2] + "[enter]";
        SpannableString StrContImg3 = new SpannableString(StrHeMainCotImg3);
        StrContImg3.setSpan(new ImageSpan(imageIc2, DynamicDrawableSpan.ALIGN_BOTTOM), StrHelpMainCont[2].length(), StrHeMainCotImg3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString Cont5 = new SpannableString(StrHelpMainCont[3]);
        SpannableString Cont6 = new SpannableString(StrHelpMainCont[4]);
        SpannableStringBuilder spanSb = new SpannableStringBuilder();
        // The parts are joined with no separator, so any spacing or line breaks must come from the
        // strings themselves.
        spanSb.append(StrContImg1).append(StrContImg2).append(StrContImg3).append(Cont5).append(Cont6);
        mTvRulesContentText.setText(spanSb);

        mSclRulesContent.scrollTo(0, 0);
    }

    /**
     * Order matters here: the DAO exists before settings are read, settings load before the
     * spinners take their selections, and the new game at the end uses the loaded digit count.
     */
    private void initial_object() {
        //Init display size
        dimenUtil = new DimenUtil(getApplicationContext());
        mTvLoading = (TextView) findViewById(R.id.LoadingProgress);
        // Loading text size is the screen width divided by LOADING_WORDS_DIV, so it scales with
        // the device.
        mTvLoading.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenUtil.getScreenWidthPx()/GlobalVariables.LOADING_WORDS_DIV);
        isFirstLoading = true;
        // "tw" and "cn" select their own language constants, and any other value falls back to
        // LANGUAGE_US.
        if(resources.getString(R.string.name_country).equals("tw"))
            Language = GlobalVariables.LANGUAGE_TW;
        else if(resources.getString(R.string.name_country).equals("cn"))
            Language = GlobalVariables.LANGUAGE_CN;
        else
            Language = GlobalVariables.LANGUAGE_US;
        //Init Object
        userDAO = new UserDAO(getApplicationContext());
        guessFormSize = new GuessFormSizePx(GlobalVariables.DEF_ALL_NUMBERS_SIZE_PX, GlobalVariables.DEF_ALL_VIEW_BOARD_PX);
        guessNumber =  new GuessNumber();
        CongraFormSizePx mGfSize = new CongraFormSizePx(dimenUtil.getScreenWidthPx(), dimenUtil.getScreenHeightPx(), Language);

        //ALL TOP_LAYER
        mLlTopBoard = (LinearLayout) findViewById(R.id.BoardTopLayer);
        mLlLoading  = (LinearLayout) findViewById(R.id.LoadingBoard);
        mLlCongraView = (LinearLayout) findViewById(R.id.CongraView);
        mTvCongraTitle = (TextView) findViewById(R.id.CongraTitle);
        mTvCongraContent = (TextView) findViewById(R.id.CongraContent);
        mBtnTopBoardClose = (Button) findViewById(R.id.BtnCongraClose);
        mBtnTopBoardClose.setOnClickListener(mFuncOnClickListener);
        mTvCongraTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mGfSize.GetCongraTitleTextSize());
        set_text_view_size(mTvCongraContent, mGfSize.GetCongraContentWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, 0
                , 0, mGfSize.GetCongraMarginSize(), 0, mGfSize.GetCongraMarginSize()
                , mGfSize.GetCongraPaddingSize(), mGfSize.GetCongraPaddingSize(), mGfSize.GetCongraPaddingSize(), mGfSize.GetCongraPaddingSize(), mGfSize.GetCongraContentTextSize());
        ((GradientDrawable) mTvCongraContent.getBackground()).setStroke(mGfSize.GetCongraBoardSize(), resources.getColor(R.color.top_layer_border)); //Width, color

        //Controls board
        mLlControlsBoard = (LinearLayout) findViewById(R.id.ControlingBoard);
        mLlGuessingMain = (LinearLayout) findViewById(R.id.ControlingMain);
        mTvWaitGuessNumbers = (TextView) findViewById(R.id.WaitGuessNumbers);
        Animation startAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        // The animation starts on the waiting-number view and is removed near the end of this
        // method.
        mTvWaitGuessNumbers.setAnimation(startAnimation);
        mLlShowLevel = (LinearLayout) findViewById(R.id.ShowPlayingLevel);
        // Five weight-1 cells split the level bar equally, one per digit count. They share one
        // params object.
        mTvShowLevel = new TextView[5];
        LinearLayout.LayoutParams lpLevel = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lpLevel.weight = 1;
        for(int i = 0; i < 5; i++) {
            mTvShowLevel[i] = new TextView(this);
            mTvShowLevel[i].setLayoutParams(lpLevel);
            mLlShowLevel.addView(mTvShowLevel[i]);
        }

        //Ctrl_DataBase
        if (!get_setting_data()) {
            guessNumber.setNowGuessNumbers(GlobalVariables.DEFAULT_GUESS_NUMBERS);
            guessNumber.setIsCanRepeatNumbers(GlobalVariables.GUESS_NUMBERS_CAN_NOT_REPEAT);
            guessNumber.setShowGuessNumberState(GlobalVariables.SHOW_STATE_HIDDEN_ALL_NUMBER);
            AdCount = 0;
            userDAO.insert_setting_row(GlobalVariables.DEFAULT_GUESS_NUMBERS, GlobalVariables.GUESS_NUMBERS_CAN_NOT_REPEAT, GlobalVariables.SHOW_STATE_HIDDEN_ALL_NUMBER, 0);
        }
        guessNumber.setShowUpMode(false);

        //Guessing UI
        mLlGuessingUi = (LinearLayout) findViewById(R.id.GuessingUI);
        mLlNumberList = (LinearLayout) findViewById(R.id.NumberListUI);
        mLlNumListTitle = (LinearLayout) findViewById(R.id.NumberListTitleUI);
        mTvGuessTime = (TextView) findViewById(R.id.GuessTime);
        mTvListTitleItem = (TextView) findViewById(R.id.NumberListItem);
        mTvListTitleNumber = (TextView) findViewById(R.id.NumberListItemNumber);
        mIvListTitleBull = (ImageView) findViewById(R.id.NumberListBull);
        mIvListTitleCow = (ImageView) findViewById(R.id.NumberListCow);
        // Weights come from integer resources. The bull and cow columns share one weight.
        NumListWeight[0] = resources.getInteger(R.integer.number_list_weight_1);
        NumListWeight[1] = resources.getInteger(R.integer.number_list_weight_1ab);
        NumListWeight[2] = resources.getInteger(R.integer.number_list_weight);
        NumListWeight[3] = resources.getInteger(R.integer.number_list_weight);
        mSclNumberList = (ScrollView) findViewById(R.id.NumberListScroll);
        mTbListTable = (TableLayout) findViewById(R.id.NumberListTable);
        //Numbers KeyPad
        mLlKeypad = (LinearLayout) findViewById(R.id.KeyPad);
        mTvNowGuessNumber = (TextView) findViewById(R.id.NowGuessNumber);
        mLlNumLine123 = (LinearLayout) findViewById(R.id.NumberLine123);
        mLlNumLine456 = (LinearLayout) findViewById(R.id.NumberLine456);
        mLlNumLine789 = (LinearLayout) findViewById(R.id.NumberLine789);
        mLlNumLine0B = (LinearLayout) findViewById(R.id.NumberLine0B);
        mLlNumLineRE = (LinearLayout) findViewById(R.id.NumberLineRE);
        // The array index equals the digit, matching NumbtnIdList.
        mBtnNumberKeyPad = new Button[NumbtnIdList.length];
        for(int i = 0; i < NumbtnIdList.length; i++)  {
            mBtnNumberKeyPad[i] = (Button) findViewById(NumbtnIdList[i]);
            mBtnNumberKeyPad[i].setOnClickListener(mNumOnClickListener);
        }

        //Function care: btnBackSpace, btnEnter, btnHelp, btnExit
        mBtnBackSpace = (ImageButton) findViewById(R.id.BtnBackSpace);
        mBtnRestart   = (ImageButton)findViewById(R.id.BtnReset);
        mBtnEnter   = (ImageButton)findViewById(R.id.BtnEnter);
        mBtnHelp   = (Button)findViewById(R.id.BtnHelp);
        mBtnExit   = (Button)findViewById(R.id.BtnExit);
        mBtnBackSpace.setOnClickListener(mFuncOnClickListener);
        mBtnRestart.setOnClickListener(mFuncOnClickListener);
        mBtnEnter.setOnClickListener(mFuncOnClickListener);
        mBtnHelp.setOnClickListener(mFuncOnClickListener);
        mBtnExit.setOnClickListener(mFuncOnClickListener);
        mLlFunctionKey = (LinearLayout) findViewById(R.id.NumLineBtnFuncKey);

        //Help
        mLlHelpMain = (LinearLayout) findViewById(R.id.HelpMain);
        mLlHelpMenu = (LinearLayout) findViewById(R.id.HelpMenu);
        mLlRules = (LinearLayout) findViewById(R.id.Rules);
        mLlSettings = (LinearLayout) findViewById(R.id.SetContent);
        mLlRankings = (LinearLayout) findViewById(R.id.RankingsContent);
        mBtnHelpMenuGroup = new Button[MenuBtnIdList.length];
        for(int i = 0; i < MenuBtnIdList.length; i++) {
            mBtnHelpMenuGroup[i] = (Button)findViewById(MenuBtnIdList[i]);
            mBtnHelpMenuGroup[i].setOnClickListener(mHelpMenuOnClickListener);
        }
        // One-percent units of screen height and width. The edge gap is DEF_EDGE_GAP_PERCENT of
        // width, capped at DEF_MAX_EDGE_GAP_PX.
        float HelpBtnHeight = dimenUtil.getOnePercentHeightPx(), HelpBtnWidth = dimenUtil.getOnePercentWidthPx();
        int LeftRight = (int) (HelpBtnWidth * GlobalVariables.DEF_EDGE_GAP_PERCENT);
        // Text size is 80 percent of the width per character-count divisor, capped at 80 percent
        // of the height. A 400 px wide button with a divisor of 10 gives 32 px, which a 35 px tall
        // button caps to 28.
        float BtnWidth = HelpBtnWidth * GlobalVariables.HELP_MENU_BTN_WIDTH_PERCENT, BtnHeight = HelpBtnHeight * GlobalVariables.HELP_MENU_BTN_HEIGHT_PERCENT,
              GuiTextSize = 0.8f * BtnWidth / GlobalVariables.HELP_MENU_BTN_FULL_WORDS_DIV;
        if(LeftRight > GlobalVariables.DEF_MAX_EDGE_GAP_PX)
            LeftRight = GlobalVariables.DEF_MAX_EDGE_GAP_PX;
        mLlHelpMain.setPadding(LeftRight, LeftRight, LeftRight, LeftRight);
        if(Language == GlobalVariables.LANGUAGE_US) //weight 7
            GuiTextSize = 0.8f * BtnWidth / GlobalVariables.HELP_MENU_BTN_HALF_WORDS_DIV;
        if(GuiTextSize > (BtnHeight *0.8f))
            GuiTextSize = BtnHeight *0.8f;
        // One params object is shared by all menu buttons, so they get the same size and bottom
        // gap.
        LinearLayout.LayoutParams lpHelpMenu = new LinearLayout.LayoutParams((int) BtnWidth, (int) BtnHeight);
        lpHelpMenu.bottomMargin = (int) (HelpBtnHeight * GlobalVariables.HELP_MENU_BTN_TB_GAP_H_PERCENT);
        for(Button button : mBtnHelpMenuGroup) {
            button.setLayoutParams(lpHelpMenu);
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) GuiTextSize);
        }

        mBtnHelpMenuBackGuess = (Button) findViewById(R.id.BackToGuessing);
        BtnWidth = HelpBtnWidth * GlobalVariables.HELP_BACK_BTN_WIDTH_PERCENT;
        BtnHeight = HelpBtnHeight * GlobalVariables.HELP_BACK_BTN_HEIGHT_PERCENT;
        if(Language == GlobalVariables.LANGUAGE_US) //weight 8
            GuiTextSize = 0.8f * BtnWidth / GlobalVariables.HELP_BACK_BTN_HALF_WORDS_DIV;
        else
            GuiTextSize = 0.8f * BtnWidth / GlobalVariables.HELP_BACK_BTN_FULL_WORDS_DIV;
        if(GuiTextSize > (BtnHeight * 0.8f))
            GuiTextSize = BtnHeight * 0.8f;

        LinearLayout.LayoutParams lpBackToGame = new LinearLayout.LayoutParams( (int) BtnWidth, (int) BtnHeight);
        // The back buttons sit below a top margin of one percent of the height plus the edge gap,
        // with side margins from HELP_BACK_BTN_LR_MARGIN_PERCENT.
        lpBackToGame.setMargins( (int) (HelpBtnWidth * GlobalVariables.HELP_BACK_BTN_LR_MARGIN_PERCENT), (int) HelpBtnHeight + LeftRight,
                (int) (HelpBtnWidth * GlobalVariables.HELP_BACK_BTN_LR_MARGIN_PERCENT), (int) HelpBtnHeight);
        // Sized from row 1's length, which relies on both rows of BackbtnIdList having the same
        // length.
        Button[][] curSelBtn = new Button[BackbtnIdList.length][BackbtnIdList[1].length];
        for(int CurBackInx = 0; CurBackInx < BackbtnIdList.length; CurBackInx++) {
            for(int but2D = 0; but2D < BackbtnIdList[CurBackInx].length; but2D++) {
                curSelBtn[CurBackInx][but2D] = (Button) findViewById(BackbtnIdList[CurBackInx][but2D]);
                // Row BACK_ARY_INX_TO_MENU gets the menu listener, and every other row gets the
                // game listener.
                if(CurBackInx == BACK_ARY_INX_TO_MENU)
                    curSelBtn[CurBackInx][but2D].setOnClickListener(mBackToMenuOnClickListener);
                else
                    curSelBtn[CurBackInx][but2D].setOnClickListener(mBackToGameOnClickListener);
                curSelBtn[CurBackInx][but2D].setLayoutParams(lpBackToGame);
                curSelBtn[CurBackInx][but2D].setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) GuiTextSize);
            }
        }
        // This button is not in BackbtnIdList, so the game listener reaches its default case for
        // it.
        mBtnHelpMenuBackGuess.setOnClickListener(mBackToGameOnClickListener);
        mBtnHelpMenuBackGuess.setLayoutParams(lpBackToGame);
        mBtnHelpMenuBackGuess.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) GuiTextSize);
        mBtnHelpBackGroup = curSelBtn;

        mTvSettingsContentTitle = (TextView) findViewById(R.id.SetTitle);
        mLlSetGuessNumbers = (LinearLayout) findViewById(R.id.SetGuessNum);
        mTvSetGuessNumbersLabel = (TextView) findViewById(R.id.SetGuessNumLabel);
        mSpnSetGuessNumbers = (Spinner) findViewById(R.id.spnSetGuessNum);
        mLlSetShowNumber = (LinearLayout) findViewById(R.id.SetShowNum);
        mTvSetShowNumberLabel = (TextView) findViewById(R.id.SetShowNumLabel);
        mSpnSetShowNumber = (Spinner) findViewById(R.id.spnSetShowNum);

        mTvRankingsContentTitle = (TextView) findViewById(R.id.RankingsTitle);
        mTvRankingByLabel = (TextView) findViewById(R.id.RankingBy);
        mSpnRankingCategory = (Spinner) findViewById(R.id.spnRankingCategory);
        mSpnRankingCondition = (Spinner) findViewById(R.id.spnRankingCondition);
        mBtnRankingConfirm = (Button) findViewById(R.id.BtnConfirmChange);
        mSclRankingList = (ScrollView) findViewById(R.id.RankingListScroll);
        mTbRankingTable = (TableLayout) findViewById(R.id.RankingListTable);
        mTvRankingItemEtLabel = (TextView) findViewById(R.id.LabelRankEt);
        mTvRankingItemNtLabel = (TextView) findViewById(R.id.LabelRankNt);
        mSclRulesContent = (ScrollView) findViewById(R.id.RulesScroll);
        mTvRulesContentTitle = (TextView) findViewById(R.id.RulesTitle);
        mTvRulesContentText = (TextView) findViewById(R.id.RulesText);

        LinearLayout.LayoutParams lpSettingsItem = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each settings item gets a top margin of three percent of the screen height.
        lpSettingsItem.topMargin = (int) (HelpBtnHeight *3);
        lpSettingsItem.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        mLlSetGuessNumbers.setLayoutParams(lpSettingsItem);
        mLlSetShowNumber.setLayoutParams(lpSettingsItem);

        if(Language == GlobalVariables.LANGUAGE_US)
            GuiTextSize = HelpBtnWidth * GlobalVariables.RULES_TITLE_LENGTH_PERCENT_DIFF_W / GlobalVariables.RULES_TITLE_HALF_WORDS_DIV;
        else
            GuiTextSize = HelpBtnWidth * GlobalVariables.RULES_TITLE_LENGTH_PERCENT_DIFF_W / GlobalVariables.RULES_TITLE_FULL_WORDS_DIV;
        mTvSettingsContentTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) GuiTextSize);
        mTvRankingsContentTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) GuiTextSize);
        mTvRulesContentTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) GuiTextSize);
        if(Language == GlobalVariables.LANGUAGE_US)
            GuiTextSize = HelpBtnWidth * GlobalVariables.RULES_CONTENT_HALF_WORD_PERCENT_DIFF_W;
        else
            GuiTextSize = HelpBtnWidth * GlobalVariables.RULES_CONTENT_FULL_WORD_PERCENT_DIFF_W;
        mTvRulesContentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) GuiTextSize);
        float TitleTextSize;
        if(Language == GlobalVariables.LANGUAGE_US)
            TitleTextSize = HelpBtnWidth * GlobalVariables.SETTINGS_LABEL_LENGTH_PERCENT_DIFF_W / GlobalVariables.SETTINGS_LABEL_HALF_WORDS_DIV;
        else
            TitleTextSize = HelpBtnWidth * GlobalVariables.SETTINGS_LABEL_LENGTH_PERCENT_DIFF_W / GlobalVariables.SETTINGS_LABEL_FULL_WORDS_DIV;
        mTvSetGuessNumbersLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) TitleTextSize);
        mTvSetShowNumberLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) TitleTextSize);
        try {
            String[] SpnTSetGuessNumbers = new String[5];
            for(int i = 0; i < 5; i++)
                SpnTSetGuessNumbers[i] = String.valueOf(i+GlobalVariables.MIN_GUESS_NUMBERS);
            // Entries are MIN_GUESS_NUMBERS through MIN_GUESS_NUMBERS + 4, so the position is the
            // digit count minus the minimum.
            SpinnerArrayAdapter GuessNumSpnAdapter = new SpinnerArrayAdapter(this, SpnTSetGuessNumbers, (int) TitleTextSize, (int) TitleTextSize);
            mSpnSetGuessNumbers.setAdapter(GuessNumSpnAdapter);
            mSpnSetGuessNumbers.setSelection(guessNumber.getNowGuessNumbers() - GlobalVariables.MIN_GUESS_NUMBERS);
            mSpnSetGuessNumbers.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Runs on every selection, including those made by setSelection, and keeps
                    // SelGuessNumbers in line with the spinner.
                    SelGuessNumbers = position + GlobalVariables.MIN_GUESS_NUMBERS;
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
        catch (Exception e){
            e.printStackTrace();
            Log.e("BullsAndCows","Create setting guess numbers select spinner error!!");
        }

        try {
            String[] SpnGuNumMode = new String[2];
            SpnGuNumMode[0] = resources.getString(R.string.setting_string_off);
            SpnGuNumMode[1] = resources.getString(R.string.setting_string_on);
            SpinnerArrayAdapter SettingSpnAdapter = new SpinnerArrayAdapter(this, SpnGuNumMode, (int) TitleTextSize, (int) TitleTextSize);
            mSpnSetShowNumber.setAdapter(SettingSpnAdapter);
            if (guessNumber.getShowGuessNumberState() == GlobalVariables.SHOW_STATE_GUESSING_CHECK_NUMBER)
                mSpnSetShowNumber.setSelection(1);
            else
                mSpnSetShowNumber.setSelection(0);
            mSpnSetShowNumber.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 1 means the hint is on and maps to
                    // SHOW_STATE_GUESSING_CHECK_NUMBER, and position 0 maps to the hidden state.
                    if (position == 1)
                        SelShowGuessedNumber = GlobalVariables.SHOW_STATE_GUESSING_CHECK_NUMBER;
                    else
                        SelShowGuessedNumber = GlobalVariables.SHOW_STATE_HIDDEN_ALL_NUMBER;
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
        catch (Exception e){
            e.printStackTrace();
            Log.e("BullsAndCows","Create setting show number mode select spinner error!!");
        }

        // Ranking text width is the screen width minus both edge gaps and two component spaces,
        // divided by a per-language character count.
        float RankingWidth = dimenUtil.getScreenWidthPx() - LeftRight * 2 - dimenUtil.dp2px(resources.getDimension(R.dimen.ranking_component_space)) * 2.0f;
        if(Language == GlobalVariables.LANGUAGE_US)
            GuiTextSize = RankingWidth / GlobalVariables.RANKING_SELECT_MENU_HALF_WORDS_DIV;
        else
            GuiTextSize = RankingWidth / GlobalVariables.RANKING_SELECT_MENU_FULL_WORDS_DIV;
        mTvRankingByLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) GuiTextSize);
        mBtnRankingConfirm.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) GuiTextSize);
        mBtnRankingConfirm.setPadding((int) GuiTextSize, 0, (int) GuiTextSize, 0);
        mBtnRankingConfirm.setEnabled(false);
        mBtnRankingConfirm.setOnClickListener(mFuncOnClickListener);
        // The same size is used for the ranking rows built in show_ranking_to_list_table.
        RankingsListTextSizePx = (int) GuiTextSize;
        try {
            String[] RankCategoryGuRep = new String[10];
            String[] RankCategorySet = new String[2];
            RankCategorySet[0] = resources.getString(R.string.setting_string_off);
            RankCategorySet[1] = resources.getString(R.string.setting_string_on);
            String RankCategoryForm = resources.getString(R.string.help_conditions_string_format);

            for(int i = 0; i < 10; i++)
                RankCategoryGuRep[i] = String.format(RankCategoryForm, (i/2+GlobalVariables.MIN_GUESS_NUMBERS), RankCategorySet[i%2]);
            SpinnerArrayAdapter RankSpnAdapter = new SpinnerArrayAdapter(this, RankCategoryGuRep, (int) GuiTextSize, (int) GuiTextSize);
            mSpnRankingCategory.setAdapter(RankSpnAdapter);
            mSpnRankingCategory.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Any new selection re-checks whether Confirm should be enabled.
                    check_position_and_set_button();
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) { }
            });
        }
        catch (Exception e){
            e.printStackTrace();
            Log.e("BullsAndCows","Create ranking category select spinner error!!");
        }
        try {
            String[] RankCondition = new String[2];
            RankCondition[0] = resources.getString(R.string.condition_ET);
            RankCondition[1] = resources.getString(R.string.condition_NT);
            SpinnerArrayAdapter RSpnArrayAdapter =new SpinnerArrayAdapter(this, RankCondition, (int) GuiTextSize, (int) GuiTextSize);
            mSpnRankingCondition.setAdapter(RSpnArrayAdapter);
            mSpnRankingCondition.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    check_position_and_set_button();
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) { }
            });
        }
        catch (Exception e){
            e.printStackTrace();
            Log.e("BullsAndCows","Create ranking condition select spinner error!!");
        }

        // Starts the first game with the loaded settings, then removes the load animation and
        // colors the level bar.
        reset_computer_guess_number();
        mTvWaitGuessNumbers.setAnimation(null);
        show_normal_wait_guess_num(); //Need set after get_setting_data();
        set_level_color();
        // Leaves isGuessingNumber false and the mode at STOP_COUNT, so the first digit entered
        // starts the timer.
        stop_guess_number_timer();
    }
}
