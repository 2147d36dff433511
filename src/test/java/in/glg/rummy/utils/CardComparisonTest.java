/*
 * Checks that CardComparison.areListsExactlyEqual compares hands as multisets. Order does not
 * matter, but each card's count and the hand size do.
 */
package in.glg.rummy.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.glg.rummy.models.PlayingCard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardComparisonTest {

    /**
     * Splits off the last character as the suit, so "10H" becomes rank "10" and suit "H", and
     * two-character ranks parse correctly.
     */
    private static List<PlayingCard> hand(String... cards) {
        List<PlayingCard> list = new ArrayList<>();
        for (String c : cards) {
            list.add(new PlayingCard(c.substring(0, c.length() - 1), c.substring(c.length() - 1)));
        }
        return list;
    }

    @Test
    public void sameCardsInAnotherOrderAreEqual() {
        assertTrue(CardComparison.areListsExactlyEqual(hand("AS", "10H", "KD", "10H"), hand("10H", "KD", "10H", "AS")));
    }

    @Test
    public void handsDifferingInOneCardOrInSizeAreNot() {
        assertFalse(CardComparison.areListsExactlyEqual(hand("AS", "10H", "KD"), hand("AS", "10C", "KD")));
        // Both hands have three cards over the same two distinct cards, but "10H" appears twice in
        // one and "AS" twice in the other, so duplicate counts decide.
        assertFalse(CardComparison.areListsExactlyEqual(hand("AS", "10H", "10H"), hand("AS", "AS", "10H")));
        assertFalse(CardComparison.areListsExactlyEqual(hand("AS", "10H"), hand("AS", "10H", "KD")));
    }
}
