package app.sport3;

import java.util.Arrays;

import app.presentation.adapter.CompositeAdapter;
import ru.syreno.data.model.sport.SportItem;
import ru.syreno.tv.hd.presentation.base.presenter.Presenter;

public final class SportAdapter extends CompositeAdapter {
    public SportAdapter(Presenter<? extends Object> presenter, Presenter<? extends Object>... presenters) {
        // The varargs array is copied, so later edits to the caller's array do not reach the
        // adapter.
        super(presenter, Arrays.copyOf(presenters, presenters.length));
        // Calls the superclass directly because the override below ignores every call.
        super.setHasStableIds(true);
    }

    // Sport items are identified by the hash of their id; anything else by its own hash.
    @Override
    public long getStableId(Object item) {
        Long stableId = null;
        SportItem sportItem = item instanceof SportItem ? (SportItem) item : null;
        if (sportItem != null) {
            String id = sportItem.getId();
            // The 32-bit String hash is widened to long; items without an id fall back to their
            // own hash.
            stableId = id == null ? null : Long.valueOf((long) id.hashCode());
        }
        return stableId == null ? (long) item.hashCode() : stableId.longValue();
    }

    // Stable ids are switched on in the constructor and cannot be changed afterwards.
    @Override
    public void setHasStableIds(boolean hasStableIds) {
    }
}
