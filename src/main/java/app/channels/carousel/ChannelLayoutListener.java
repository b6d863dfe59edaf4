/*
 * Sets the alpha of a channel item's logo, content and end logo once, after the item's next layout
 * change, based on where the item's left edge sits.
 */
package app.channels.carousel;

import android.view.View;

import ru.syreno.tv.presentation.tv.view.channelscarousel.ChannelViewHolder;

/**
 * Applies the logo and content alpha of a channel item after its first layout.
 */
public final class ChannelLayoutListener implements View.OnLayoutChangeListener {

    public final ChannelViewHolder holder;

    public ChannelLayoutListener(ChannelViewHolder channelViewHolder) {

        this.holder = channelViewHolder;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        final ChannelViewHolder holder = this.holder;

        // The listener removes itself first so it acts on one layout pass only, and a view that is
        // no longer attached is left unchanged.
        view.removeOnLayoutChangeListener((View.OnLayoutChangeListener) ChannelLayoutListener.this);
        if (view.isAttachedToWindow()) {
            int left1 = holder.itemView.getLeft();
            // A left edge from 0 up to the channel width shows both logo and content, a left edge
            // beyond that width shows only the logo, and a negative left edge shows only the end
            // logo.
            boolean shouldContentBeVisible = left1 >= 0 && left1 <= holder.getChannelWidth();
            if (shouldContentBeVisible) {
                holder.getChannelLogo().setAlpha(1.0F);
                holder.getContentContainer().setAlpha(1.0F);
                holder.getChannelLogoEnd().setAlpha(0.0F);
            } else if (left1 >= 0) {
                holder.getChannelLogo().setAlpha(1.0F);
                holder.getContentContainer().setAlpha(0.0F);
                holder.getChannelLogoEnd().setAlpha(0.0F);
            } else if (left1 < 0) {
                holder.getChannelLogo().setAlpha(0.0F);
                holder.getContentContainer().setAlpha(0.0F);
                holder.getChannelLogoEnd().setAlpha(1.0F);
            }

        }
    }
}
