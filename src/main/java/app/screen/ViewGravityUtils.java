package app.screen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class ViewGravityUtils {

    // Centers the view horizontally and pins it to the top (48) or bottom (80) of its FrameLayout parent.
    public static void setTopAligned(PageView pageView, boolean topAligned) {
        View view = pageView.getView();
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The gravity is left unchanged when there is no view or when its parent's params are
            // not FrameLayout params.
            if (!(layoutParams instanceof FrameLayout.LayoutParams)) {
                layoutParams = null;
            }
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) layoutParams;
            if (frameParams != null) {
                frameParams.gravity = (topAligned ? 48 : 80) | 1;
                // The params are set again so the gravity change is applied to the view.
                view.setLayoutParams(frameParams);
            }
        }
    }
}
