/*
 * Paints a copy of another view: each draw fills this view with a solid colour, then draws the
 * target at its window position and scale.
 */
package bubble;

import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SnapshotView extends FrameLayout {
    public static final Companion Companion = new Companion(null);
    public final int backgroundColor;
    public final int[] location;
    public final View target;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * A snapshot of target over the given background colour.
     */
    public static SnapshotView create(View target, int backgroundColor) {
        return new SnapshotView(target, backgroundColor, null);
    }

    public SnapshotView(View target, int backgroundColor, DefaultConstructorMarker marker) {
        super(target.getContext());
        this.target = target;
        this.backgroundColor = backgroundColor;
        this.location = new int[2];
        // ViewGroups skip onDraw by default; without this call the snapshot would never be
        // painted.
        setWillNotDraw(false);
    }

    // Draws the target at its position in the window, scaled like it, over a solid background.
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(this.backgroundColor);
        // The offset is window-relative. For example, a target at window position (120, 40) is
        // drawn 120 right and 40 down from this view's top-left, which matches the target only
        // when this view starts at the window's top-left.
        this.target.getLocationInWindow(this.location);
        canvas.save();
        int[] location = this.location;
        canvas.translate(location[0], location[1]);
        canvas.scale(this.target.getScaleX(), this.target.getScaleY());
        this.target.draw(canvas);
        // Restoring keeps the translate and scale from shifting the children, which are drawn
        // after onDraw.
        canvas.restore();
    }
}
