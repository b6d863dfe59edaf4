/*
 * Chooses the presenter for each row of an episode list that mixes EST offers, SVOD offers and
 * episodes. findItemFor picks a presenter from the item's type and, for episodes, from their
 * availability. findItem maps back from a layout resource id to the presenter that uses it.
 */
package episodes;

import app.content.Offer2;

import ru.syreno.tv.hd.presentation.base.presenter.PlaceholderItemProvider;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.tv.hd.presentation.episodes.presenter.HdEpisodeEstOfferSnippetPresenter;
import ru.syreno.tv.hd.presentation.episodes.presenter.HdEpisodeSvodOfferSnippetPresenter;

public final class EpisodePresenterSelector<D extends BaseHdSnippetDecorator> extends PlaceholderItemProvider {
    public final EpisodeEnabledPresenter<D> enabledPresenter;
    public final DisabledEpisodePresenter<D> disabledPresenter;
    public final HdEpisodeEstOfferSnippetPresenter<D> estOfferPresenter;
    public final HdEpisodeSvodOfferSnippetPresenter<D> svodOfferPresenter;

    public EpisodePresenterSelector(EpisodeEnabledPresenter<D> enabledPresenter, DisabledEpisodePresenter<D> disabledPresenter, HdEpisodeEstOfferSnippetPresenter<D> estOfferPresenter, HdEpisodeSvodOfferSnippetPresenter<D> svodOfferPresenter) {
        this.enabledPresenter = enabledPresenter;
        this.disabledPresenter = disabledPresenter;
        this.estOfferPresenter = estOfferPresenter;
        this.svodOfferPresenter = svodOfferPresenter;
    }

    @Override
    public Object findItem(int at) {
        // Checks run in a fixed order, so if two presenters shared a layout id the earlier one
        // would be returned; an id matching none gives null.
        if (at == this.enabledPresenter.getLayoutRes()) {
            return this.enabledPresenter;
        }
        if (at == this.disabledPresenter.getLayoutRes()) {
            return this.disabledPresenter;
        }
        if (at == this.estOfferPresenter.getLayoutRes()) {
            return this.estOfferPresenter;
        }
        if (at == this.svodOfferPresenter.getLayoutRes()) {
            return this.svodOfferPresenter;
        }
        return null;
    }

    @Override
    public Object findItemFor(Object item, int index) {
        // Offers are checked before episodes, and an item of none of the three types, null
        // included, gets null.
        if (item instanceof Offer2.EstOffer) {
            return this.estOfferPresenter;
        }
        if (item instanceof Offer2.SvodOffer) {
            return this.svodOfferPresenter;
        }
        if (item instanceof Offer2.Episode2) {
            // Example: an episode whose availabilityStatus.isAvailable is false goes to
            // disabledPresenter, whose bind then shows the release date, the pending text or the
            // disabled icon.
            return ((Offer2.Episode2) item).availabilityStatus.isAvailable ? this.enabledPresenter : this.disabledPresenter;
        }
        return null;
    }
}
