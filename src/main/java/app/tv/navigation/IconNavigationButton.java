/*
 * Page button whose icon switches between two drawables with the drawer state and whose title uses
 * the fixed navigation button text styles, normal and focused, which FocusTrackingListener applies
 * as focus leaves and enters the button.
 */
package app.tv.navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StyleRes;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.model.NavigationState;
import ru.syreno.domain.presentation.PageType;
import ru.syreno.zeasn.tv.R;

public final class IconNavigationButton extends PageNavigationButton {

    public final int collapsedIconRes;

    public final int expandedIconRes;

    public final View badge;

    @StyleRes
    public final int focusedTextStyleRes;

    @StyleRes
    public final int textStyleRes;

    /**
     * i is the collapsed icon, i2 the expanded icon and view3 the badge view; the two text styles
     * are fixed, not passed in.
     */
    public IconNavigationButton(View view, ImageView imageView, View view2, TextView textView, PageType pageType, @DrawableRes int i, @DrawableRes int i2, View view3) {
        super(view, imageView, view2, textView, pageType);
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        this.collapsedIconRes = i;
        this.expandedIconRes = i2;
        this.badge = view3;
        this.textStyleRes = R.style.HdTextAppearance_Navigation_Button_Title;
        this.focusedTextStyleRes = R.style.HdTextAppearance_Navigation_Button_Title_Focused;
    }

    @Override // app.tv.navigation.NavigationButton
    public int getFocusedStyleRes() {
        return this.focusedTextStyleRes;
    }

    @Override // app.tv.navigation.NavigationButton
    public int getStyleRes() {
        return this.textStyleRes;
    }

    @Override // app.tv.navigation.NavigationButton
    public void applyState(NavigationState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Only EXPANDED shows the expanded icon; every other state shows the collapsed one.
        this.icon.setImageResource(state == NavigationState.EXPANDED ? this.expandedIconRes : this.collapsedIconRes);
    }
}
