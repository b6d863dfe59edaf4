/*
 * An abstract base for row presenters. It inflates the layout from getLayoutId without attaching
 * it, and the subclass wraps it in a BaseRowViewHolder. If that holder exposes a horizontal row, a
 * scroll listener is attached once, when the holder is created. While the row has focus, that
 * listener reports the row's navigation state to the optional listener.
 */
package ru.syreno.tv.hd.presentation.base.presenter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.tv.navigation.NavigationStateListener;
import app.tv.rows.RowItem;
import app.tv.rows.RowViewHolder;
import app.tv.rows.ScrollUtilsKt;
import ru.syreno.domain.model.NavigationState;
import ru.syreno.tv.hd.presentation.base.view.rv.HdHorizontalRow;
import ru.syreno.tv.utils.UiUtilsKt;

public abstract class RowPresenter<R extends RowItem> implements SnippetPresenter<R> {

    public abstract static class BaseRowViewHolder<R extends RowItem> extends RowViewHolder<R> {

        public BaseRowViewHolder(@NonNull View view, boolean additionalActionEnabled) {
            super(view, additionalActionEnabled);
        }

        @Nullable
        @Override
        public abstract HdHorizontalRow getRow();
    }

    @Nullable
    public final NavigationStateListener navigationStateListener;

    public RowPresenter(@Nullable NavigationStateListener navigationStateListener) {
        this.navigationStateListener = navigationStateListener;
    }

    @Override
    public int getViewType() {
        // The view type is the layout id, so row presenters that share a layout share holders.
        return getLayoutId();
    }

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Creates ViewHolder for row.
     *
     * @param view - inflated View with getLayoutId() layout id
     * @param actionsMode - flag passed on to the row ViewHolder
     * @return - RowViewHolder instance to render row
     */
    public abstract BaseRowViewHolder<R> createRowViewHolder(@NonNull View view, boolean actionsMode);

    @Override
    public RowViewHolder<R> createViewHolder(@NonNull ViewGroup parent, int viewType, boolean additionalActionEnabled) {
        // The view is inflated with attach set to false; the RecyclerView adds holder views to
        // itself.
        BaseRowViewHolder<R> baseRowViewHolder = createRowViewHolder(
                UiUtilsKt.inflateLayout(parent, getLayoutId(), false),
                additionalActionEnabled
        );

        // A holder whose getRow returns null gets no scroll listener, so it never reports
        // navigation state.
        RecyclerView rowView = baseRowViewHolder.getRow();
        if (rowView != null) {
            // The listener is added here, not on bind, so each holder has exactly one listener
            // however often it is rebound.
            rowView.addOnScrollListener(
                    new RecyclerView.OnScrollListener() {

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                            // Scrolls while the row lacks focus do not report a state, so only the
                            // focused row drives navigation updates.
                            if (recyclerView.hasFocus()) {
                                NavigationState navigationState = ScrollUtilsKt.getNavigationState(recyclerView);
                                NavigationStateListener navigationStateListener = RowPresenter.this.navigationStateListener;
                                // With no listener, the state is computed and then dropped.
                                if (navigationStateListener != null) {
                                    navigationStateListener.onStateChanged(navigationState);
                                }
                            }
                        }
                    }
            );
        }
        return baseRowViewHolder;
    }
}
