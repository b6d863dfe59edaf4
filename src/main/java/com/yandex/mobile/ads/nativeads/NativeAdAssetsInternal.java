/*
 * Extends the native ad assets with an optional close button, built from CloseButtonData and
 * included in equality and hashing.
 */
package com.yandex.mobile.ads.nativeads;

import androidx.annotation.Nullable;

import com.yandex.mobile.ads.impl.CloseButtonData;

public final class NativeAdAssetsInternal extends NativeAdAssets {

    @Nullable
    private NativeCloseButton closeButton;

    public void setCloseButtonData(@Nullable final CloseButtonData closeButtonData) {
        // Null data clears any previous button; otherwise a new NativeCloseButton copies its text
        // and type.
        this.closeButton = closeButtonData == null ? null : new NativeCloseButton(closeButtonData);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain NativeAdAssets never equals this subclass, even
        // when the base fields match.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        final NativeAdAssetsInternal that = (NativeAdAssetsInternal) o;
        return closeButton != null ? closeButton.equals(that.closeButton) : that.closeButton == null;
    }

    @Nullable
    public NativeCloseButton getCloseButton() {
        return closeButton;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (closeButton != null ? closeButton.hashCode() : 0);
        return result;
    }

}
