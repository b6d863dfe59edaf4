/*
 * Value pair of a support URL and a QR code bitmap, with equality, hashing and a string form over
 * both fields.
 */
package app.android.res;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class SupportData {
    public final String url;
    public final Bitmap qrCodeImage;

    public SupportData(String url, Bitmap qrCodeImage) {
        this.url = url;
        this.qrCodeImage = qrCodeImage;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SupportData)) {
            return false;
        }
        SupportData supportData = (SupportData) obj;
        // Both fields go through Intrinsics.areEqual, so two nulls count as equal.
        if (!Intrinsics.areEqual(this.url, supportData.url) || !Intrinsics.areEqual(this.qrCodeImage, supportData.qrCodeImage)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A null url hashes as 0, giving just the image's hash, but qrCodeImage must be non-null
        // here.
        return ((this.url == null ? 0 : this.url.hashCode()) * 31) + this.qrCodeImage.hashCode();
    }

    public String toString() {
        return "SupportData(url=" + this.url + ", qrCodeImage=" + this.qrCodeImage + ')';
    }
}
