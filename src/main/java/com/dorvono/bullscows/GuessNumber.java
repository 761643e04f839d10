/*
 * Keeps one round of the digit-guessing game: the secret digits, the player's partly typed guess,
 * and which secret positions have been revealed. setNowGuessNumbers sets the count, which is 0
 * until then, so create_guess_numbers draws nothing before it. create_guess_numbers then draws the
 * secret, and setUserGuessNumber and backspacing_guess_number edit the guess.
 * check_numbers_is_correct scores a full guess and marks exact matches that
 * getWaitGuessNumberString may reveal. All arrays are sized to the maximum count, so only the
 * first NowGuessNumbers entries are meaningful.
 */
package com.dorvono.bullscows;

import java.util.Arrays;
import java.util.Random;

public class GuessNumber {

    private Random random;
    private int MinNumbers;
    private int MaxNumbers;

    private int isCanRepeatNumber;
    private int NowGuessNumbers;
    /**
     * Number of digits typed so far, which is also the next free slot in aryUserGuessNumber.
     */
    private int UserGuessNumberIndex;

    /**
     * One flag per secret position, set when a check finds an exact match there; it is cleared on
     * each check only when show-up mode is not cumulative.
     */
    private boolean[] aryNumberShowUpState;
    private int ShowGuessNumberStatus;
    private int[] aryWaitGuessNumber;
    private int[] aryUserGuessNumber;
    private boolean ShowUpModeIsCumulative;

    public GuessNumber() {
        random = new Random();

        MinNumbers = GlobalVariables.MIN_GUESS_NUMBERS;
        MaxNumbers = GlobalVariables.MAX_GUESS_NUMBERS;

        aryNumberShowUpState = new boolean[MaxNumbers];
        aryWaitGuessNumber = new int[MaxNumbers];
        aryUserGuessNumber = new int[MaxNumbers];

        isCanRepeatNumber = GlobalVariables.GUESS_NUMBERS_CAN_NOT_REPEAT;
        NowGuessNumbers = 0;
        ShowGuessNumberStatus = GlobalVariables.SHOW_STATE_HIDDEN_ALL_NUMBER;
        ShowUpModeIsCumulative = true;
    }

    /**
     * Only moves the index back; the old digit stays in the array but is ignored, since the string
     * builder and the duplicate check both stop at the index.
     */
    public int backspacing_guess_number() {
        if (UserGuessNumberIndex > 0 ) {
            UserGuessNumberIndex--;
        }
        return UserGuessNumberIndex;
    }

    public int check_numbers_is_correct(int[] abResult) {
        int rtn = GlobalVariables.RTN_SUCCESS;

        // A partial guess returns the length error and leaves abResult untouched; abResult needs
        // at least two slots.
        if (UserGuessNumberIndex != NowGuessNumbers) {
            rtn  = GlobalVariables.RTN_ERR_USER_NUMBERS_LENGTH_ERROR;
        }
        else {
            abResult[GlobalVariables.CHECK_ARRAY_INX_A] = 0;
            abResult[GlobalVariables.CHECK_ARRAY_INX_B] = 0;

            if (isCanRepeatNumber == GlobalVariables.GUESS_NUMBERS_CAN_TO_REPEAT){
            }

            // In cumulative mode revealed positions stay revealed across checks; otherwise only
            // this check's exact matches count.
            if (!ShowUpModeIsCumulative) {
                Arrays.fill(aryNumberShowUpState, false);
            }

            // Each typed digit is looked up among the secret digits, and the first equal one
            // counts as A if at the same position, B otherwise; secret 1234 against guess 1325
            // gives A = 1 (the 1) and B = 2 (the 3 and the 2).
            for (int i = 0; i < NowGuessNumbers; i++) {
                for (int j = 0; j < NowGuessNumbers; j++) {
                    if (aryUserGuessNumber[i] == aryWaitGuessNumber[j]) {
                        if (i == j) {
                            abResult[GlobalVariables.CHECK_ARRAY_INX_A] += 1;
                            aryNumberShowUpState[j] = true;
                        }
                        else {
                            abResult[GlobalVariables.CHECK_ARRAY_INX_B] += 1;
                        }
                        break;      //找到一個符合數字即可
                    }
                }
            }
        }

        return rtn;
    }

    public void create_guess_numbers() {
        UserGuessNumberIndex = 0;

        int TempGuess;
        int NumRangeCtrl;
        int a;

        for (int i = 0; i < NowGuessNumbers; i++) {
            // Clears the guess slot and reveal flag for each position that this round uses.
            aryUserGuessNumber[i] = GlobalVariables.NON_NUMBER_DEFAULT_VALUE;
            aryNumberShowUpState[i] = false;

            if (i == 0) {
                aryWaitGuessNumber[i] = random.nextInt(10);
            }
            else {
                // nextInt(10^(i+1)) divided by 10^i yields a digit 0 to 9 with equal odds, e.g.
                // for i = 2, 0..999 / 100. With repeats off, a digit already drawn is rejected and
                // the loop draws again until a new one appears.
                do {
                    NumRangeCtrl = 10;
                    for (int j = 0; j < i; j++) {
                        NumRangeCtrl *= 10;
                    }

                    TempGuess = random.nextInt(NumRangeCtrl);
                    NumRangeCtrl /= 10;
                    TempGuess /= NumRangeCtrl;

                    if (isCanRepeatNumber == GlobalVariables.GUESS_NUMBERS_CAN_TO_REPEAT) {
                        aryWaitGuessNumber[i] = TempGuess;
                        break;
                    }
                    else {
                        for (a = 0; a < i; a ++) {
                            if ( TempGuess == aryWaitGuessNumber[a] ) {
                                break;
                            }
                        }

                        if (a == i) {      //沒有與前面的號碼重複
                            aryWaitGuessNumber[i] = TempGuess;
                            break;
                        }
                    }
                } while (true);
            }
        }
    }

