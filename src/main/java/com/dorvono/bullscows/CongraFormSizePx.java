/*
 * Computes all pixel sizes for the game-result form from the screen size and language at
 * construction, and the getters only return the stored values. Each size is a constant factor from
 * GlobalVariables times one percent of the screen width, except the outer margin, which uses one
 * percent of the height. The content text size is derived from the content width after removing
 * the border and padding on both sides, so it scales with the other width values.
 */
package com.dorvono.bullscows;

public class CongraFormSizePx {
    /**
     * 表單頂部標題文字大小（px值）
     */
    private int CongraTitleTextSize;
    /**
     * 內容文字大小（px值）
     */
    private int CongraContentTextSize;
    /**
     * 表單內容寬度（px值）
     */
    private int CongraContentWidth;
    /**
     * 內部邊距（px值）
     */
    private int CongraPaddingSize;
    /**
     * 表單上元件與螢幕上、下方的最小距離（px值）
     */
    private int CongraMarginSize;
    /**
     * 表單內元件的邊距（px值）
     */
    private int CongraBoardSize;

    /**
     *  構造函數
     * @param ScrWidthPx  螢幕寬度（px值）
     * @param ScrHeightPx 螢幕高度（px值）
     * @param Language    語系
     */
    CongraFormSizePx(int ScrWidthPx, int ScrHeightPx, int Language) {
        final float Percent = ScrWidthPx / 100.0f;      // 螢幕寬度百分之一的距離
        final float PercentY = ScrHeightPx / 100.0f;    // 螢幕高度百分之一的距離

        // 視語系，取得表單標題的文字大小
        final int NumPercent = Language == GlobalVariables.LANGUAGE_US ? GlobalVariables.CONGRA_TITLE_HALF_WORDS_DIV
                                                                      : GlobalVariables.CONGRA_TITLE_FULL_WORDS_DIV;
        // Only LANGUAGE_US picks the half-width divisor; every other language value uses the
        // full-width one. The cast truncates the float result toward zero.
        this.CongraTitleTextSize = (int) (GlobalVariables.CONGRA_TITLE_PERCENT_DIFF_SCREEN_W * Percent / NumPercent);

        // 取得表單內容的寬度（螢幕寬度的80%）
        final float TCW = GlobalVariables.CONGRA_CONTENT_PERCENT_DIFF_SCREEN_W * Percent;
        this.CongraContentWidth = (int) (TCW);

        // 設置表單元件邊距（橫向長度的2%）
        final float PS = GlobalVariables.CONGRA_VIEW_BOARD_PERCENT_DIFF_VIEW_W * Percent;
        this.CongraBoardSize = (int) (PS);

        // 設置內部邊距（橫向長度的4%）
        final float TPS = GlobalVariables.CONGRA_VIEW_PADD_PERCENT_DIFF_VIEW_W * Percent;
        // Example: on a 1080 px wide screen Percent is 10.8, so with factors 80, 2 and 4 the width
        // is 864 and the per-side border and padding are 21.6 and 43.2. The text size below uses
        // these unrounded floats: (864 − 43.2 − 86.4) / 15 = 48.96, stored as 48.
        this.CongraPaddingSize = (int) (TPS);

        // 內容文字自適應表單寬度（扣除邊距後的可用寬度分成15份）
        this.CongraContentTextSize = (int) ((TCW - PS * 2 - TPS * 2) / GlobalVariables.CONGRA_CONTENT_HALF_WORDS_DIV);

        // 取得表單上元件與螢幕上、下方的最小距離（螢幕高度的5%）
        this.CongraMarginSize = (int) (GlobalVariables.CONGRA_MARGIN_PERCENT_DIFF_SCREEN_H * PercentY);
    }

    /**
     * 取得表單內元件與表單邊距的長度（px值）
     */
    public int GetCongraBoardSize() {
        return this.CongraBoardSize;
    }

    /**
     * 取得遊戲結果內容的文字大小（px值）
     */
    public int GetCongraContentTextSize() {
        return this.CongraContentTextSize;
    }

    /**
     * 取得遊戲結果表單內容的寬度（px值）
     */
    public int GetCongraContentWidth() {
        return this.CongraContentWidth;
    }

    /**
     * 取得遊戲結果表單上元件與螢幕上、下方的距離（px值）
     */
    public int GetCongraMarginSize() {
        return this.CongraMarginSize;
    }

    /**
     * 取得遊戲結果表單元件的內部邊距（px值）
     */
    public int GetCongraPaddingSize() {
        return this.CongraPaddingSize;
    }

    /**
     * 取得遊戲結果表單標題的文字大小（px值）
     */
    public int GetCongraTitleTextSize() {
        return this.CongraTitleTextSize;
    }
}
