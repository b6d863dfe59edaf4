/*
 * Adjusts a TextView's maximum line count once, just before it draws, using the limit and
 * threshold held in params. attach installs a pre-draw listener at most once. The listener
 * compares the laid-out line count with the threshold, and either sets a new limit, cancels that
 * frame and removes itself on the next pre-draw, or removes itself at once when no change is
 * needed. detach removes the listener and may be called repeatedly. MaxLinesAttachListener calls
 * attach and detach as the view enters and leaves a window.
 */
package reflect.props;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

// Limits a TextView to maxLines, but shows all lines when no more than minHiddenLines would be hidden
public final class MaxLinesController {
    /**
     * Read on every pre-draw; while it is null, the listener lets frames draw and stays installed.
     */
    public MaxLinesController.Params params;
    public ViewTreeObserver.OnPreDrawListener preDrawListener;

    public View.OnAttachStateChangeListener attachListener;

    /**
     * Set when a new limit has been applied and the frame cancelled; the next pre-draw clears it
     * and detaches.
     */
    public boolean pendingApply;

    public final TextView textView;

    public MaxLinesController(TextView textView) {
        super();
        this.textView = textView;
    }

    public final void attach() {
        // An installed listener makes attach a no-op, so repeated attaches never stack listeners.
        if (this.preDrawListener != null) {
            return;
        }
        ViewTreeObserver.OnPreDrawListener onPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                Integer unlimited = null;
                Params currentParams = MaxLinesController.this.params;
                boolean proceed = true;
                // Missing params or empty text let the frame draw but keep the listener, so the
                // check runs again on later frames.
                if (currentParams == null) {
                    return true;
                } else if (TextUtils.isEmpty(MaxLinesController.this.textView.getText())) {
                    return true;
                } else {
                    if (MaxLinesController.this.pendingApply) {
                        MaxLinesController.this.detach();
                        MaxLinesController.this.pendingApply = false;
                        return true;
                    } else {
                        int maxLines = currentParams.maxLines;
                        // Example: with maxLines 3 and minHiddenLines 1, 4 lines stay fully shown
                        // with limit Integer.MAX_VALUE, while 5 lines are cut to 3, hiding 2.
                        if (MaxLinesController.this.textView.getLineCount() <= maxLines + currentParams.minHiddenLines) {
                            unlimited = Integer.MAX_VALUE;
                        }

                        if (unlimited != null) {
                            maxLines = unlimited;
                        }

                        boolean changed = maxLines != MaxLinesController.this.textView.getMaxLines();
                        if (changed) {
                            // skip this frame and draw again with the new limit
                            MaxLinesController.this.textView.setMaxLines(maxLines);
                            MaxLinesController.this.pendingApply = true;
                            proceed = false;
                        } else {
                            // The limit already matches, so the listener is removed without
                            // cancelling the frame.
                            MaxLinesController.this.detach();
                        }

                        return proceed;
                    }
                }
            }
        };
        ViewTreeObserver observer = this.textView.getViewTreeObserver();
        Intrinsics.checkNotNullExpressionValue(observer, "textView.viewTreeObserver");
        observer.addOnPreDrawListener(onPreDrawListener);
        this.preDrawListener = onPreDrawListener;
    }

    /**
     * Clears the field even when nothing was registered; pendingApply is left unchanged.
     */
    public final void detach() {
        ViewTreeObserver.OnPreDrawListener listener = this.preDrawListener;
        ViewTreeObserver observer;
        if (listener != null) {
            observer = this.textView.getViewTreeObserver();
            Intrinsics.checkNotNullExpressionValue(observer, "textView.viewTreeObserver");
            observer.removeOnPreDrawListener(listener);
        }

        this.preDrawListener = null;
    }

    public static final class Params {
        public final int maxLines;
        public final int minHiddenLines;

        public Params(int maxLines, int minHiddenLines) {
            this.maxLines = maxLines;
            this.minHiddenLines = minHiddenLines;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Params)) {
                return false;
            }
            Params that = (Params) other;
            return
                this.maxLines == that.maxLines &&
                this.minHiddenLines == that.minHiddenLines;
        }

        @Override
        public int hashCode() {
            // Example: Params(3, 1) hashes to 3 * 31 + 1 = 94.
            return this.maxLines * 31 + this.minHiddenLines;
        }

        @Override
        public String toString() {
            return "Params(maxLines=" + this.maxLines + ", minHiddenLines=" +
                this.minHiddenLines + ')';
        }
    }
}
