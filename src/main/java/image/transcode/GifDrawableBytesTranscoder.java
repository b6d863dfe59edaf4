package image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.s_2;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An {@link ResourceTranscoder} that converts {@link GifDrawable}s into {@code byte[]}, returning the
 * original data.
 */
public class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
  /**
   * Returns the bytes held by the input. The options are not read.
   */
  @Nullable
  @Override
  public s_2<byte[]> transcode(
      @NonNull s_2<GifDrawable> toTranscode, @NonNull j.d_2 options) {
    final GifDrawable gifData = toTranscode.get();
    ByteBuffer buffer = gifData.getBuffer().asReadOnlyBuffer();

    // Reading the field makes sure d0.a_2 is initialized.
    AtomicReference bufferReference = d0.a_2.a;
    d0.a_2.b_2 safeArray;
    if (!buffer.isReadOnly() && buffer.hasArray()) {
      safeArray = new d0.a_2.b_2(buffer.array(), buffer.arrayOffset(), buffer.limit());
    } else {
      safeArray = null;
    }

    byte[] dataBytes;
    // The backing array is reused only when it starts at offset zero and its limit equals its
    // length, so that it holds exactly the data.
    if (safeArray != null && safeArray.a == 0 && safeArray.b == safeArray.c.length) {
      // Re-use the byte[] directly.
      dataBytes = buffer.array();
    } else {
      // Copy the readable bytes into a new array.
      buffer = buffer.asReadOnlyBuffer();
      // Copies limit() bytes starting at position 0, so the result covers the buffer up to its
      // limit whatever its current position.
      dataBytes = new byte[buffer.limit()];
      buffer.position(0);
      buffer.get(dataBytes);
    }

    return new s.b_2(dataBytes);
  }
}
