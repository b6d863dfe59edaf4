package l;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/** The pool that bitmap transformations take their bitmaps from and give them back to. */
public interface d_2 extends BitmapPool {
}
