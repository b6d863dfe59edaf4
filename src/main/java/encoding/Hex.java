package encoding;

/** The digits that a byte's two hexadecimal characters are taken from, high nibble first. */
public final class Hex {

    public static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private Hex() {
    }
}
