/*
 * Blurs a bitmap with the platform RenderScript intrinsic blur at a fixed radius and identifies
 * itself by that radius. Method c blurs a mutable ARGB_8888 copy of the input into a second
 * allocation and copies the result back into that copy, so the input bitmap keeps its pixels.
 * Method b feeds a radius-dependent string into a message digest. Because equals and hashCode also
 * depend only on the radius, two instances with equal radii are interchangeable.
 */
package app.android.res;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public final class BlurTransformation extends al.a_2 {
    /**
     * Passed straight to setRadius. The platform intrinsic accepts values above 0 up to 25 and
     * throws for anything else.
     */
    public final int radius;

    public BlurTransformation(int radius, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.radius = radius;
    }

    @Override
    public void b(MessageDigest messageDigest) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageDigest, "messageDigest");
        // The string changes with the radius, so transformations with different radii add
        // different bytes to the digest.
        String messageDigest3 = android.support.v4.media.b_2.a("ru.syreno.domain.utils.BlurTransformation:", this.radius);
        Charset charset = j.b_2.a_6;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(charset, "CHARSET");
        byte[] bytes = messageDigest3.getBytes(charset);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        messageDigest.update(bytes);
    }

    @Override
    public Bitmap c(Context context, l.d_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pool, "pool");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toTransform, "toTransform");
        // Every later step writes into this copy, and the copy is also the value that c returns.
        Bitmap bitmapConfig = toTransform.copy(Bitmap.Config.ARGB_8888, true);
        RenderScript renderScriptCreate = null;
        try {
            renderScriptCreate = RenderScript.create(context);
            Allocation allocationCreateFromBitmap2 = Allocation.createFromBitmap(renderScriptCreate, bitmapConfig, Allocation.MipmapControl.MIPMAP_FULL, 128);
            ScriptIntrinsicBlur scriptIntrinsicBlurCreate = ScriptIntrinsicBlur.create(renderScriptCreate, Element.U8_4(renderScriptCreate));
            scriptIntrinsicBlurCreate.setInput(allocationCreateFromBitmap2);
            scriptIntrinsicBlurCreate.setRadius(this.radius);
            // The output allocation has the same type as the input allocation, so copyTo can write
            // the blurred pixels back into the same bitmap.
            Allocation allocationCreateFromBitmap = Allocation.createTyped(renderScriptCreate, allocationCreateFromBitmap2.getType());
            scriptIntrinsicBlurCreate.forEach(allocationCreateFromBitmap);
            allocationCreateFromBitmap.copyTo(bitmapConfig);
        } finally {
            if (renderScriptCreate != null) {
                try {
                    renderScriptCreate.destroy();
                } catch (Exception e) {
                }
            }
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmapConfig, "blurredBitmap");
        return bitmapConfig;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof BlurTransformation) && ((BlurTransformation) obj).radius == this.radius;
    }

    @Override
    public int hashCode() {
        // A fixed offset plus the radius, so radii 3 and 4 hash one apart, and equal radii always
        // hash alike, as equals requires.
        return (-1655552929) + this.radius;
    }

    @Override // java.lang.Object
    public String toString() {
        return androidx.constraintlayout.core.a_2.a("BlurTransformation(radius=", this.radius, ")");
    }
}
