/*
 * Collects app-wide constants in one Application subclass that declares no methods: digit-count
 * limits, return and state codes for the guessing logic, layout percentages and divisors, and the
 * SQLite database name, table schemas, column names and array indexes. Several groups only work as
 * matched sets. An index constant must keep pointing at the same position as the column or name it
 * stands for in the strings below. GuessNumber compares its state against these exact values.
 */
package com.dorvono.bullscows;

import android.app.Application;

//global variables
public class GlobalVariables extends Application {

    public static final String TAG = "BullsAndCows";

    //global constant
    public static final short TOTAL_GUESS_NUMBERS = 5;        //主畫面猜測輸入框的數據數量
    /**
     * GuessNumber sizes its secret, guess and reveal arrays with this value, and together with
     * MIN_GUESS_NUMBERS it bounds the digit counts that setNowGuessNumbers accepts, 2 to 6.
     */
    public static final short MAX_GUESS_NUMBERS = 6;          //開放給User猜測的號碼數量
    public static final short MIN_GUESS_NUMBERS = 2;
    public static final short DEFAULT_GUESS_NUMBERS = 4;       //預設的猜測號碼數量

    /**
     * getWaitGuessNumberString puts this between positions and writes the hidden symbol for masked
     * ones, so four digits with only the second shown render as "- 7 - -".
     */
    public static final String GUESS_NUMBERS_INSERT_SPACE = " ";    //加在猜號碼中間的空白字元
    public static final String HIDDEN_GUESS_NUMBER_SYMBOL = "-";    //Hidden的標誌

    /**
     * These are the values for GuessNumber's repeat setting; its constructor and setter both store
     * CAN_NOT_REPEAT, so secret digits and typed digits are kept distinct.
     */
    public static final short GUESS_NUMBERS_CAN_NOT_REPEAT = 0;           //猜號碼中號碼不能重複的邏輯值
    public static final short GUESS_NUMBERS_CAN_TO_REPEAT = 1;            //猜號碼中號碼可以重複的邏輯值
    public static final boolean REPEAT_FUNCTION_ENABLE = false;

    /**
     * Errors are negative and success is 0, while the add codes below are positive, so RTN_SUCCESS
     * (0) and USER_GUESS_NUMBER_ADD_SUCCESS (1) are not interchangeable; check_numbers_is_correct
     * returns SUCCESS or the length error, setUserGuessNumber can return the repeat error.
     */
    public static final short RTN_SUCCESS = 0;
    public static final short RTN_ERR_USER_NUMBERS_LENGTH_ERROR = -6;
    public static final short RTN_ERR_USER_NUMBERS_REPEAT = -7;

    //user guess number return code
    public static final short USER_GUESS_NUMBER_ADD_SUCCESS = 1;
    /**
     * setUserGuessNumber returns END when an entry fills the last slot and FULL when a digit
     * arrives after that.
     */
    public static final short USER_GUESS_NUMBER_ADD_END = 2;
    public static final short USER_GUESS_NUMBER_IS_FULL = 3;


    //User可以一次顯示所有的號碼 或 隱藏號碼
    //記錄顯示號碼的狀態
    public static final short SHOW_STATE_SHOW_ALL_NUMBER = 1;
    /**
     * getWaitGuessNumberString shows every digit in SHOW_ALL and masks every digit in HIDDEN_ALL.
     * In GUESSING_CHECK it shows only positions that a check has matched exactly, and any other
     * value adds neither digit nor mask.
     */
    public static final short SHOW_STATE_HIDDEN_ALL_NUMBER = 2;
    public static final short SHOW_STATE_GUESSING_CHECK_NUMBER = 3;

    public static final short MAX_GUESSING_TIMES = 99;

    public static final short INTEGER_NOTHING_CODE = 0xff;
    /**
     * Marks an empty slot in the user's guess array; -1 can never equal a drawn digit, which is
     * always 0 to 9.
     */
    public static final short NON_NUMBER_DEFAULT_VALUE = -1;
    public static final short SHOW_AD_PAGE_COUNTS = 20;
    /**
     * Derived from MAX_GUESSING_TIMES, 99 - 10 = 89, so changing the maximum moves this threshold
     * with it.
     */
    public static final short LAST_GUESS_TIMES_GREATER_THEN_COLOR = MAX_GUESSING_TIMES - 10;

