/*
 * Navigation button for the profile title with no page type; it keeps the base no-op applyState
 * and onNavigationSelected and only fixes its two title styles, the profile title style when
 * unfocused and its focused variant.
 */
package app.tv.navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StyleRes;

import ru.syreno.zeasn.tv.R;

public final class ProfileTitleNavigationButton extends NavigationButton {
    @StyleRes
    public final int focusedTextStyleRes;
    @StyleRes
    public final int textStyleRes;

    public ProfileTitleNavigationButton(View view, ImageView imageView, View view2, TextView textView) {
        super(view, imageView, view2, textView);
        this.textStyleRes = R.style.HdTextAppearance_Navigation_Profile_Title;
        this.focusedTextStyleRes = R.style.HdTextAppearance_Navigation_Profile_Title_Focused;
    }

    @Override // app.tv.navigation.NavigationButton
    public int getFocusedStyleRes() {
        return this.focusedTextStyleRes;
    }

    @Override // app.tv.navigation.NavigationButton
    public int getStyleRes() {
        return this.textStyleRes;
    }
}
