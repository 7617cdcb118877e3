package app.eldavio;

/**
 * Constants of the card screens; the preview reads values into a local it never uses.
 */
public final class CardConstants {
    public static String[] values;
}
