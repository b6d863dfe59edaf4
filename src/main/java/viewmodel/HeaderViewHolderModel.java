/*
 * Holds a header's text as a list model whose identity and content both depend on that text alone.
 */
package viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderViewHolderModel implements ViewHolderModel {

    public final String text;

    public HeaderViewHolderModel(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Text is checked for null first, so hashCode can call text.hashCode() without a guard.
        this.text = text;
    }

    @Override
    public boolean isSameContent(ViewHolderModel user) {
        // Through the defaults, this check and isSameItem both reduce to equals, so two headers
        // with equal text count as the same item with unchanged content.
        return ViewHolderModelDefaults.isSameContentDefault(this, user);
    }

    @Override
    public boolean isSameItem(ViewHolderModel user) {
        return ViewHolderModelDefaults.isSameItemDefault(this, user);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HeaderViewHolderModel)) return false;
        HeaderViewHolderModel other = (HeaderViewHolderModel) o;
        if (!Intrinsics.areEqual(text, other.text)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public Object getChangePayload(ViewHolderModel user) {
        // The defaults return null, so no partial-update payload is produced.
        return ViewHolderModelDefaults.getChangePayloadDefault(this, user);
    }

    public String toString() {
        return "HeaderViewHolderModel(text=" + text + ")";
    }
}
