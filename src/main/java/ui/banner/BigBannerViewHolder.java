/*
 * Holds a BigBannerView and its own presenter for a RecyclerView. bind links the view, the user
 * API, the actions and the shared banner listener, then shows the banner. unbind removes those
 * links so a recycled view stops reacting to banner changes. Bind and unbind should alternate,
 * because each bind adds the listener to the shared list again.
 */
package ui.banner;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.music.sdk.helper.MusicSdkUiImpl;
import com.yandex.music.sdk.helper.ui.views.banner.BigBannerPresenter;
import com.yandex.music.sdk.helper.ui.views.banner.BigBannerView;

import music.user.MusicUserApi;

public final class BigBannerViewHolder extends RecyclerView.ViewHolder {

    public final BigBannerView bannerView;
    public final BigBannerPresenter presenter;

    public BigBannerViewHolder(Context context, Integer offset) {
        super(new BigBannerView(context, null, 0));

        bannerView = (BigBannerView) itemView;
        // Null leaves the view's default offset in place.
        if (offset != null) {
            bannerView.setInternalOffset(offset.intValue());
        }
        presenter = new BigBannerPresenter(context);
    }

    public final void bind(MusicUserApi userControl) {
        presenter.setBannerView(bannerView);
        presenter.setPlayerState(userControl);
        bannerView.setActions(new BigBannerActions(presenter, userControl));
        // The listener is registered before showBanner, so banner changes that happen after the
        // first display also reach this presenter.
        MusicSdkUiImpl.INSTANCE.userState.listeners.add(presenter.getBannerListener());
        presenter.showBanner();
    }

    public final void unbind() {
        // The view is taken from the presenter, so its actions are cleared before the presenter
        // lets go of it.
        BigBannerView view = presenter.getBannerView();
        if (view != null) {
            view.setActions(null);
        }
        presenter.setBannerView(null);
        MusicSdkUiImpl.INSTANCE.userState.listeners.remove(presenter.getBannerListener());
        presenter.setPlayerState(null);
    }

}
