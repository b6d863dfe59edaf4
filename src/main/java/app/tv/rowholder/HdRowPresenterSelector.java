/*
 * Picks presenters for row items, with one RowWithHeaderPresenter instance serving both as the row
 * presenter and as the default grid presenter. A lookup by view type returns it only for types 1,
 * 2 and 3, and a lookup by item returns it only when it matches the item; otherwise both return
 * null.
 */
package app.tv.rowholder;

import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowWithHeaderPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.FallbackItemProvider;
import ru.syreno.tv.hd.presentation.base.presenter.Presenter2;
import ru.syreno.tv.hd.presentation.base.presenter.SnippetPresenter;

public final class HdRowPresenterSelector extends FallbackItemProvider {

    public final BaseHdGridRowWithHeaderPresenter<HdRowItem> rowPresenter;
    public final SnippetPresenter<HdRowItem> gridPresenter;

    public HdRowPresenterSelector() {
        RowWithHeaderPresenter rowWithHeaderPresenter = new RowWithHeaderPresenter();
        this.rowPresenter = rowWithHeaderPresenter;
        // Both fields point to one instance, so any state the presenter keeps is shared between
        // the two roles.
        this.gridPresenter = rowWithHeaderPresenter;
    }

    // Only view types 1, 2 and 3 are handled by the row presenter
    @Override
    public Object findItem(int viewType) {
        BaseHdGridRowWithHeaderPresenter<HdRowItem> presenter = this.rowPresenter;
        // For example, viewType 2 returns the row presenter, while 0 or 4 returns null.
        if (!wj.a_2.F(new Integer[] { 1, 2, 3 }).contains(Integer.valueOf(viewType))) {
            presenter = null;
        }
        return presenter;
    }

    @Override
    public Object findItemFor(Object obj, int row) {
        Presenter2 presenter = this.rowPresenter;
        // The row presenter matches any HdRowItem, so other items get null and a null item throws
        // in its Kotlin null check. The row argument is not used.
        if (!presenter.matches(obj)) {
            presenter = null;
        }
        return presenter;
    }

    @Override
    public Object getDefaultItem() {
        return this.gridPresenter;
    }

}
