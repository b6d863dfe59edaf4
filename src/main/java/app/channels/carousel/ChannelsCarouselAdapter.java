/*
 * Binds channel items into channel view holders and reports the padding the row needs. Each bind
 * hooks the holder to the live program data that the supplied source gives for its channel, sets
 * click and long-click handlers, loads two logos, and sets the alpha of the logo and content from
 * the item's position. Recycling unhooks the holder from that data again and clears its item, so
 * bind and recycle must pair up for each holder.
 */
package app.channels.carousel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import app.presentation.adapter.FilterableListAdapter;

import app.tv.rows.PaddingProvider;

import app.tv.model.TvProgram;

import app.content.ChannelItem;

import app.android.res.GlideImageLoader;
import app.android.res.ResourceUtilsKt;

import imageurl.ImageUrlsKt;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import time.Clock;

import app.content2.ContentUtils;

import ru.syreno.tv.presentation.tv.view.channelscarousel.ChannelViewHolder;
import ru.syreno.tv.presentation.tv.view.channelscarousel.ChannelViewHolderBind2;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

/**
 * Адаптер для отображения списка каналов в карусели
 */
public final class ChannelsCarouselAdapter extends FilterableListAdapter implements PaddingProvider {

    /**
     * Callbacks and factories are handed in at construction. The first three and the clock
     * supplier pass straight to each new holder, and the live-program source is called on both
     * bind and recycle.
     */
    public final Function3<ChannelItem, Integer, Boolean, Unit> onItemSelected;
    public final Function1<ChannelItem, Unit> onItemClick;
    public final Function1<ChannelItem, Unit> onItemLongClick;
    public final Function1<ChannelItem, LiveData<Pair<TvProgram, TvProgram>>> liveProgramSource;
    public final LifecycleOwner lifecycleOwner;

    public final Function0<Clock> emptyStateProvider;

