/*
 * Computes and stores pixel sizes for the guessing screen. Each Set method derives one group of
 * sizes from a width or height plus percentages, and the Get methods only read the stored fields
 * back. The constructor seeds the board, number and list font sizes with the given defaults, and
 * the remaining fields stay 0 until their Set method runs. Callers must therefore run the matching
 * Set method before reading its getters. DefBoardSize also serves as the floor for the guessing
 * board size.
 */
package com.dorvono.bullscows;

public class GuessFormSizePx {

    //---------------- Guessing User Interface -------------------
    private int WaitGuessBoardSize;
    private int WaitGuessNumberSize;
    private int RepMessageFontSize;
    private int GuessingBoardSize;
    private int GuessingNumberSize;
    private int GuessingViewHeight;
    private int ButtonNumberSize;
    private int BtnFuncFontSize;
    private int BtnSizeWidth;
    private int BtnSizeHeight;
    private int BtnGapHorizontal;
    private int BtnGapVertical;
    private int GuessMainWidth;
    private int GuessMainHeight;
    private int GuessMainEdgeValue;
    private int ListViewHeight;
    private int ListFontSize;
    private int NumbersViewWidth;
    private int SnViewWidth;
    private int AbViewWidth;
    //--------------- END Guessing User Interface -----------------
    protected int DefBoardSize;

    GuessFormSizePx(int ListFontSize, int DefBoardSize) {
        this.DefBoardSize = DefBoardSize;
        WaitGuessBoardSize = DefBoardSize;
        this.WaitGuessNumberSize = ListFontSize;
        GuessingBoardSize = DefBoardSize;
        GuessingNumberSize = ListFontSize;
        this.ListFontSize = ListFontSize;
    }

    public int GetAbViewWidth() { return AbViewWidth; }
    public int GetBtnFuncFontSize() {
        return BtnFuncFontSize;
    }
    public int GetBtnGapHorizontal() {
        return BtnGapHorizontal;
    }
    public int GetBtnGapVertical() {
        return BtnGapVertical;
    }
    public int GetBtnSizeHeight() {
        return BtnSizeHeight;
    }
    public int GetBtnSizeWidth() {
        return BtnSizeWidth;
    }
    public int GetButtonNumberSize() {
        return ButtonNumberSize;
    }
    public int GetGuessMainHeight() {
        return GuessMainHeight;
    }
    public int GetGuessMainWidth() {
        return GuessMainWidth;
    }
    public int GetGuessingBoardSize() {
        return GuessingBoardSize;
    }
    public int GetGuessingNumberSize() {
        return GuessingNumberSize;
    }
    public int GetGuessingViewHeight() {
        return GuessingViewHeight;
    }
    public int GetListFontSize() {
        return ListFontSize;
    }
    public int GetListViewHeight() {
        return ListViewHeight;
    }
    public int GetMainEdgeGap() {
        return GuessMainEdgeValue;
    }
    public int GetNumbersViewWidth() {
        return NumbersViewWidth;
    }
    public int GetRepMessageFontSize() {
        return RepMessageFontSize;
    }
    public int GetSnViewWidth() { return SnViewWidth; }
    public int GetWaitGuessBoardSize() {
        return WaitGuessBoardSize;
    }
    public int GetWaitGuessNumberSize() {
        return WaitGuessNumberSize;
    }

    public void SetCtrlMainSizePx(int Width, int Height, int EdgePercent, int MaxEdgeGap) {
        GuessMainWidth = Width;
        GuessMainHeight = Height;
        // Width / 100 is integer division done first, so widths under 100 give 0, which is raised
        // to a 1 px gap; width 1080 at 2 percent gives 10 * 2 = 20, and any result above
        // MaxEdgeGap is cut to it.
        GuessMainEdgeValue = ((Width / 100) * EdgePercent);
        if (GuessMainEdgeValue == 0) {
            GuessMainEdgeValue = 1;
        }
        else if (GuessMainEdgeValue > MaxEdgeGap) {
            GuessMainEdgeValue = MaxEdgeGap;
        }
    }

