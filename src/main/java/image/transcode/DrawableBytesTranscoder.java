package image.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.s_2;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * A {@link ResourceTranscoder} that converts drawable resources into bytes by either converting the drawable into a
 * {@link Bitmap} and then using the given {@link ResourceTranscoder} to convert the {@link Bitmap} into bytes or
 * using a supplied {@link ResourceTranscoder} to convert a source {@link GifDrawable} into
 * {@code byte[]}.
 */
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
  public final l.d_2 bitmapPool;
  public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
  public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

  public DrawableBytesTranscoder(
      @NonNull l.d_2 bitmapPool,
      @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
      @NonNull ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.gifTranscoder = gifTranscoder;
  }

  /**
   * Returns null for any drawable that is neither a BitmapDrawable nor a GifDrawable, so callers must
   * handle a null result.
   */
  @Nullable
  @Override
  public s_2<byte[]> transcode(
      @NonNull s_2<Drawable> toTranscode, @NonNull j.d_2 options) {
    Drawable drawable = toTranscode.get();
    // BitmapDrawable is tested first, so a drawable matching both types takes this branch.
    if (drawable instanceof BitmapDrawable) {
      return bitmapTranscoder.transcode(
          r.e_2.d(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
    } else if (drawable instanceof GifDrawable) {
      // The raw-type cast is unchecked. It relies on the instanceof test above matching the
      // resource's contents.
      return gifTranscoder.transcode((s_2<GifDrawable>) (s_2) toTranscode, options);
    }
    return null;
  }
}
