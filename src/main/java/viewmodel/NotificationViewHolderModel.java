/*
 * Holds an icon resource, a required text and an optional tag as a list model compared by value on
 * all three fields.
 */
package viewmodel;

import androidx.annotation.DrawableRes;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationViewHolderModel implements ViewHolderModel {

    public final int icon;

    public final String text;

    /**
     * May be null, unlike text; equals and hashCode both handle the null case.
     */
    public final String tag;

    public NotificationViewHolderModel(@DrawableRes int icon, String text, String tag) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.icon = icon;
        this.text = text;
        this.tag = tag;
    }

    @Override
    public boolean isSameContent(ViewHolderModel user) {
        // Any difference in icon, text or tag makes the defaults report a different item, not just
        // changed content.
        return ViewHolderModelDefaults.isSameContentDefault(this, user);
    }

    @Override
    public boolean isSameItem(ViewHolderModel user) {
        return ViewHolderModelDefaults.isSameItemDefault(this, user);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NotificationViewHolderModel)) return false;
        NotificationViewHolderModel other = (NotificationViewHolderModel) o;
        if (icon != other.icon) return false;
        if (!Intrinsics.areEqual(text, other.text)) return false;
        if (!Intrinsics.areEqual(tag, other.tag)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with a multiplier of 31: icon 1, text "a" (hash 97) and a null tag give
        // (1*31+97)*31+0 = 3968.
        int result = icon;
        result = result * 31 + text.hashCode();
        result = result * 31 + (tag == null ? 0 : tag.hashCode());
        return result;
    }

    @Override
    public Object getChangePayload(ViewHolderModel user) {
        return ViewHolderModelDefaults.getChangePayloadDefault(this, user);
    }

    @Override
    public String toString() {
        return "NotificationViewHolderModel(icon=" + icon + ", text=" + text + ", tag=" + tag + ")";
    }
}
