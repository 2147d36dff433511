package in.glg.rummy.utils;

import in.glg.rummy.models.PlayingCard;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Compares two hands as unordered collections of cards, matching only face and suit.
 */
public class CardComparison {
    public static  String TAG = "CardComparison";

    /**
     * Compare two lists of PlayingCard objects and return true if they hold the same cards, false otherwise.
     * Both lists are sorted in place by face and suit before the comparison.
     *
     * @param list1 The first list to compare.
     * @param list2 The second list to compare.
     * @return True if the lists have the same size and, after sorting, equal face and suit at every position.
     */
    public static boolean areListsExactlyEqual(List<PlayingCard> list1, List<PlayingCard> list2) {
        if (list1.size() != list2.size()) {
            // Lists have different sizes, so they cannot be equal.
            TLog.e(TAG,"list size not match list1 = "+list1.size() + " -- list 2= " +list2.size());
            return false;
        }

        // Sort both lists based on the face and suit of cards.
        sortCardsByFaceAndSuit(list1);
        // Sorting is in place, so the caller's lists are reordered. After sorting, lists holding
        // the same cards in any order line up, e.g. [A, B] and [B, A] both become [A, B]. A
        // duplicated card must appear the same number of times in both lists.
        sortCardsByFaceAndSuit(list2);
        printCards(list1,"SEND_DEAL");
        printCards(list2,"SEND_SLOT");

        // Compare each pair of cards in the lists.
        for (int i = 0; i < list1.size(); i++) {
            PlayingCard card1 = list1.get(i);
            PlayingCard card2 = list2.get(i);
            if (!areCardsEqual(card1, card2)) {
                // Cards are not equal, so the lists are not equal.
                return false;
            }
        }

        // Lists are equal in size and in face and suit of every card.
        return true;
    }

    /**
     * A null face or suit on either card throws.
     */
    private static boolean areCardsEqual(PlayingCard card1, PlayingCard card2) {
        // Compare face and suit of the cards.
        return card1.getFace().equals(card2.getFace()) &&
                card1.getSuit().equals(card2.getSuit())
                ;

    }

    private static void sortCardsByFaceAndSuit(List<PlayingCard> cards) {
        // Use a custom comparator to sort cards by face and suit.
        Collections.sort(cards, new Comparator<PlayingCard>() {
            @Override
            public int compare(PlayingCard card1, PlayingCard card2) {
                // Orders by face, then by suit. The exact order does not matter, because both
                // lists are sorted the same way before the positional comparison.
                int faceComparison = card1.getFace().compareTo(card2.getFace());
                if (faceComparison != 0) {
                    return faceComparison;
                }
                return card1.getSuit().compareTo(card2.getSuit());
            }
        });
    }
    private static void printCards(List<PlayingCard> list,String listNo){
        StringBuilder cardInfo = new StringBuilder("[");
        for (PlayingCard card : list) {
            cardInfo.append(card.getFace());
            cardInfo.append(card.getSuit().toLowerCase());
            cardInfo.append(", ");
        }
        // Remove the last comma and space
        if (cardInfo.length() > 1) {
            // Drops the trailing ", ". With an empty list only "[" is present, so nothing is
            // removed and the output is "[ __ ".
            cardInfo.setLength(cardInfo.length() - 2);
        }
        cardInfo.append(" __ ");
      TLog.d(TAG,listNo+" -> " +cardInfo);
    }
}
