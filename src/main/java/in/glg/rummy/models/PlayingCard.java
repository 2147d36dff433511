package in.glg.rummy.models;

/**
 * One card of a hand: its face (such as "A", "10", "K") and its suit.
 */
public class PlayingCard {

    private String face;
    private String suit;

    public PlayingCard(String face, String suit) {
        this.face = face;
        this.suit = suit;
    }

    public String getFace() {
        return face;
    }

    public String getSuit() {
        return suit;
    }
}
