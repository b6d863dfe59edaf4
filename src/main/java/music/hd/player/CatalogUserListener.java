/*
 * Reacts to user changes on the music catalog screen. It records the user in catalog stats. For a
 * logged-in user it then either reports a paywall show and posts Loading, or reports a catalog
 * show and loads the catalog.
 */
package music.hd.player;

import logging.Logger;

import app.state2.StateLiveDataHelper;

import music.user.User2;
import music.user.UserObserver;

import ru.syreno.domain.viewmodel.music.HdMusicCatalogViewModel;

public final class CatalogUserListener implements UserObserver {

    public final HdMusicCatalogViewModel viewModel;

    public CatalogUserListener(HdMusicCatalogViewModel catalogViewModel) {
        this.viewModel = catalogViewModel;
    }

    @Override
    public void onUserMetaChanged(User2 user) {
        UserObserver.DefaultImpls.onUserMetaChanged(this, user);
    }

    @Override
    public void onUserChanged(User2 changedUser) {
        Logger.instance.log("onUserChanged " + changedUser);
        // Stored before the login check, so a null or logged-out user still replaces the previous
        // auth info.
        this.viewModel.musicCatalogStat.authInfo = changedUser;
        boolean isAuthenticated = changedUser != null && changedUser.isLoggedIn;
        if (!isAuthenticated) {
            return;
        }
        // Without a subscription the catalog is never loaded here; only the Loading state is
        // posted.
        if (!changedUser.hasSubscription) {
            AnalyticsHelper.logAction("action", "show", this.viewModel.musicPayWallStat.reporter);
            StateLiveDataHelper.postContent(this.viewModel.catalogState, HdMusicCatalogViewModel.ViewState.Loading.INSTANCE);
        } else {
            AnalyticsHelper.logAction("action", "show_catalog", this.viewModel.musicCatalogStat.selectChannel());
            this.viewModel.loadCatalog(false);
        }
    }
}
