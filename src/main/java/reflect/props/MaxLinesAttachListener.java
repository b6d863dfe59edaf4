/*
 * Ties a MaxLinesController to its view's window lifecycle: attaching to a window installs the
 * controller's pre-draw listener, and detaching removes it.
 */
package reflect.props;

import android.view.View;

public final class MaxLinesAttachListener implements View.OnAttachStateChangeListener {

    public final MaxLinesController controller;

    public MaxLinesAttachListener(MaxLinesController controller) {
        this.controller = controller;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        this.controller.attach();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        this.controller.detach();
    }
}
