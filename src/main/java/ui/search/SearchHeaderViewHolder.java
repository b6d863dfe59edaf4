/*
 * RecyclerView holder for a search header whose cover follows a player while the holder is bound.
 * bind connects the header to a cover binder, registers the binder's listener on the player and
 * shows the current playable's cover. unbind removes that listener, hands the header's frame sink
 * to the shared image loader, clears the cover image and the click handler, and drops the header.
 */
package ui.search;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.music.sdk.api.media.data.playable.Playable;
import com.yandex.music.sdk.api.playercontrol.player.Player;
import com.yandex.music.sdk.helper.MusicSdkUiImpl;
import com.yandex.music.sdk.helper.ui.searchapp.views.header.SearchHeaderView;

import kotlin.jvm.internal.Intrinsics;

import video.FrameSink;

import header.HeaderClickHandler;
import header.HeaderCommonView;
import header.PlayerCoverBinder;

public final class SearchHeaderViewHolder extends RecyclerView.ViewHolder {
    public final HeaderCommonView headerView;
    /**
     * One binder per holder, reused across every bind and unbind cycle.
     */
    public final PlayerCoverBinder state = new PlayerCoverBinder();

    public SearchHeaderViewHolder(Context context) {
        super(new SearchHeaderView(context, null, 0));
        this.headerView = ((SearchHeaderView) this.itemView).getHeaderView();
    }

    public final void bind(Player player) {
        Intrinsics.checkNotNullParameter(player, "player");
        PlayerCoverBinder binder = this.state;
        HeaderCommonView view = this.headerView;
        view.clickListener = new HeaderClickHandler();
        binder.header = view;
        player.addListener(binder.playerListener);
        Playable playable = player.getPlayable();
        if (playable != null) {
            // updateCover runs before binder.player is assigned, so during it the binder still
            // holds the previous player or null; a null playable leaves the image untouched.
            binder.updateCover(playable);
        }
        binder.player = player;
    }

    /**
     * Calls should alternate with bind, because the listener is removed only from the player
     * stored by the last bind.
     */
    public final void unbind() {
        PlayerCoverBinder binder = this.state;
        Player boundPlayer = binder.player;
        if (boundPlayer != null) {
            boundPlayer.removeListener(binder.playerListener);
        }
        binder.player = null;
        HeaderCommonView view = binder.header;
        if (view != null) {
            FrameSink target = view.imageLoader;
            if (target != null) {
                MusicSdkUiImpl.INSTANCE.getImageLoader().onSinkReady(target);
            }
        }
        HeaderCommonView coverHolder = binder.header;
        // Each step rereads and checks binder.header, so unbind leaves the view alone when bind
        // never ran.
        if (coverHolder != null) {
            ImageView coverView = coverHolder.imageView;
            if (coverView != null) {
                coverView.setImageDrawable(null);
            }
        }
        HeaderCommonView clickHolder = binder.header;
        if (clickHolder != null) {
            clickHolder.clickListener = null;
        }
        binder.header = null;
    }
}
