/*
 * Drives CompositeAdapter by hand, as a RecyclerView would. It picks a presenter by asking each
 * whether it matches the item, creates holders by view type, binds items, and moves each
 * LifecycleItemViewHolder's lifecycle on attach, detach and recycle. A test presenter for strings
 * with view type 7 is registered, and any other item falls through to DummySnippetPresenter. The
 * one test walks a holder through bind, detach, reattach and recycle, then checks the fallback for
 * an Integer.
 */
package app.presentation.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ru.syreno.tv.hd.presentation.base.presenter.DummySnippetPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.LifecycleItemViewHolder;
import ru.syreno.tv.hd.presentation.base.presenter.Presenter;

/** Rows render their items through a CompositeAdapter: one presenter per kind of item, and each holder's lifecycle follows bind and detach. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CompositeAdapterTest {

    /** Shows strings as text; the holders of the rows' own presenters are made the same way. */
    static final class TextPresenter implements Presenter<String> {
        @Override
        public boolean matches(Object item) {
            // Only String items match, so the Integer 42 used later finds no presenter here.
            return item instanceof String;
        }

        @Override
        public int getViewType() {
            // The adapter returns this value from getViewType for matching items and gets it back
            // in createViewHolder.
            return 7;
        }

        @Override
        public LifecycleItemViewHolder<String> createViewHolder(ViewGroup parent) {
            // The holder wraps a plain TextView as its itemView, which bindViewHolder casts back
            // to set the text.
            return new LifecycleItemViewHolder<String>(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void bindViewHolder(LifecycleItemViewHolder<String> holder, String item) {
            // holder.bind stores the item; after the adapter's bindItem the holder is RESUMED, as
            // the test asserts.
            holder.bind(item);
            ((TextView) holder.itemView).setText(item);
        }

        @Override
        public void unbindViewHolder(LifecycleItemViewHolder<String> holder) {
            // This is reached from onViewRecycled, which is why the item is null after recycling.
            holder.unbind();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anItemIsBoundResumedStoppedOnDetachResumedOnReattachAndDestroyedOnRecycleAndAnUnknownItemGetsTheDummySnippet() {
        CompositeAdapter adapter = new CompositeAdapter(new TextPresenter());
        ViewGroup parent = new FrameLayout(RuntimeEnvironment.getApplication());

        assertEquals(7, adapter.getViewType("film", 0));
        LifecycleItemViewHolder<String> holder = (LifecycleItemViewHolder<String>) adapter.createViewHolder(parent, 7);
        // The cast matches the adapter's parameter type; 0 is the item's position.
        adapter.bindItem((RecyclerView.ViewHolder) holder, "film", 0);
        assertEquals("film", ((TextView) holder.itemView).getText().toString());
        assertEquals(Lifecycle.State.RESUMED, holder.getLifecycle().getCurrentState());

        // Detaching drops the lifecycle to CREATED, and reattaching brings it back to RESUMED
        // without a new bind.
        adapter.onViewDetachedFromWindow(holder);
        assertEquals(Lifecycle.State.CREATED, holder.getLifecycle().getCurrentState());
        adapter.onViewAttachedToWindow(holder);
        assertEquals(Lifecycle.State.RESUMED, holder.getLifecycle().getCurrentState());
        adapter.onViewDetachedFromWindow(holder);
        // Recycling after a detach ends in DESTROYED and clears the item through the presenter's
        // unbindViewHolder.
        adapter.onViewRecycled(holder);
        assertEquals(Lifecycle.State.DESTROYED, holder.getLifecycle().getCurrentState());
        assertNull(holder.item);

        // 42 is an Integer at position 1, and TextPresenter does not match it, so the adapter
        // answers with the dummy presenter's view type and builds that presenter's holder.
        assertEquals(DummySnippetPresenter.INSTANCE.getViewType(), adapter.getViewType(42, 1));
        RecyclerView.ViewHolder dummy = adapter.createViewHolder(parent, DummySnippetPresenter.INSTANCE.getViewType());
        assertTrue(dummy instanceof DummySnippetPresenter.DummySnippetViewHolder);
    }
}
