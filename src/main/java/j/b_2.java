package j;

import java.nio.charset.Charset;

import com.bumptech.glide.load.Key;

/** A cache key; a_6 is the charset that key strings are written in. */
public interface b_2 extends Key {

    Charset a_6 = CHARSET;
}
