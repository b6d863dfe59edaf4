/*
 * Contract for a destination that receives Bitmap frames and reports its width and height.
 */
package video;

import android.graphics.Bitmap;

public interface FrameSink {

    void clear();

    void draw(Bitmap bitmap);

    int getHeight();

    int getWidth();

    void release();

    void show();
}
