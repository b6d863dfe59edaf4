/*
 * A singleton list model with no fields that passes all three diff checks to
 * ViewHolderModelDefaults.
 */
package viewmodel;

public final class EmptyViewHolderModel implements ViewHolderModel {

    /**
     * With no equals override, equality falls back to identity, so this instance matches only
     * itself, both as an item and as content.
     */
    public static final EmptyViewHolderModel INSTANCE = new EmptyViewHolderModel();

    @Override
    public boolean isSameContent(ViewHolderModel user) {
        return ViewHolderModelDefaults.isSameContentDefault(this, user);
    }

    @Override
    public boolean isSameItem(ViewHolderModel user) {
        return ViewHolderModelDefaults.isSameItemDefault(this, user);
    }

    @Override
    public Object getChangePayload(ViewHolderModel user) {
        return ViewHolderModelDefaults.getChangePayloadDefault(this, user);
    }
}
