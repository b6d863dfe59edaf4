/*
 * Immutable value describing a close button as text or image, with optional text, copied once from
 * CloseButtonData and compared by value.
 */
package com.yandex.mobile.ads.nativeads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.impl.CloseButtonData;

public final class NativeCloseButton {

    public enum CloseButtonType {
        TEXT, IMAGE
    }

    @Nullable
    private final String text;

    @NonNull
    private final CloseButtonType type;

    public NativeCloseButton(@NonNull final CloseButtonData closeButtonData) {
        this.text = closeButtonData.getText();
        this.type = closeButtonData.getType();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || NativeCloseButton.class != o.getClass()) return false;

        final NativeCloseButton that = (NativeCloseButton) o;
        // Text is compared null-safely, and the enum type is compared by identity.
        return (text != null ? text.equals(that.text) : that.text == null) && type == that.type;
    }

    @Nullable
    public String getText() {
        return text;
    }

    @NonNull
    public CloseButtonType getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Combines as 31 * textHash + typeHash, with null text counted as 0; type is expected to
        // be non-null, as annotated.
        int result = text != null ? text.hashCode() : 0;
        result = 31 * result + type.hashCode();
        return result;
    }
}
