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

import common.NoResult;

import content.ContentItem;

import delegates.ObservedProperty;
import delegates.PropertyDelegate;

import functions.Callback;

import java.util.List;

import kotlin.collections.EmptyList;

import reflect.props.MutableProperties;

import reflection.PropertyInfo;

import ru.syreno.zeasn.tv.R;

import runtime.Checks;

import themes.ThemeStyles;

public final class RadioStationAdapter extends RecyclerView.Adapter<IxveRioStationViewHolder> {
    public static final PropertyInfo[] properties;
    public final Callback<Integer, NoResult> onItemClick;
    public final PropertyDelegate selectedProperty;
    public final PropertyDelegate itemsProperty;

    static {
        // Metadata for the two delegates: index 0 is "selected", index 1 is "items", matching the
        // lookups in getSelected and getItems.
        properties = new PropertyInfo[]{MutableProperties.property(RadioStationAdapter.class, "selected", "getSelected()I", 0), MutableProperties.property(RadioStationAdapter.class, "items", "getItems()Ljava/util/List;", 0)};
    }

    public RadioStationAdapter(Callback<? super Integer, NoResult> onItemClick) {
        this.onItemClick = (Callback<Integer, NoResult>) onItemClick;

        // Selection starts at -1, meaning no row. After a change, the old row is redrawn if it is
        // in range. The new row is redrawn only if it differs and is in range, so reselecting the
        // same row refreshes it once.
        this.selectedProperty = new ObservedProperty(-1) {
            @Override
            public void afterChange(PropertyInfo property, Object oldValue, Object newValue) {
                Checks.checkNotNullParameter(property, "property");
                int newPosition = ((Number) newValue).intValue();
                int oldPosition = ((Number) oldValue).intValue();
                if (oldPosition >= 0 && oldPosition < RadioStationAdapter.this.getItems().size()) {
                    RadioStationAdapter.this.notifyItemChanged(oldPosition);
                }
                if (oldPosition != newPosition && newPosition >= 0 && newPosition < RadioStationAdapter.this.getItems().size()) {
                    RadioStationAdapter.this.notifyItemChanged(newPosition);
                }
            }
        };
        // Assigning a list equal to the current one triggers no redraw. Any other list rebinds
        // every row, since there is no per-item diff.
        this.itemsProperty = new ObservedProperty(EmptyList.INSTANCE) {
            @Override
            public void afterChange(PropertyInfo property, Object oldValue, Object newValue) {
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
        holder.getTitleView().setText(radio.getTitle());
        holder.getTitleView().setOnClickListener(new o_2(holder, position));
        // Only the row whose position equals the selection is activated, and -1 matches no row.
        boolean selected = position == this.getSelected();
        holder.getTitleView().setActivated(selected);
    }

    @Override
    public IxveRioStationViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        Checks.checkNotNullParameter(viewGroup, "container");
        Object companion = IxveRioStationViewHolder.Companion;
        MusicUiTheme theme = MusicUiTheme.DARK;
        Context themedContext;
        if (theme == null) {
            themedContext = null;
        } else {
            // Rows are inflated through a context wrapped in the dark theme's style, so they take
            // its attributes regardless of the host's theme.
            int style = ThemeStyles.styleResOf(theme);
            themedContext = new ContextThemeWrapper(viewGroup.getContext(), style);
        }
        View view = LayoutInflater.from((themedContext == null) ? viewGroup.getContext() : themedContext)
                .inflate(R.layout.music_sdk_helper_view_radio_station_item, viewGroup, false);
        Checks.checkNotNullExpressionValue(view, "from(context).inflate(la\u2026utId, this, attachToRoot)");
        return new IxveRioStationViewHolder(view, this.onItemClick);
    }
}
