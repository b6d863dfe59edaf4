package click;

import android.view.View;

import header.HeaderCommonView;

/**
 * A click on the header's badge counts as a click on the header: it goes to the header's click
 * listener, if one is set.
 */
public final class BadgeClickListener implements View.OnClickListener {
    public final HeaderCommonView header;

    public BadgeClickListener(HeaderCommonView header) {
        this.header = header;
    }

    @Override
    public void onClick(View view) {
        HeaderCommonView.HeaderClickListener listener = header.clickListener;
        if (listener != null) {
            listener.onHeaderClick();
        }
    }
}
