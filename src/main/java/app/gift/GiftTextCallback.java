package app.gift;

/**
 * Specializes kotlin.jvm.functions.Function0 with a String type argument.
 */
public interface GiftTextCallback extends kotlin.jvm.functions.Function0<String> {
}
