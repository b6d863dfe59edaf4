package header;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * A delegate for the placeholders flag. After each change the base class reports, it re-lays out
 * the header; the values themselves are not used.
 */
public final class PlaceholdersObserver extends ObservableProperty {
    public final HeaderCommonView header;

    public PlaceholdersObserver(Object initialValue, HeaderCommonView header) {
        super(initialValue);
        this.header = header;
    }

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        boolean newVal = ((Boolean) newValue).booleanValue();
        boolean oldVal = ((Boolean) oldValue).booleanValue();
        header.updateLayout();
    }

}
