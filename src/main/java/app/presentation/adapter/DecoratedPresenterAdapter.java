/*
 * A row adapter that gets its presenters from a selector or an item resolver and may share a
 * recycled view pool. It adds an optional item decoration to the row view of each holder it
 * creates. The decoration is added in onCreateViewHolder, so it is applied once per created holder
 * rather than on every bind.
 */
package app.presentation.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.SpreadBuilder;
import kotlin.jvm.internal.Intrinsics;

import app.tv.rows.RowAdapter;
import app.tv.rows.RowItem;
import app.tv.rows.RowViewHolder;

import ru.syreno.tv.hd.presentation.base.presenter.FallbackItemProvider;
import ru.syreno.tv.hd.presentation.base.presenter.HdGridPresenterSelector;
import ru.syreno.tv.hd.presentation.base.presenter.HdHorizontalPresenterSelector;
import ru.syreno.tv.hd.presentation.base.presenter.ItemResolver;
import ru.syreno.tv.hd.presentation.base.presenter.SnippetPresenter;

public class DecoratedPresenterAdapter<R extends RowItem> extends RowAdapter<R> {

    /**
     * Null means no decoration is added; the constructor masks can force it to null.
     */
    public final RecyclerView.ItemDecoration itemDecoration;

    public DecoratedPresenterAdapter(RecyclerView.RecycledViewPool pool, RecyclerView.ItemDecoration decoration, SnippetPresenter<?> mainPresenter, SnippetPresenter<?>[] presenters, int mask) {
        // Bit 1 of the mask means the pool argument was left out, bit 2 the decoration.
        super(itemProvider(mainPresenter, presenters), (mask & 1) != 0 ? null : pool);
        this.itemDecoration = (mask & 2) != 0 ? null : decoration;
    }

    /**
     * A lone main presenter gives a horizontal selector. Extra presenters give a grid selector
     * over the main presenter followed by the extras, so a main presenter plus two extras yields
     * [main, p1, p2].
     */
    private static FallbackItemProvider itemProvider(SnippetPresenter<?> mainPresenter, SnippetPresenter<?>[] presenters) {
        Intrinsics.checkNotNullParameter(mainPresenter, "mainPresenter");
        Intrinsics.checkNotNullParameter(presenters, "presenters");
        FallbackItemProvider itemProvider;
        if (presenters.length == 0) {
            itemProvider = new HdHorizontalPresenterSelector((SnippetPresenter) mainPresenter);
        } else {
            SpreadBuilder builder = new SpreadBuilder(2);
            builder.add(mainPresenter);
            builder.addSpread(presenters);
            SnippetPresenter<?>[] snippetPresenterArr = new SnippetPresenter[builder.size()];
            SnippetPresenter<?>[] allPresenters = (SnippetPresenter<?>[]) builder.toArray(snippetPresenterArr);
            itemProvider = new HdGridPresenterSelector((SnippetPresenter[]) allPresenters);
        }
        return itemProvider;
    }

    @Override
    public RowViewHolder<R> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RowViewHolder<R> holder = super.onCreateViewHolder(parent, viewType);
        RecyclerView.ItemDecoration decoration = this.itemDecoration;
        if (decoration != null) {
            // A holder without a row view gets no decoration.
            RecyclerView row = holder.getRow();
            if (row != null) {
                row.addItemDecoration(decoration);
            }
        }
        return holder;
    }

    public DecoratedPresenterAdapter(ItemResolver itemResolver) {
        // Mask 6 sets bits 2 and 4, so both the decoration and the pool end up null.
        this(itemResolver, null, null, 6);
    }

    public DecoratedPresenterAdapter(ItemResolver itemResolver, RecyclerView.ItemDecoration decoration, RecyclerView.RecycledViewPool pool, int mask) {
        // In this constructor bit 4 marks the pool as left out and bit 2 the decoration.
        super(itemResolver, (mask & 4) != 0 ? null : pool);
        this.itemDecoration = (mask & 2) != 0 ? null : decoration;
    }
}
