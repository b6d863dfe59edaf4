/*
 * Serves two roles chosen by constructor, reusing the target and value fields for each. The pager
 * constructor sets variant 3 and stores a width, and a(int) then measures the height of one tab.
 * The view-model constructor stores an item index and a version, and accept then either forwards a
 * loaded image (variants 0 and 1) or writes purchase details into the header state (any other
 * variant). accept assumes target is an HdContentHeaderViewModel.
 */
package app.callbacks2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.alicekit.core.views.ViewPagerFixedSizeLayout;

import divtabs.TabsLayoutHolder;
import app.content.HdContentPurchaseDetails;
import header.HeaderState;
import app.error.ValueHolder;

import java.util.List;

import ru.syreno.domain.viewmodel.HdContentHeaderViewModel;

public final class HeaderTabCallback implements io.reactivex.functions.Consumer, com.yandex.alicekit.core.views.e_2.a_2 {

    /**
     * Fixed at 3 by the pager constructor; otherwise it is the version passed in, which selects
     * the accept branch.
     */
    public final int variant;
    /**
     * Either the pager or the HdContentHeaderViewModel, depending on the constructor used.
     */
    public final Object target;
    /**
     * The width in pixels for measuring, or the item index for accept.
     */
    public final int value;

    public HeaderTabCallback(com.yandex.alicekit.core.views.a_2 obj, int i) {
        this.variant = 3;
        this.target = obj;
        this.value = i;
    }

    // Measures the height of the tab at the given position for the stored width, -1 when the tabs have no data
    public int a(int i) {
        com.yandex.alicekit.core.views.a_2 pager = (com.yandex.alicekit.core.views.a_2) this.target;
        int width = this.value;
        com.yandex.div.core.view.tabs.a_2 tabs = (com.yandex.div.core.view.tabs.a_2) ((TabsLayoutHolder) pager.a).layout;
        int height;
        if (tabs.m == null) {
            height = -1;
        } else {
            ViewPagerFixedSizeLayout layout = tabs.e;
            // The collapsible bottom padding is added to every measured height, and it counts as 0
            // when there is no fixed-size layout.
            int collapsiblePadding = layout != null ? layout.getCollapsiblePaddingBottom() : 0;
            List list = tabs.m.c();
            if (i >= 0) {
                list.size();
            }
            // i must be a valid position in the list; List.get throws for an out-of-range index.
            com.yandex.div.core.view.tabs.a_2.g_2.a_3 tab = (com.yandex.div.core.view.tabs.a_2.g_2.a_3) list.get(i);
            // A fixed tab height, when present, is used as is and the view is not measured.
            Integer fixedHeight = tab.a();
            int contentHeight;
            if (fixedHeight != null) {
                contentHeight = fixedHeight;
            } else {
                // Bindings are cached in tabs.h by position; the first measurement creates one
                // with a new group and stores it, and later calls reuse that group.
                com.yandex.div.core.view.tabs.a_2.e_2 binding = (com.yandex.div.core.view.tabs.a_2.e_2) tabs.h.get(i);
                ViewGroup group;
                if (binding == null) {
                    group = (ViewGroup) tabs.a.a(tabs.i);
                    binding = tabs.new e_2(group, tab, i, null);
                    tabs.h.put(i, binding);
                } else {
                    group = binding.a;
                }
                binding.a();
                // forceLayout stops a cached measurement from being reused; width is EXACTLY the
                // stored value and height is UNSPECIFIED, giving the natural height.
                group.forceLayout();
                group.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                contentHeight = group.getMeasuredHeight();
            }
            // For example, a measured height of 300 with a padding of 24 returns 324.
            height = contentHeight + collapsiblePadding;
        }
        return height;
    }

    public HeaderTabCallback(HdContentHeaderViewModel viewModel, int index, int version) {
        this.variant = version;
        this.target = viewModel;
        this.value = index;
    }

    @Override
    public void accept(Object obj) {
        // Variants 0 and 1 behave the same way.
        switch (this.variant) {
            case 0: {
                HdContentHeaderViewModel viewModel = (HdContentHeaderViewModel) this.target;
                int index = this.value;
                ValueHolder result = (ValueHolder) obj;
                // The holder's value must be a Drawable.
                viewModel.onImageLoaded(index, (Drawable) result.value);
                return;
            }
            case 1: {
                HdContentHeaderViewModel viewModel = (HdContentHeaderViewModel) this.target;
                int index = this.value;
                ValueHolder result = (ValueHolder) obj;
                viewModel.onImageLoaded(index, (Drawable) result.value);
                return;
            }
            default: {
                HdContentHeaderViewModel viewModel = (HdContentHeaderViewModel) this.target;
                int index = this.value;
                HdContentPurchaseDetails details = (HdContentPurchaseDetails) obj;
                // Only the currently selected item updates the header state
                if (index == viewModel.selectedIndex) {
                    HeaderState current = viewModel.headerState;
                    HeaderState updated;
                    // With no prior state, a new HeaderState is built; otherwise copyWith derives
                    // it from the current state.
                    if (current == null) {
                        updated = null;
                    } else {
                        updated = HeaderState.copyWith(current, index, null, details, 2);
                    }
                    viewModel.headerState = updated == null ? new HeaderState(index, null, details, 2) : updated;
                    if (index == viewModel.selectedIndex) {
                        // postValue lets this run on any thread, and observers receive the state
                        // on the main thread.
                        viewModel.headerStateData.postValue(viewModel.headerState);
                    }
                }
                return;
            }
        }
    }
}
