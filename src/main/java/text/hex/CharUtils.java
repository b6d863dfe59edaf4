/*
 * Character helpers that convert a value to an upper-case hex digit and tell whether a character
 * lies outside a small allowed set.
 */
package text.hex;

public final class CharUtils {

    // Maps a value 0..15 to its upper-case hex digit
    public static final char toHexChar(int digit) {
        char aChar;
        if (digit < 10) {
            aChar = (char) (digit + 48);
        } else {
            // Example: 11 gives 11 + 97 - 10 = 98, which is 'b'; the letter check below lowers
            // that by 32 to 'B'.
            aChar = (char) (((char) (digit + 97)) - '\n');
        }
        if (Character.isLetter(aChar)) {
            aChar = (char) (aChar - ' ');
        }
        return aChar;
    }

    /**
     * True for every character except ASCII letters, digits, space, underscore and dot; non-ASCII
     * letters count as special.
     */
    public static final boolean isSpecialChar(char c) {
        return
            ('a' > c || 'z' < c)
                &&
            ('A' > c || 'Z' < c)
                &&
            ('0' > c || '9' < c)
                &&
            ' ' != c
                &&
            '_' != c
                &&
            '.' != c;
    }
}
