package wj;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/** Set and file helpers that the compiled code calls by short names. */
public final class a_2 {

    private a_2() {
    }

    /** A set of one element. */
    public static <T> Set<T> E(T element) {
        return SetsKt.setOf(element);
    }

    /** A set of the elements, in their order. */
    @SafeVarargs
    public static <T> Set<T> F(T... elements) {
        return SetsKt.setOf(elements);
    }

    /** Writes the text to the file; bit 1 of mask: the default charset, UTF-8. */
    public static void P(File file, String text, Charset charset, int mask) {
        FilesKt.writeText(file, text, (mask & 2) != 0 ? Charsets.UTF_8 : charset);
    }
}
