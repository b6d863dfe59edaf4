/*
 * A string source with two final variants, Literal and Resolved, which both return the string
 * given at construction unchanged, null included; they differ only by type.
 */
package ru.syreno.tv.utils;

public abstract class TextSource {
    public abstract String getText();
    public TextSource() {}

    public static final class Literal extends TextSource {
        public final String text;
        public Literal(String txt) {
            this.text = txt;
        }
        @Override
        public String getText() {
            return this.text;
        }
    }

    public static final class Resolved extends TextSource {
        public final String text;
        public Resolved(String txt) {
            this.text = txt;
        }
        @Override
        public String getText() {
            return this.text;
        }
    }
}
