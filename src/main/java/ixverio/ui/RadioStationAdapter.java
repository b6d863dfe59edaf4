/*
 * Binds a list of ContentItem entries as station rows in a RecyclerView and tracks one selected
 * row. The items list and the selected index live in Kotlin observable delegates, keyed by the
 * static properties array. Their change hooks send the RecyclerView notifications, so callers only
 * assign values. Each row is inflated under a dark music theme, shows the item title, and is
 * activated when its position equals the selected index; every view holder receives the click
 * callback.
 */
package ixverio.ui;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.o_2;
import com.yandex.music.sdk.helper.api.ui.MusicUiTheme;
import com.yandex.music.sdk.helper.ui.navigator.ixverio.IxveRioStationViewHolder;

import content.ContentItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import java.util.List;

import kotlin.collections.EmptyList;

import reflect.props.MutablePropertiesKt;

import ru.syreno.zeasn.tv.R;

import runtime.Checks;

import app.ui.player.ThemeExtKt;

public final class RadioStationAdapter extends RecyclerView.Adapter<IxveRioStationViewHolder> {
    /**
     * Delegate keys: index 0 is the selected index and index 1 the items list; each getter and
     * setter must pass the matching entry.
     */
    public static final KProperty[] properties;
    public final Function1<Integer, Unit> onItemClick;
    public final ReadWriteProperty selectedProperty;
    public final ReadWriteProperty itemsProperty;

    static {
        properties = new KProperty[]{MutablePropertiesKt.mutableProperty1(RadioStationAdapter.class, "selected", "getSelected()I", 0), MutablePropertiesKt.mutableProperty1(RadioStationAdapter.class, "items", "getItems()Ljava/util/List;", 0)};
    }

    public RadioStationAdapter(Function1<? super Integer, Unit> onItemClick) {
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;

        // Starts at -1, meaning no row is selected. On change it rebinds the old row, then the new
        // row, skipping indexes outside the current list; moving from 2 to 5 in an eight-item list
        // rebinds rows 2 and 5, while moving from -1 to 3 rebinds only row 3.
        this.selectedProperty = new ObservableProperty(-1) {
            @Override
            public void afterChange(KProperty property, Object oldValue, Object newValue) {
                Checks.checkNotNullParameter(property, "property");
                int newPosition = ((Number) newValue).intValue();
                int oldPosition = ((Number) oldValue).intValue();
                if (oldPosition >= 0 && oldPosition < RadioStationAdapter.this.getItems().size()) {
                    RadioStationAdapter.this.notifyItemChanged(oldPosition);
                }
                // The inequality check keeps a reassignment of the same index from rebinding that
                // row twice.
                if (oldPosition != newPosition && newPosition >= 0 && newPosition < RadioStationAdapter.this.getItems().size()) {
                    RadioStationAdapter.this.notifyItemChanged(newPosition);
                }
            }
        };
        // Starts empty; a new list that differs from the old one per Checks.areEqual triggers a
        // full rebind, an equal list triggers none.
        this.itemsProperty = new ObservableProperty(EmptyList.INSTANCE) {
            @Override
            public void afterChange(KProperty property, Object oldValue, Object newValue) {
                Checks.checkNotNullParameter(property, "property");
                List newItems = (List) newValue;
                if (!Checks.areEqual((List) oldValue, newItems)) {
                    RadioStationAdapter.this.notifyDataSetChanged();
                }
            }
        };
    }

    public final int getSelected() {
        return ((Number) this.selectedProperty.getValue(this, RadioStationAdapter.properties[0])).intValue();
    }

    public final void setSelected(int selected) {
        this.selectedProperty.setValue(this, RadioStationAdapter.properties[0], selected);
    }

    public final List<ContentItem> getItems() {
        return (List) this.itemsProperty.getValue(this, RadioStationAdapter.properties[1]);
    }

    @Override
    public int getItemCount() {
        return this.getItems().size();
    }

    @Override
    public void onBindViewHolder(final IxveRioStationViewHolder holder, final int position) {
        Checks.checkNotNullParameter(holder, "holder");
        ContentItem radio = this.getItems().get(position);
        Checks.checkNotNullParameter(radio, "radio");
        holder.getStationName().setText(radio.getTitle());
        holder.getStationName().setOnClickListener(new o_2(holder, position));
        // Activated state is what marks the selected row, so it is set on every bind because a
        // recycled holder may carry it over from another position.
        boolean selected = position == this.getSelected();
        holder.getStationName().setActivated(selected);
    }

    @Override
    public IxveRioStationViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        Checks.checkNotNullParameter(viewGroup, "container");
        Object companion = IxveRioStationViewHolder.Companion;
        // The theme is fixed to dark, so the ContextThemeWrapper branch is the one taken.
        MusicUiTheme theme = MusicUiTheme.DARK;
        Context themedContext;
        if (theme == null) {
            themedContext = null;
        } else {
            int style = ThemeExtKt.getThemeStyleRes(theme);
            themedContext = new ContextThemeWrapper(viewGroup.getContext(), style);
        }
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from((themedContext == null) ? viewGroup.getContext() : themedContext)
                .inflate(R.layout.music_sdk_helper_view_radio_station_item, viewGroup, false);
        Checks.checkNotNullExpressionValue(view, "from(context).inflate(la\u2026utId, this, attachToRoot)");
        return new IxveRioStationViewHolder(view, this.onItemClick);
    }
}
