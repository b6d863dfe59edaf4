/*
 * Presents episodes that cannot be played as non-clickable snippets with a dedicated disabled
 * layout. The presenter builds DisabledEpisodeViewHolder instances, which look up their extra
 * views once. On each bind a holder hides the disclaimer and the optional views, then reveals
 * exactly one of them: the release day and month for a ReleasedOn status, the status text for
 * Pending, and the disabled icon for any other status.
 */
package episodes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import app.content.AvailabilityStatus2;
import app.content.Offer2;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.joda.time.format.DateTimeFormatter;

import ru.syreno.tv.hd.presentation.base.presenter.HdEpisodeSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.HdSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.tv.utils.FormatUtilsKt;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

public final class DisabledEpisodePresenter<D extends BaseHdSnippetDecorator> extends HdEpisodeSnippetPresenter<D> {
    /**
     * EpisodePresenterSelector.findItem matches on this value, so it has to differ from the
     * layouts of the other episode presenters.
     */
    @LayoutRes
    public final int layoutRes = R.layout.hd_snippet_episode_disabled_content;

    // Disabled episodes are not clickable, so no click callback is passed on
    public DisabledEpisodePresenter(Function1<? super Context, ? extends D> decorate, Function3<? super Offer2.Episode2, ? super View, ? super Boolean, Unit> onItemFocus, Function1<? super Offer2.Episode2, Unit> onItemClick) {
        // The constructor takes the same three arguments as EpisodeEnabledPresenter, but unlike
        // that presenter it drops onItemClick here.
        super(decorate, onItemFocus, null);
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public HdSnippetPresenter.ViewHolder createViewHolder(BaseHdSnippetDecorator decoratorView) {
        // The holder returned here does the hiding and revealing of the disabled-state views.
        return new DisabledEpisodeViewHolder<>(decoratorView);
    }

    public static final class DisabledEpisodeViewHolder<D extends BaseHdSnippetDecorator> extends HdEpisodeSnippetPresenter.EpisodeSnippetViewHolder<D> {
        public final ImageView disabledIcon;
        public final TextView releaseDay;
        public final View releaseGroup;
        public final TextView releaseMonth;
        public final TextView statusText;

        /**
         * Views are looked up once per holder, and every later bind on this holder reuses them.
         */
        public DisabledEpisodeViewHolder(D decorator) {
            super(decorator);
            this.disabledIcon = (ImageView) decorator.findViewById(R.id.disabledIcon);
            this.statusText = (TextView) decorator.findViewById(R.id.statusText);
            this.releaseGroup = decorator.findViewById(R.id.releaseGroup);
            this.releaseDay = (TextView) decorator.findViewById(R.id.releaseDay);
            this.releaseMonth = (TextView) decorator.findViewById(R.id.releaseMonth);
        }

        @Override
        public void bind(Offer2.Episode2 item) {
            // super.bind runs first, so the visibility set below overrides anything the base bind
            // sets.
            super.bind(item);
            // View holders are reused, so all four optional views start hidden. Otherwise a view
            // shown for an earlier item would stay visible. the disclaimer is never shown for a disabled
            // episode.
            UiUtilsKt.setVisible(this.disclaimerView, false);
            UiUtilsKt.setVisible(this.releaseGroup, false);
            UiUtilsKt.setVisible(this.disabledIcon, false);
            UiUtilsKt.setVisible(this.statusText, false);
            AvailabilityStatus2 status = item.availabilityStatus;
            // Show the release date, a pending status or the disabled icon
            if (status instanceof AvailabilityStatus2.ReleasedOn) {
                UiUtilsKt.setVisible(this.releaseGroup, true);
                TextView view = this.releaseDay;
                AvailabilityStatus2.ReleasedOn releasedOn = (AvailabilityStatus2.ReleasedOn) status;
                // The day and month come from the same release date, formatted twice with the
                // shared day and month formats.
                view.setText(releasedOn.releaseDate.toString(FormatUtilsKt.getDAY_FORMAT()));
                this.releaseMonth.setText(releasedOn.releaseDate.toString(FormatUtilsKt.getMONTH_FORMAT()));
            } else if (Objects.equals(status, AvailabilityStatus2.Pending.INSTANCE)) {
                UiUtilsKt.setVisible(this.statusText, true);
            } else {
                UiUtilsKt.setVisible(this.disabledIcon, true);
            }
        }
    }
}
