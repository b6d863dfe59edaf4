/*
 * Adapts a mixed list of profiles, subprofiles and two marker items to view holders.
 * resolveViewType maps each item to a type code from 1 to 4, and createViewHolder maps the same
 * code back to a holder. Every holder gets the shared select, click and focus callbacks.
 */
package tv.select;

import android.view.View;

import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;

import app.presentation.adapter.BasePresenterViewHolder;
import app.presentation.adapter.HdProfileItemAdapter;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.user.UserSubprofile;
import ru.syreno.tv.hd.presentation.child.select.ViewHolder;

import user.UserProfile2;

public final class SelectAdapter extends HdProfileItemAdapter {
    public final Function2<Object, Boolean, Unit> onItemSelected;
    public final Function1<Object, Unit> onItemClick;
    public final Function1<Object, Unit> onItemFocus;
    public final Function0<Boolean> selectableProvider;
    public final Function0<Unit> onDismiss;

    public SelectAdapter(
            Function2<Object, ? super Boolean, Unit> onItemSelected,
            Function1<Object, Unit> onItemClick,
            Function1<Object, Unit> onItemFocus,
            Function0<Boolean> selectableProvider,
            Function0<Unit> onDismiss
    ) {
        this.onItemSelected = (Function2<Object, Boolean, Unit>) onItemSelected;
        this.onItemClick = onItemClick;
        this.onItemFocus = onItemFocus;
        this.selectableProvider = selectableProvider;
        this.onDismiss = onDismiss;
    }

    @Override
    public Integer resolveViewType(Object data, int position) {
        // The checks run in order and the first match wins; an item that is none of the four gets
        // null.
        if (data instanceof UserProfile2) {
            return 1;
        }
        if (data instanceof UserSubprofile) {
            return 2;
        }
        // Markers are matched with equals against their shared instances, not by type.
        if (Intrinsics.areEqual(data, AddProfileMarker.instance)) {
            return 3;
        }
        if (Intrinsics.areEqual(data, ItemKeyMarker.instance)) {
            return 4;
        }
        return null;
    }

    @Override
    public BasePresenterViewHolder<?> createViewHolder(View view, int viewType) {
        if (viewType == 1) {
            return new ViewHolder.ProfileViewHolder(view, onItemSelected, onItemClick, onItemFocus);
        } else if (viewType == 2) {
            // Only subprofile holders also get the selectable check and the dismiss callback.
            return new ViewHolder.SubprofileViewHolder(view, onItemSelected, onItemClick, onItemFocus,
                    selectableProvider, onDismiss);
        } else if (viewType == 3) {
            return new ViewHolder.AddProfileViewHolder(view, onItemSelected, onItemClick, onItemFocus);
        } else if (viewType == 4) {
            // Type 4 comes from ItemKeyMarker and builds the promo holder, not a second
            // add-profile holder.
            return new ViewHolder.AddProfilePromoViewHolder(view, onItemSelected, onItemClick, onItemFocus);
        }

        // Codes outside 1 to 4 give null, matching the null type given to unknown items.
        return null;
    }
}
