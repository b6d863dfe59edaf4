/*
 * Navigation button tied to a PageType, which must be non-null; it adds no behaviour, leaving icon
 * handling and title styles to subclasses.
 */
package app.tv.navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.presentation.PageType;

public abstract class PageNavigationButton extends NavigationButton {
    public final PageType pageType;

    public PageNavigationButton(View view, ImageView imageView, View view2, TextView textView, PageType pageType) {
        super(view, imageView, view2, textView);
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        this.pageType = pageType;
    }
}
