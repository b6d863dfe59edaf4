/*
 * Encodes a Bitmap resource into a byte array resource. The bitmap is compressed as JPEG at
 * quality 100 into an in-memory stream, then the input resource is recycled, and the stream's
 * bytes are wrapped in s.b_2; options are ignored.
 */
package image.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.s_2;

import java.io.ByteArrayOutputStream;

/**
 * A {@link ResourceTranscoder} that converts {@link Bitmap} into byte arrays.
 */
public class BitmapToBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
  public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
  public final int quality = 100;

  public BitmapToBytesTranscoder() {
  }

  @Nullable
  @Override
  public s_2<byte[]> transcode(
      @NonNull s_2<Bitmap> toTranscode, @NonNull j.d_2 options) {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    toTranscode.get().compress(format, quality, os);
    toTranscode.recycle();
    return new s.b_2(os.toByteArray());
  }
}