    public static final short MAX_RANKING_NO = 20;        //排行榜最多紀錄的筆數
    /**
     * These three positions follow the order of CDT_COL_NAME_LIST: 0 is ElapsedTime, 1 is
     * NumberOfTimes, 2 is DateTime.
     */
    public static final short RANK_CDT_INX_ELAPSED_TIME = 0;  //SQL條件中記錄花費的時間索引
    public static final short RANK_CDT_INX_NUMBER_OF_TIMES = 1;
    public static final short RANK_CDT_INX_DATE_TIME = 2;     //SQL條件中記錄日期時間的索引
    public static final short RANK_LIMIT_ARY_INX0_GET = 0;        //SQL取資料長度索引
    public static final short RANK_LIMIT_ARY_INX1_OFFSET = 1;     //SQL取資料起始的偏位索引
    public static final short RANK_CATEGORY_INX_NUMS = 0;     //排行榜的類別索引
    public static final short RANK_CATEGORY_INX_HINT = 1;
    /**
     * Positions 0 to 4 follow the column order of both ranking tables: DateTime, Digits, HintMode,
     * ElapsedTime, NumberOfTimes.
     */
    public static final short RANK_DATA_INX_DATETIME = 0;     //取排行榜資料的時候置放資料的陣列索引
    public static final short RANK_DATA_INX_DIGITS = 1;
    public static final short RANK_DATA_INX_HINT_MODE = 2;
    public static final short RANK_DATA_INX_ELAPSED_TIME = 3;
    public static final short RANK_DATA_INX_NUMBER_OF_TIMES = 4;
    public static final short RANK_COMP_INX_COL_NAME = 0;         //設定資料sql條件的欄位名稱與值
    public static final short RANK_COMP_INX_COL_VALUE = 1;
    public static final short RANKING_CONDITION_ELAPSED_TIME_POS = 0;
    public static final short RANKING_CONDITION_NUMBER_OF_TIMES_POS = 1;

    public static final short LANGUAGE_TW = 1;    //標誌語系
    public static final short LANGUAGE_US = 2;
    public static final short LANGUAGE_CN = 3;


    //顯示時間計時的狀態
    public static final short TIME_COUNT_WORK_MODE_FIRST_START = 1;
    public static final short TIME_COUNT_WORK_MODE_COUNTING = 2;      //正在計時的狀態
    public static final short TIME_COUNT_WORK_MODE_PAUSE_COUNT = 3;   //暫停計時的狀態
    public static final short TIME_COUNT_WORK_MODE_STOP_COUNT = 4;    //停止計時的狀態

    //----- ranking table names and condition columns -----
    public static final String[] TB_NAME_LIST = {"SettingTB", "RankingEtTB", "RankingNtTB"};
    /**
     * These index TB_NAME_LIST, whose entries repeat the three table name constants further down;
     * a rename must change both places.
     */
    public static final short RANK_TB_NAME_INX_SET = 0;
    public static final short RANK_TB_NAME_INX_ET = 1;
    public static final short RANK_TB_NAME_INX_NT = 2;
    public static final String[] CDT_COL_NAME_LIST = {"ElapsedTime", "NumberOfTimes", "DateTime"};

    //----- use on initial GuessingForm size ---------------
    public static final short MAX__LIST_FONT_SIZE = 50;       //前頁畫面顯示用的字串大小
    public static final short TOTAL_LIST_ONE_LINE_FONTS = 16;
    public static final short LIST_VIEW_W_GAP_PERCENT_DIFF_VIEW = 2;  //ListView中間的間格
    public static final short LIST_VIEW_H_GAP_PERCENT_DIFF_FONT = 20;  //ListView的長度因為字的大小不同
    public static final short BTN_WIDTH_OF_ONE_GAP_PERCENT = 4;   //在計算Button大小的時候設定寬度的比例

    public static final short RANKING_SELECT_MENU_HALF_WORDS_DIV = 22;        //文字長度為非中日韓
    public static final short RANKING_SELECT_MENU_FULL_WORDS_DIV = 22;        //文字長度為中日韓

    //------------ use on show rules string adjust view size ------------
    public static final short RULES_TITLE_HALF_WORDS_DIV = 3;            //do not change it
    public static final short RULES_TITLE_FULL_WORDS_DIV = 3;            //do not change it
    public static final short RULES_TITLE_LENGTH_PERCENT_DIFF_W = 40;    //do not change it
    public static final short RULES_CONTENT_HALF_WORD_PERCENT_DIFF_W = 6;   //can adjust
    public static final short RULES_CONTENT_FULL_WORD_PERCENT_DIFF_W = 6;    //can adjust

