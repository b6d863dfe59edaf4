package header;

import compare.g_2;

import pl.b_2;

import tl.l_2;

/**
 * A delegate for the placeholders flag. After each change the base class reports, it re-lays out
 * the header; the values themselves are not used.
 */
public final class PlaceholdersObserver extends b_2 {
    public final HeaderCommonView header;

    public PlaceholdersObserver(Object initialValue, HeaderCommonView header) {
        super(initialValue);
        this.header = header;
    }

    @Override
    public void afterChange(l_2 property, Object oldValue, Object newValue) {
        g_2.f(property, "property");
        boolean newVal = ((Boolean) newValue).booleanValue();
        boolean oldVal = ((Boolean) oldValue).booleanValue();
        header.updateLayout();
    }

}
