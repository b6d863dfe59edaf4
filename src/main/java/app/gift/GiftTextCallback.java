package app.gift;

/**
 * Specializes ml.a_2 with a String type argument.
 */
public interface GiftTextCallback extends ml.a_2<String> {
}