    //-------------- use on settings page --------------
    public static final short SETTINGS_ITEM_TB_MARGIN_PERCENT = 2;
    public static final short SETTINGS_LABEL_HALF_WORDS_DIV = 8;
    public static final short SETTINGS_LABEL_FULL_WORDS_DIV = 7;
    public static final short SETTINGS_LABEL_LENGTH_PERCENT_DIFF_W = 40;
    /**
     * Two names for the values of one boolean flag, so false reads as back-to-main and true as
     * back-to-menu.
     */
    public static final boolean SETTINGS_BACK_FUNCTION_TO_MAIN = false;
    public static final boolean SETTINGS_BACK_FUNCTION_TO_MENU = true;

    //---------------- use on FullScreenForm ----------------
    public static final short THREAD_LOOP_TIMEOUT_MS = 100;
    public static final short THREAD_ACTIVE_MSG_START_SHOW_ZERO = 1;
    public static final short THREAD_ACTIVE_MSG_COLON_OUT = 2;
    public static final short THREAD_ACTIVE_MSG_CHANGE_SEC_TEXT = 3;
    public static final short LOADING_WORDS_DIV = 10;
    public static final short GUESSING_VIEW_PERCENT_DIFF_BTN = 70;
    public static final short FUNC_FONT_SIZE_PERCENT_DIFF_BTN = 70;
    public static final short CONGRA_CONTENT_HALF_WORDS_DIV = 15;
    /**
     * Defined from the half-width divisor, so both kinds of text use 15 and change together.
     */
    public static final short CONGRA_CONTENT_FULL_WORDS_DIV = CONGRA_CONTENT_HALF_WORDS_DIV;
    public static final short CONGRA_CONTENT_PERCENT_DIFF_SCREEN_W = 80;
    public static final short CONGRA_TITLE_HALF_WORDS_DIV = 8;
    public static final short CONGRA_TITLE_FULL_WORDS_DIV = 5;
    public static final short CONGRA_TITLE_PERCENT_DIFF_SCREEN_W = 70;
    public static final short CONGRA_MARGIN_PERCENT_DIFF_SCREEN_H = 5;
    public static final short CONGRA_VIEW_BOARD_PERCENT_DIFF_VIEW_W = 2;
    public static final short CONGRA_VIEW_PADD_PERCENT_DIFF_VIEW_W = 4;
    public static final short HELP_MENU_BTN_HALF_WORDS_DIV = 7;
    public static final short HELP_MENU_BTN_FULL_WORDS_DIV = 5;
    public static final short HELP_MENU_BTN_WIDTH_PERCENT = 90;   //同一欄的左右全長
    public static final short HELP_MENU_BTN_HEIGHT_PERCENT = 12;   //每一罫的高度
    public static final short HELP_MENU_BTN_TB_GAP_H_PERCENT = 3;   //上下罫之間的間距
    public static final short HELP_BACK_BTN_HALF_WORDS_DIV = 8;
    public static final short HELP_BACK_BTN_FULL_WORDS_DIV = 5;
    public static final short HELP_BACK_BTN_WIDTH_PERCENT = 38;   //返回按鈕左右全長
    public static final short HELP_BACK_BTN_HEIGHT_PERCENT = 8;   //每一罫的高度
    public static final short HELP_BACK_BTN_LR_MARGIN_PERCENT = 5;
    public static final short HELP_BACK_BTN_TB_MARGIN_PERCENT = 1;

    //------------ guessing time display ------------
    public static final boolean GUESSING_TIME_SHOW_COLON = true;
    public static final boolean GUESSING_TIME_HIDDEN_COLON = false;
    public static final boolean GUESSING_TIME_SHOW_MS = true;
    public static final boolean GUESSING_TIME_HIDDEN_MS = false;

    //------------ alpha-beta check user guess numbers ------------
    public static final short CHECK_ARRAY_INX_A = 0;
    public static final short CHECK_ARRAY_INX_B = 1;

    //----------- SQL
    public static final short SQL_MODE_COUNT = 0;
    public static final short SQL_MODE_ALL_COLUMN_DATA = 1;
    public static final short SQL_MODE_DELETE_ROWS_BY_LIMIT = 2;
    /**
     * Each base statement ends with a space so a table name can be appended directly, e.g.
     * QUERY_COUNT_BASE_SQL + RANKING_ET_TB_NAME.
     */
    public static final String QUERY_COUNT_BASE_SQL = "SELECT COUNT(*) FROM ";
    public static final String QUERY_ALL_COLUMN_DATA_BASE_SQL = "SELECT * FROM ";
    public static final String DELETE_ROWS_BASE_SQL = "DELETE FROM ";

