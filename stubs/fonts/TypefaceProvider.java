package fonts;

import android.graphics.Typeface;

/** Stand-in for the div SDK's typeface provider (the SDK is not in the tree): one typeface a weight. */
public interface TypefaceProvider {
    Typeface getRegular();

    Typeface getMedium();

    Typeface getLight();

    Typeface getBold();
}
