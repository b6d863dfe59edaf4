package obberel;

import com.yandex.div.core.view2.divs.widgets.DivPagerView;
import com.yandex.div2.DivPager;

import expressions.Resolver;

/**
 * Stand-in for the div SDK's pager binder (the SDK is not in the tree): its pager model gives no
 * neighbour-page size, so no part of a neighbour page is visible.
 */
public final class PagerBinder {
    public float calculateVisibleWidth(DivPager div, DivPagerView view, Resolver resolver) {
        return 0f;
    }
}