    //------------------ 資料庫基本名稱 ---------------
    public static final String DATABASE_NAME = "jaysbc.db";

    //--------------- table name for sqlite3 ---------------
    public static final String SETTING_TB_NAME = "SettingTB";
    public static final String RANKING_ET_TB_NAME = "RankingEtTB";
    public static final String RANKING_NT_TB_NAME = "RankingNtTB";

    //-------------- sqlite3 initial table --------------
    public static final String CREATE_SETTING_TABLE = "CREATE TABLE " + SETTING_TB_NAME + " ("
                + "_id INTEGER PRIMARY KEY, "
                + "GuessNum INTEGER NOT NULL, "
                + "IsCanRep INTEGER NOT NULL, "
                + "ShowNumState INTEGER NOT NULL, "
                + "ShowAdCount INTEGER NOT NULL" + ")";
    /**
     * Both ranking tables share one column layout and differ only in name, so the RANK_COL and
     * RANK_DATA_INX constants apply to either.
     */
    public static final String CREATE_RANK_ET_TABLE = "CREATE TABLE " + RANKING_ET_TB_NAME + " ("
                + "DateTime INTEGER NOT NULL, "
                + "Digits INTEGER NOT NULL, "
                + "HintMode INTEGER NOT NULL, "
                + "ElapsedTime INTEGER NOT NULL, "
                + "NumberOfTimes INTEGER NOT NULL" + ")";
    public static final String CREATE_RANK_NT_TABLE = "CREATE TABLE " + RANKING_NT_TB_NAME + " ("
                + "DateTime INTEGER NOT NULL, "
                + "Digits INTEGER NOT NULL, "
                + "HintMode INTEGER NOT NULL, "
                + "ElapsedTime INTEGER NOT NULL, "
                + "NumberOfTimes INTEGER NOT NULL" + ")";

    //------------ set data columns ---------------
    public static final String KEY_ID = "_id";
    /**
     * These must match the column names spelled inside CREATE_SETTING_TABLE.
     */
    public static final String SET_GUESS_NUMBER = "GuessNum";
    public static final String SET_IS_CAN_REPEAT = "IsCanRep";
    public static final String SET_SHOW_NUM_STATE = "ShowNumState";
    public static final String SET_SHOW_AD_COUNT = "ShowAdCount";
    
    //------------ rank data columns ---------------
    public static final String RANK_COL_DATETIME = "DateTime";
    public static final String RANK_COL_DIGITS = "Digits";
    public static final String RANK_COL_HINT_MODE = "HintMode";
    public static final String RANK_COL_ELAPSED_TIME = "ElapsedTime";
    public static final String RANK_COL_NUMBER_OF_TIMES = "NumberOfTimes";
    
    //----------- set data index ----------------
    public static final short SET_DATA_INX_ID = 0;
    public static final short SET_DATA_INX_GUESS_NUM = 1;
    public static final short SET_DATA_INX_IS_CAN_REP = 2;
    public static final short SET_DATA_INX_SHOW_NUM_STATE = 3;
    public static final short SET_DATA_INX_SHOW_AD_COUNT = 4;

    //-------- database version
    public static final int DB_VER_V02 = 2;

    public static final boolean DEF_SHOW_UP_MODE_ONE_OFF = false;

    public static final short DB_VER_V01 = 1;
    /**
     * The current schema version equals DB_VER_V02; that int is the compile-time constant 2, so it
     * can initialise a short without a cast.
     */
    public static final short DB_NOW_VERSION = DB_VER_V02;

    //------------- 數字VIEW定義百分比與最小PX
    public static final short DEF_NUMBER_VIEW_BOARD_PERCENT = 10;
    public static final short DEF_NUMBER_VIEW_PADDING_PERCENT = 20;
    public static final short DEF_ALL_VIEW_BOARD_PX = 3;
    public static final short DEF_ALL_NUMBERS_SIZE_PX = 8;

    public static final short DEF_REP_MSG_PERCENT_DIFF_WAIT_NUM = 100;

    //--------------- 主操作畫面Ctrl的間隔值設定 ---------------
    public static final short DEF_EDGE_GAP_PERCENT = 2;       //主畫面與Parent的間隔，用Parent寬度的百分比表示法
    /**
     * Caps a percentage-based gap; for example, 2 percent of a 1100 px parent is 22 px, which this
     * limit reduces to 20.
     */
    public static final short DEF_MAX_EDGE_GAP_PX = 20;       //最大間隔值的限制
}
