package divitems;

import com.yandex.div2.Div;

/** Stand-in for the div SDK's list item (the SDK is not in the tree): one div. */
public final class DivItem {
    public final Div div;

    public DivItem(Div div) {
        this.div = div;
    }
}
