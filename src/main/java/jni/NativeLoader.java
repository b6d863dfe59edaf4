package jni;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Loads a native library by name from the app's library path.
 */
public final class NativeLoader {

    public void loadLibrary(@NonNull Context context, @NonNull String library, @Nullable String version, @Nullable Object listener) {
        System.loadLibrary(library);
    }
}
