/*
 * Chooses the row presenter for sport collection rows, either by view type id or by item and an
 * int argument, and returns the competition presenter as the default. The competition presenter is
 * always built from competitionRowHeaderPresenter. The caption presenter uses
 * captionRowHeaderPresenter when one is given; otherwise it is the same competition presenter.
 * Both accept only PositionedItem instances, so in findItemFor the int argument, not the item's
 * type, separates them.
 */
package rx;

import android.view.View;

import app.tv.navigation.NavigationStateListener;

import kotlin.jvm.internal.Intrinsics;

import app.sport3.AdapterHolder;
import app.sport3.PositionedItem;

import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowHeaderPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowWithHeaderPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.FallbackItemProvider;
import ru.syreno.tv.hd.presentation.base.presenter.SnippetPresenter;
import ru.syreno.tv.presentation.sport.adapter.SportCollectionRowsAdapter;

public final class SportRowPresenterSelector extends FallbackItemProvider {
    public final BaseHdGridRowWithHeaderPresenter<AdapterHolder> captionPresenter;
    public final BaseHdGridRowWithHeaderPresenter<AdapterHolder> competitionPresenter;
    public final SnippetPresenter<AdapterHolder> rowPresenter;

    public SportRowPresenterSelector(NavigationStateListener navigationStateListener, BaseHdGridRowHeaderPresenter<? extends AdapterHolder> captionRowHeaderPresenter, BaseHdGridRowHeaderPresenter<PositionedItem<?>> competitionRowHeaderPresenter) {
        CompetitionRowPresenter competitionRowPresenter = new CompetitionRowPresenter(navigationStateListener, competitionRowHeaderPresenter);
        this.competitionPresenter = competitionRowPresenter;
        BaseHdGridRowWithHeaderPresenter<AdapterHolder> baseHdGridRowWithHeaderPresenter = null;
        if (captionRowHeaderPresenter != null) {
            baseHdGridRowWithHeaderPresenter = new CompetitionRowPresenter(navigationStateListener, captionRowHeaderPresenter);
        }
        // With a null caption header presenter both fields point to one instance, so caption rows
        // get the competition presenter.
        this.captionPresenter = baseHdGridRowWithHeaderPresenter != null ? baseHdGridRowWithHeaderPresenter : competitionRowPresenter;
        this.rowPresenter = competitionRowPresenter;
    }

    @Override // ru.syreno.tv.hd.presentation.base.presenter.FallbackItemProvider
    public Object getDefaultItem() {
        // The default is the competition presenter, whichever header the caption presenter uses.
        return this.rowPresenter;
    }

    @Override // ru.syreno.tv.hd.presentation.base.presenter.FallbackItemProvider
    public Object findItemFor(Object obj, int i) {
        // Example: a PositionedItem with 0 gets the caption presenter and with 3 gets the
        // competition presenter; any other item gets null.
        if (i == 0) {
            BaseHdGridRowWithHeaderPresenter<AdapterHolder> baseHdGridRowWithHeaderPresenter = this.captionPresenter;
            if (baseHdGridRowWithHeaderPresenter.matches(obj)) {
                return baseHdGridRowWithHeaderPresenter;
            }
            return null;
        }
        BaseHdGridRowWithHeaderPresenter<AdapterHolder> baseHdGridRowWithHeaderPresenter2 = this.competitionPresenter;
        if (baseHdGridRowWithHeaderPresenter2.matches(obj)) {
            return baseHdGridRowWithHeaderPresenter2;
        }
        return null;
    }

    @Override // ru.syreno.tv.hd.presentation.base.presenter.FallbackItemProvider
    public Object findItem(int i) {
        // An id found in the collection that wj.a_2.F builds from the PROMO_PAGE and
        // COLLECTION_ROW ids selects the competition presenter. CAPTION_ROW selects the caption
        // presenter, and any other id gives null.
        if (wj.a_2.F(new Integer[]{Integer.valueOf(SportCollectionRowsAdapter.ViewType.PROMO_PAGE.getId()), Integer.valueOf(SportCollectionRowsAdapter.ViewType.COLLECTION_ROW.getId())}).contains(Integer.valueOf(i))) {
            return this.competitionPresenter;
        }
        if (i == SportCollectionRowsAdapter.ViewType.CAPTION_ROW.getId()) {
            return this.captionPresenter;
        }
        return null;
    }

    /**
     * Row presenter that builds plain row holders around its header presenter and accepts only
     * PositionedItem items.
     */
    public static final class CompetitionRowPresenter extends BaseHdGridRowWithHeaderPresenter<AdapterHolder> {
        public CompetitionRowPresenter(NavigationStateListener navigationStateListener, BaseHdGridRowHeaderPresenter<? extends AdapterHolder> headerPresenter) {
            // The cast only narrows the wildcard so that the base gets the exact AdapterHolder
            // type.
            super(navigationStateListener, (BaseHdGridRowHeaderPresenter<AdapterHolder>) headerPresenter);
        }

        @Override // ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowWithHeaderPresenter
        public BaseHdGridRowWithHeaderPresenter.ViewHolder<AdapterHolder> createHolder(View view, boolean playedAnimationBeforeBind, BaseHdGridRowHeaderPresenter<AdapterHolder> headerPresenter) {
            Intrinsics.checkNotNullParameter(headerPresenter, "headerPresenter");
            // The holder receives the view, the animation flag and the header presenter unchanged.
            return new BaseHdGridRowWithHeaderPresenter.ViewHolder<>(view, playedAnimationBeforeBind, headerPresenter);
        }

        @Override // ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowWithHeaderPresenter
        public boolean matches(Object item) {
            // A null item throws here instead of simply not matching.
            Intrinsics.checkNotNullParameter(item, "item");
            return item instanceof PositionedItem;
        }
    }
}
