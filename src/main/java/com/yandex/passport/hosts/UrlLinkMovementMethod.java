/*
 * Lets a TextView report taps on its URL spans to a handler instead of opening them, and passes
 * every other touch to LinkMovementMethod.
 */
package com.yandex.passport.hosts;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class UrlLinkMovementMethod extends LinkMovementMethod {

    public final UrlClickHandler clickHandler;

    public UrlLinkMovementMethod(UrlClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public boolean onTouchEvent(@NonNull TextView widget, @NonNull Spannable buffer, @NonNull MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Converts the touch to layout coordinates by removing padding and adding scroll; for
            // example, x 50 with left padding 10 and scrollX 0 gives 40.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();

            Layout layout = widget.getLayout();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            URLSpan[] spans = buffer.getSpans(offset, offset, URLSpan.class);

            // Only the first span at the offset is used, and the event is consumed even when no
            // handler is set.
            if (spans.length != 0) {
                String url = spans[0].getURL();
                if (clickHandler != null) {
                    clickHandler.onUrlClicked(url);
                }
                return true;
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    public interface UrlClickHandler {
        void onUrlClicked(String url);
    }
}
