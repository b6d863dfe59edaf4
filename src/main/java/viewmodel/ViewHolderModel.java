/*
 * Diff contract for list models: same item, same content, and a change payload.
 */
package viewmodel;

public interface ViewHolderModel {

    boolean isSameContent(ViewHolderModel user);

    boolean isSameItem(ViewHolderModel user);

    Object getChangePayload(ViewHolderModel user);
}