    public int getIsCanRepeatNumbers() { return isCanRepeatNumber; }
    public int getNowGuessNumbers() { return NowGuessNumbers; }
    public int getNowUserNumbersLength() { return UserGuessNumberIndex; }
    public int getShowGuessNumberState() { return ShowGuessNumberStatus; }

    public String getUserGuessNumberString() {
        String s = "";

        for (int i = 0; i < UserGuessNumberIndex; i++) {
            s += String.valueOf(aryUserGuessNumber[i]);
        }

        return s;
    }

    public String getWaitGuessNumberString(boolean isGameOver) {
        String s = "";
        boolean FlagDisplay;

        // Positions are joined by a space; at game over every digit shows, otherwise the show
        // state decides between the digit and the hidden symbol.
        for ( int i = 0; i < NowGuessNumbers; i++) {
            if ( i != 0 ) {
                s += GlobalVariables.GUESS_NUMBERS_INSERT_SPACE;
            }

            if (isGameOver) {       //GameOver時一律顯示號碼
                s += aryWaitGuessNumber[i];
                continue;
            }
            else {
                FlagDisplay = false;

                switch ( ShowGuessNumberStatus ) {
                    case GlobalVariables.SHOW_STATE_SHOW_ALL_NUMBER:
                        FlagDisplay = true;
                        break;
                    case GlobalVariables.SHOW_STATE_HIDDEN_ALL_NUMBER:
                        break;
                    case GlobalVariables.SHOW_STATE_GUESSING_CHECK_NUMBER:
                        if (aryNumberShowUpState[i]) {
                            FlagDisplay = true;
                        }
                        break;
                    default:
                        continue;       //未知的狀態不加任何字元
                }

                if (FlagDisplay) {
                    s += aryWaitGuessNumber[i];
                }
                else {
                    s += GlobalVariables.HIDDEN_GUESS_NUMBER_SYMBOL;
                }
            }
        }

        return s;
    }

    public void reset_user_guess_number() {
        UserGuessNumberIndex = 0;
        for (int i = 0; i < NowGuessNumbers; i++) {
            aryUserGuessNumber[i] = GlobalVariables.NON_NUMBER_DEFAULT_VALUE;
        }
    }

    public void setIsCanRepeatNumbers(int IsCanRepeatNum) {
        // 重複號碼功能停用, 一律設為不可重複
        isCanRepeatNumber = GlobalVariables.GUESS_NUMBERS_CAN_NOT_REPEAT;
    }

    /**
     * Counts outside MinNumbers to MaxNumbers (2 to 6) fall back to DEFAULT_GUESS_NUMBERS, so 7 or
     * 0 becomes 4.
     */
    public void setNowGuessNumbers(int GuessNumber) {
        if (GuessNumber < MinNumbers || GuessNumber > MaxNumbers) {
            NowGuessNumbers = GlobalVariables.DEFAULT_GUESS_NUMBERS;
        }
        else {
            NowGuessNumbers = GuessNumber;
        }
    }

    public void setShowGuessNumberState(int ShowNumState) {
        ShowGuessNumberStatus = ShowNumState;
    }
    public void setShowUpMode(boolean isCumulative) { ShowUpModeIsCumulative = isCumulative; }

    /**
     * Returns FULL once all slots are filled, the repeat error for a digit already typed (which is
     * not stored), END when this digit fills the last slot, else ADD_SUCCESS; with four digits,
     * three entries succeed, the fourth ends and a fifth is full.
     */
    public int setUserGuessNumber(int val) {
        int rtn;
        boolean IsError;

        rtn = GlobalVariables.USER_GUESS_NUMBER_ADD_SUCCESS;

        if (UserGuessNumberIndex >= NowGuessNumbers) {
            rtn = GlobalVariables.USER_GUESS_NUMBER_IS_FULL;
        }
        else {
            IsError = false;

            for( int i = 0; i < UserGuessNumberIndex; i++) {
                if (isCanRepeatNumber == GlobalVariables.GUESS_NUMBERS_CAN_TO_REPEAT) {
                }
                if (val == aryUserGuessNumber[i]) {
                    IsError = true;
                    rtn = GlobalVariables.RTN_ERR_USER_NUMBERS_REPEAT;
                    break;
                }
            }

            if (!IsError) {
                aryUserGuessNumber[UserGuessNumberIndex] = val;
                UserGuessNumberIndex++;

                if (UserGuessNumberIndex == NowGuessNumbers) {
                    rtn = GlobalVariables.USER_GUESS_NUMBER_ADD_END;
                }
            }
        }
        return rtn;
    }
}
