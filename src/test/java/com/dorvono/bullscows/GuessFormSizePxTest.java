/*
 * Checks the sizes GuessFormSizePx works out from a screen size. Each SetCtrlMainSizePx or
 * SetGuessingUiSize call recomputes what the getters return, so one instance is reused across
 * calls with different sizes.
 */
package com.dorvono.bullscows;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The board's edge gap and the keypad's square keys. */
public class GuessFormSizePxTest {
    @Test
    public void edgeGapIsAtLeastOneAndAtMostTheCap() {
        GuessFormSizePx size = new GuessFormSizePx(8, 3);
        // At 99 px wide the edge gap is held at its floor of 1. At 720 px it comes out as 14, and
        // at 1440 px it stops at the cap passed last, 20.
        size.SetCtrlMainSizePx(99, 500, 2, 20);
        assertEquals(1, size.GetMainEdgeGap());
        size.SetCtrlMainSizePx(720, 1280, 2, 20);
        assertEquals(14, size.GetMainEdgeGap());
        size.SetCtrlMainSizePx(1440, 2560, 2, 20);
        assertEquals(20, size.GetMainEdgeGap());
    }

    @Test
    public void keysAreSquareFromTheSmallerOfWidthAndHeight() {
        GuessFormSizePx size = new GuessFormSizePx(8, 3);
        // With 900 px of width both sides of a key are 182, and the two gaps are set apart: 177
        // across and 18 down.
        size.SetGuessingUiSize(900, 1400, 2, 0, 70, 10, 20, 70);
        assertEquals(182, size.GetBtnSizeWidth());
        assertEquals(182, size.GetBtnSizeHeight());
        assertEquals(177, size.GetBtnGapHorizontal());
        assertEquals(18, size.GetBtnGapVertical());

        // Narrowing to 300 px shrinks the keys to 96 a side, the horizontal gap to 6 and the
        // guessing view to 67 px tall.
        size.SetGuessingUiSize(300, 1400, 2, 0, 70, 10, 20, 70);
        assertEquals(96, size.GetBtnSizeWidth());
        assertEquals(96, size.GetBtnSizeHeight());
        assertEquals(6, size.GetBtnGapHorizontal());
        assertEquals(67, size.GetGuessingViewHeight());
    }
}
