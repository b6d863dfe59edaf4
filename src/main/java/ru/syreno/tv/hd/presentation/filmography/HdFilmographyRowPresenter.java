/*
 * Row presenter for the filmography list. It is built with a GridRowHeaderPresenter as its header,
 * claims only HdFilmographyRow items and creates the base class's ViewHolder for each row view.
 */
package ru.syreno.tv.hd.presentation.filmography;

import android.view.View;

import androidx.annotation.NonNull;

import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowHeaderPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowWithHeaderPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.GridRowHeaderPresenter;

public final class HdFilmographyRowPresenter extends BaseHdGridRowWithHeaderPresenter<DeprecatedHdFilmographyFragment.HdFilmographyRow> {

    public HdFilmographyRowPresenter() {
        // The header presenter is passed as a raw BaseHdGridRowHeaderPresenter to fit the base
        // constructor; the first argument is null.
        super(null, (BaseHdGridRowHeaderPresenter) new GridRowHeaderPresenter());
    }

    @Override
    public boolean matches(@NonNull Object item) {
        // Any other item type is left for other presenters to match.
        return item instanceof DeprecatedHdFilmographyFragment.HdFilmographyRow;
    }

    @NonNull
    @Override
    public ViewHolder<DeprecatedHdFilmographyFragment.HdFilmographyRow> createHolder(
            @NonNull View view,
            boolean userEventsEnabled,
            @NonNull BaseHdGridRowHeaderPresenter<DeprecatedHdFilmographyFragment.HdFilmographyRow> headerPresenter
    ) {
        // userEventsEnabled and the header presenter pass to the holder unchanged.
        return new ViewHolder<>(view, userEventsEnabled, headerPresenter);
    }
}