    public void SetGuessingUiSize(float width, float height, int EdgePercent, float BasePlus, int ButtonSizePercent,
                                  int BoardPercent, int FontSizePercent, int FuncFontSizePercent ) {

        // Lays out three buttons per row, each row taking a seventh of the height: with width
        // 1000, height 1400 and 2 percent, EdgeGap is 20, the width share (1000 - 40) / 3 = 320
        // and the height share 200 - 20 = 180.
        float EdgeGap = (width / 100) * EdgePercent;
        float ButtonWidthVaule = ( (width - (EdgeGap * 2))/3 );
        float ButtonHeightVaule = ( (height / 7) - EdgeGap);                //(view height) / 7 設定主要按鈕高度

        // Buttons end up square, with the smaller share as the side. When the height share is
        // smaller, e.g. a side of 180, the spare width is split over two gaps, (1000 - 540) / 2 =
        // 230. Otherwise the gap is EdgeGap.
        if ( ButtonWidthVaule > ButtonHeightVaule) {
            BtnGapHorizontal = (int) ((width - (ButtonHeightVaule * 3)) / 2);
            BtnSizeWidth = (int)ButtonHeightVaule;
            BtnSizeHeight = (int)ButtonHeightVaule;
        }
        else {
            if ( ButtonHeightVaule > ButtonWidthVaule) {
                // Lowering ButtonHeightVaule to the width share makes the font and guessing-view
                // sizes below use the square side too.
                ButtonHeightVaule = ButtonWidthVaule;
                BtnSizeWidth = (int)ButtonWidthVaule;
                BtnSizeHeight = (int)ButtonWidthVaule;
            }
            else {
                BtnSizeWidth = (int)ButtonWidthVaule;
                BtnSizeHeight = (int)ButtonHeightVaule;
            }
            BtnGapHorizontal = (int) EdgeGap;
        }

        BtnGapVertical = (int) EdgeGap;

        // The digit font is the button side less FontSizePercent percent of the side plus
        // BasePlus; the function font is FuncFontSizePercent percent of that digit font.
        ButtonNumberSize = BtnSizeHeight - ((int)( (ButtonHeightVaule / 100) * FontSizePercent + BasePlus));
        BtnFuncFontSize = (int) ((ButtonNumberSize / 100.0F) * FuncFontSizePercent);
        // The guessing view height is ButtonSizePercent percent of the button side; the board is
        // BoardPercent percent of that height, never below DefBoardSize.
        float GuessingViewValue = (ButtonHeightVaule / 100) * ButtonSizePercent;
        GuessingViewHeight = (int) GuessingViewValue;
        float GuessingViewPercent = GuessingViewValue / 100;
        GuessingBoardSize = (int) (BoardPercent * GuessingViewPercent);

        if (GuessingBoardSize < DefBoardSize) {
            GuessingBoardSize = DefBoardSize;
        }

        // The number size is what remains of the view height after two borders and FontSizePercent
        // percent of the view height.
        GuessingNumberSize = GuessingViewHeight - (GuessingBoardSize * 2)
                - ((int) (GuessingViewPercent * FontSizePercent));
    }

    public void SetNumbersListSize(float width, int NowGuessNumbers, int TextWideDiv, int SnViewWidthParam,
                                   int NumsViewWidthParam, int AnsAndHintWidthParam, int FontSizeParam, int GapParam,
                                   int LvHeightParam) {
        // Removes eight gaps of GapParam percent of the width, then divides the rest equally per
        // digit; the serial, numbers and result column widths are multiples of that share.
        float TotalWidth = width - (((width / 100) * GapParam)*8);
        float NumberWidth = TotalWidth / NowGuessNumbers;

        SnViewWidth = (int) (SnViewWidthParam * NumberWidth);
        NumbersViewWidth = (int) (NumsViewWidthParam * NumberWidth);
        AbViewWidth = (int) (NumberWidth * AnsAndHintWidthParam);

        // TextWideDiv / 2 is integer division, so 22 gives 11 letters across the total width, and
        // the size is then capped at FontSizeParam. A TextWideDiv below 2 divides the float by 0,
        // giving infinity, which the cast and the cap bring back to FontSizeParam.
        float OneLetter = TotalWidth / (TextWideDiv / 2);
        ListFontSize = (int)OneLetter;

        if (ListFontSize > FontSizeParam) {
            ListFontSize = FontSizeParam;
        }

        // Adds 2 * LvHeightParam percent of the font as spacing: font 40 with 20 percent gives 16
        // + 40 = 56.
        ListViewHeight = (int)( (ListFontSize / 100.0F) * LvHeightParam * 2) + ListFontSize;
    }

    public void SetTitleViewSize(float width, int BoardPercent, int BasePlus, int FontSizePercent) {

        // Width 200 with BoardPercent 10 and BasePlus 20 gives a 20 px board and 200 - 40 - 40 =
        // 120 for the number size; the repeat message font is FontSizePercent percent of that.
        WaitGuessBoardSize = (int) ((width / 100) * BoardPercent);
        WaitGuessNumberSize = (int) width - (WaitGuessBoardSize * 2) - ((int) ((width / 100) * BasePlus));
        RepMessageFontSize = (int) ((WaitGuessNumberSize / 100.0F) * FontSizePercent);
    }
}
