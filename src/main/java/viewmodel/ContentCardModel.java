/*
 * Describes what a content card needs: title, subtitle, rating, poster URL, announce, selection
 * type, watching option, and availability, promotion and subscription flags, on top of the
 * ViewHolderModel diff methods.
 */
package viewmodel;

import ru.syreno.data.model.selections.SelectionType;

import watchoption.AnnounceInfo;
import watchoption.WatchingOption;

public interface ContentCardModel extends ViewHolderModel {

    String getTitle();

    String getSubtitle();

    Float getRating();

    AnnounceInfo.AnnounceDetails getAnnounce();

    String getPosterUrl();

    SelectionType getSelectionType();

    WatchingOption getWatchingOption();

    boolean isAvailable();

    boolean isPromoted();

    boolean isSubscribed();
}