    public ChannelsCarouselAdapter(
            Function3<? super ChannelItem, ? super Integer, ? super Boolean, Unit> onItemSelected,
            Function1<? super ChannelItem, Unit> onItemClick,
            Function1<? super ChannelItem, Unit> onItemLongClick,
            Function1<? super ChannelItem, ? extends LiveData<Pair<TvProgram, TvProgram>>> liveProgramSource,
            LifecycleOwner lifecycleOwner,
            Function0<? extends Clock> emptyStateProvider
    ) {
        // The casts only narrow the wildcard generics of the arguments; the objects are stored as
        // given.
        this.onItemSelected = (Function3<ChannelItem, Integer, Boolean, Unit>) onItemSelected;
        this.onItemClick = (Function1<ChannelItem, Unit>) onItemClick;
        this.onItemLongClick = (Function1<ChannelItem, Unit>) onItemLongClick;
        this.liveProgramSource = (Function1<ChannelItem, LiveData<Pair<TvProgram, TvProgram>>>) (Function1) liveProgramSource;
        this.lifecycleOwner = lifecycleOwner;
        this.emptyStateProvider = (Function0<Clock>) emptyStateProvider;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item, int position) {
        ChannelViewHolder h = (ChannelViewHolder) holder;
        ChannelItem c = (ChannelItem) item;
        LiveData<Pair<TvProgram, TvProgram>> liveData =
                this.liveProgramSource.invoke(c);
        if (liveData != null) {
            // The holder itself is the observer, tied to the adapter's lifecycle owner, and a null
            // LiveData leaves the holder without program updates.
            liveData.observe(this.lifecycleOwner, h);
        }
        // The item is stored on the holder so that recycling can ask the source for the same
        // channel's data.
        h.item = c;
        // A long click runs the holder's onBounded callback with the channel and consumes the
        // event by returning true.
        h.itemView.setOnLongClickListener(v -> {
            h.onBounded.invoke(c);
            return true;
        });
        h.itemView.setOnClickListener(v -> h.onClicked.invoke(c));

        ImageView logo = h.getChannelLogo();
        // The channel logo is asked for at 108x108.
        String logoUrl = ContentUtils.withImageSizeSpec(c.resId, "108x108");
        // A null sized URL yields a null image URL instead of a call to toImageUrl.
        String imageUrl = logoUrl != null ? ImageUrlsKt.toImageUrl(logoUrl) : null;
        BaseRequestOptions request = GlideImageLoader.loadIntoView$default(logo, imageUrl, 0, 2);
        // Each Glide step is checked for null, and if any returns null the chain stops, so the
        // logo gets no placeholder, cross-fade, circle crop or load into the view.
        if (request != null) {
            RequestBuilder withPlaceholder = (RequestBuilder) request.placeholder(R.drawable.channel_logo_placeholder);
            if (withPlaceholder != null) {
                RequestBuilder withTransition = withPlaceholder.transition(DrawableTransitionOptions.withCrossFade());
                if (withTransition != null) {
                    RequestBuilder withOptions = withTransition.apply(RequestOptions.circleCropTransform());
                    if (withOptions != null) {
                        withOptions.into(logo);
                    }
                }
            }
        }
        // The end logo is loaded from the URL as found, without toImageUrl.
        UiUtilsKt.loadImage(h.getChannelLogoEnd(), ContentUtils.withImageSizeSpec(c.resId, "108x108"),
                R.drawable.channel_logo_placeholder);
        h.getChannelTitle().setText(c.title);
        h.setFocusListener(new ChannelViewHolderBind2(h, c));

        // Apply the logo/content alpha now if the item is laid out, otherwise once layout happens
        View itemView = h.itemView;
        // An item that is already laid out with no pending layout gets its alpha at once, but only
        // while attached. Otherwise a one-shot layout listener applies the same rule after the
        // next layout.
        if (ViewCompat.isLaidOut(itemView) && !itemView.isLayoutRequested()) {
            if (itemView.isAttachedToWindow()) {
                int left = h.itemView.getLeft();
                boolean shouldContentBeVisible = left >= 0 && left <= h.getChannelWidth();
                if (shouldContentBeVisible) {
                    h.getChannelLogo().setAlpha(1.0F);
                    h.getContentContainer().setAlpha(1.0F);
                    h.getChannelLogoEnd().setAlpha(0.0F);
                } else if (left >= 0) {
                    h.getChannelLogo().setAlpha(1.0F);
                    h.getContentContainer().setAlpha(0.0F);
                    h.getChannelLogoEnd().setAlpha(0.0F);
                } else if (left < 0) {
                    h.getChannelLogo().setAlpha(0.0F);
                    h.getContentContainer().setAlpha(0.0F);
                    h.getChannelLogoEnd().setAlpha(1.0F);
                }
            }
        } else {
            itemView.addOnLayoutChangeListener(new ChannelLayoutListener(h));
        }
    }

    @Override
    public int getPadding(Context context) {
        final int spaceWidth = ResourceUtilsKt.getDimensionPixelSize(
                context,
                R.dimen.channels_horizontal_padding
        );
        final int channelWidth = ResourceUtilsKt.getDimensionPixelSize(
                context,
                R.dimen.channels_width
        );
        // Twice the horizontal spacing plus one channel width, so with, say, 24 px spacing and a
        // 200 px width the result is 248 px.
        return spaceWidth * 2 + channelWidth;
    }

    @Override
    public int getViewType(Object item, int position) {
        // Every item maps to the one channel type, so the default branch of onCreateViewHolder is
        // reached only for a type this method never returns.
        return CHANNEL_ITEM_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = UiUtilsKt.inflateLayout(parent,
                R.layout.channel_item, false);

        switch (viewType) {

            case ChannelsCarouselAdapter.CHANNEL_ITEM_TYPE: {
                return new ChannelViewHolder(view,
                        this.onItemSelected,
                        this.onItemClick,
                        this.onItemLongClick,
                        this.emptyStateProvider);
            }

            default: {
                throw new IllegalArgumentException("Unknown viewType " + viewType);
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ChannelViewHolder h = (ChannelViewHolder) holder;
        LiveData<Pair<TvProgram, TvProgram>> liveData =
                this.liveProgramSource.invoke(Objects.requireNonNull(h.item));
        if (liveData != null) {
            liveData.removeObserver(h);
        }
        // Clearing the item marks the holder as unbound until the next bindItem.
        h.item = null;
    }

    private static final int CHANNEL_ITEM_TYPE = 1;

}
