/*
 * Declares an abstract visitor with one callback for each listed widget class from the div widgets
 * package, plus one that takes any View. A concrete subclass must implement every method. The
 * class keeps no state and does not itself decide which method runs for a given view, so the
 * caller chooses the matching callback.
 */
package app.div.border;

import android.view.View;

import com.yandex.div.core.view2.divs.widgets.DivFrameLayout;
import com.yandex.div.core.view2.divs.widgets.DivGifImageView;
import com.yandex.div.core.view2.divs.widgets.DivGridLayout;
import com.yandex.div.core.view2.divs.widgets.DivImageView;
import com.yandex.div.core.view2.divs.widgets.DivLineHeightTextView;
import com.yandex.div.core.view2.divs.widgets.DivLinearLayout;
import com.yandex.div.core.view2.divs.widgets.DivPagerIndicatorView;
import com.yandex.div.core.view2.divs.widgets.DivPagerView;
import com.yandex.div.core.view2.divs.widgets.DivRecyclerView;
import com.yandex.div.core.view2.divs.widgets.DivSeparatorView;
import com.yandex.div.core.view2.divs.widgets.DivSliderView;
import com.yandex.div.core.view2.divs.widgets.DivSnappyRecyclerView;
import com.yandex.div.core.view2.divs.widgets.DivStateLayout;

public abstract class DivViewVisitor {
    /**
     * The only method here whose parameter accepts a view of arbitrary type, including views
     * outside the listed widget classes.
     */
    public abstract void visitView(View view);

    public abstract void visitFrameLayout(DivFrameLayout view);

    public abstract void visitGifImageView(DivGifImageView view);

    public abstract void visitGridLayout(DivGridLayout view);

    public abstract void visitImageView(DivImageView view);

    public abstract void visitLineHeightTextView(DivLineHeightTextView view);

    public abstract void visitLinearLayout(DivLinearLayout view);

    public abstract void visitPagerIndicatorView(DivPagerIndicatorView view);

    public abstract void visitPagerView(DivPagerView view);

    public abstract void visitRecyclerView(DivRecyclerView view);

    public abstract void visitSeparatorView(DivSeparatorView view);

    public abstract void visitSliderView(DivSliderView view);

    public abstract void visitSnappyRecyclerView(DivSnappyRecyclerView view);

    public abstract void visitStateLayout(DivStateLayout view);
}
