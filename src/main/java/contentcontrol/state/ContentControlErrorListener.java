/*
 * Supplies a content control event listener whose error and success callbacks both return at once,
 * for callers that must pass one.
 */
package contentcontrol.state;

import com.yandex.music.sdk.contentcontrol.ContentControlEventListener;

import org.jetbrains.annotations.NotNull;

/**
 * Listener that ignores both errors and successes.
 */
public final class ContentControlErrorListener implements ContentControlEventListener {
    @Override
    public void onError(@NotNull ErrorType error) {
    }

    @Override
    public void onSuccess() {
    }
}
