package qj;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Hears how an update check and its download go.
 */
public interface DownloadListener {

    void onLoadingStarted();

    void onUpdateAvailable();

    void onUpdateNotFound();

    void onReady();

    void reportError(@NonNull String message, @Nullable Throwable error);

    default void reportError(@NonNull String message) {
        reportError(message, null);
    }
}
