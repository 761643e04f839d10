/*
 * Drives GuessNumber with no UI. A secret is drawn for a digit count, and digits are keyed one at
 * a time into the current guess. check_numbers_is_correct scores the guess into a two-slot array
 * of bulls, then cows, and getWaitGuessNumberString renders the secret board, either in full or
 * masked by the hint mode. Each test reads the random secret back from the full board and builds
 * its guesses from it, finding absent digits by stripping the secret's digits from 0-9.
 */
package com.dorvono.bullscows;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The secret, the guess being keyed in, bulls and cows, and the secret board's text. */
public class GuessNumberTest {
    /**
     * The digit count must be set before create_guess_numbers, which draws the secret for that
     * count.
     */
    private static GuessNumber game(int digits) {
        GuessNumber game = new GuessNumber();
        game.setNowGuessNumbers(digits);
        game.create_guess_numbers();
        return game;
    }

    private static void key(GuessNumber game, String digits) {
        for (char digit : digits.toCharArray()) {
            // digit - '0' turns the character '7' into the int 7.
            game.setUserGuessNumber(digit - '0');
        }
    }

    @Test
    public void secretHasDistinctDigitsAndOutOfRangeCountsFallBackToFour() {
        for (int digits = 1; digits <= 7; digits++) {
            // The secret is random, so each count is drawn 50 times to give repeated digits a
            // chance to show.
            for (int round = 0; round < 50; round++) {
                String secret = game(digits).getWaitGuessNumberString(true).replace(" ", "");
                // Counts 1 and 7 lie outside 2 to 6 and yield a 4-digit secret.
                assertEquals(digits < 2 || digits > 6 ? 4 : digits, secret.length());
                assertEquals(secret, secret.length(), secret.chars().distinct().count());
            }
        }
    }

    @Test
    public void keyingRefusesRepeatsEndsAtTheCountAndBackspaceStopsAtZero() {
        GuessNumber game = game(3);
        assertEquals(1, game.setUserGuessNumber(5));
        // Keying a digit already in the guess returns -7 and leaves the guess unchanged.
        assertEquals(-7, game.setUserGuessNumber(5));
        assertEquals(1, game.setUserGuessNumber(0));
        assertEquals(2, game.setUserGuessNumber(9));
        // The guess is full at three digits, so the 1 is not stored and the result stays 3.
        assertEquals(3, game.setUserGuessNumber(1));
        assertEquals("509", game.getUserGuessNumberString());
        assertEquals(2, game.backspacing_guess_number());
        assertEquals(1, game.backspacing_guess_number());
        assertEquals(0, game.backspacing_guess_number());
        // Backspace returns the remaining length and does nothing more once the guess is empty.
        assertEquals(0, game.backspacing_guess_number());
        assertEquals("", game.getUserGuessNumberString());
    }

    @Test
    public void bullsAndCowsAndTheLengthError() {
        GuessNumber game = game(4);
        String s = game.getWaitGuessNumberString(true).replace(" ", "");
        int[] ab = {7, 7};
        key(game, s.substring(0, 3));
        // A guess shorter than the digit count returns -6 and leaves the result array at its prior
        // {7, 7}.
        assertEquals(-6, game.check_numbers_is_correct(ab));
        assertArrayEquals(new int[]{7, 7}, ab);

        // The secret's digits form a regex character class, so replaceAll removes them; secret
        // 1234 leaves 056789.
        String absent = "0123456789".replaceAll("[" + s + "]", "");
        game.reset_user_guess_number();
        // The first digit is in place, the second and third are swapped and the fourth is absent.
        // With secret 1234 and absent 0 the guess 1320 scores 1 bull and 2 cows, and a full-length
        // guess returns 0.
        key(game, "" + s.charAt(0) + s.charAt(2) + s.charAt(1) + absent.charAt(0));
        assertEquals(0, game.check_numbers_is_correct(ab));
        assertArrayEquals(new int[]{1, 2}, ab);

        game.reset_user_guess_number();
        key(game, s);
        game.check_numbers_is_correct(ab);
        // The secret itself scores 4 bulls and 0 cows.
        assertArrayEquals(new int[]{4, 0}, ab);
    }

    @Test
    public void boardIsHiddenShowsOnlyTheLastHitsWithHintsAndAllAtGameOver() {
        GuessNumber game = game(4);
        String s = game.getWaitGuessNumberString(true).replace(" ", "");
        String absent = "0123456789".replaceAll("[" + s + "]", "");
        // With show-up mode off the board masks each digit as '-'.
        game.setShowUpMode(false);
        assertEquals("- - - -", game.getWaitGuessNumberString(false));

        // Hint state 3 reveals only the digits the latest guess placed correctly.
        game.setShowGuessNumberState(3);
        key(game, s.charAt(0) + absent.substring(0, 3));
        game.check_numbers_is_correct(new int[2]);
        assertEquals(s.charAt(0) + " - - -", game.getWaitGuessNumberString(false));

        game.reset_user_guess_number();
        key(game, absent.substring(0, 3) + s.charAt(3));
        game.check_numbers_is_correct(new int[2]);
        // The first digit was hit only by the previous guess, so it is masked again.
        assertEquals("- - - " + s.charAt(3), game.getWaitGuessNumberString(false));

        // Hint state 2 masks every digit. Passing true still gives the whole secret, its digits
        // split out by split("") and joined with spaces.
        game.setShowGuessNumberState(2);
        assertEquals("- - - -", game.getWaitGuessNumberString(false));
        assertEquals(String.join(" ", s.split("")), game.getWaitGuessNumberString(true));
    }
}
