/*
 * Card model for one film in a list, with final fields and value equality over all nine of them in
 * equals, hashCode and toString. The constructor resolves a default selection type from a bit mask
 * before storing anything. Item and content comparison and the change payload are delegated to
 * ViewHolderModelDefaults, and several display getters are computed by ViewModelHelpers from this
 * model instead of returning fields.
 */
package app.callbacks2;

import app.config.BuilderUtils;
import app.original.selection.SelectionHashUtil;

import checks.Checks;

import ru.syreno.data.model.selections.SelectionType;

import viewmodel.ContentCardModel;
import viewmodel.ViewHolderModel;
import viewmodel.ViewHolderModelDefaults;
import viewmodel.ViewModelHelpers;

import watchoption.AnnounceInfo;
import watchoption.WatchingOption;

public final class FavoritesViewHolderModel implements ContentCardModel {

    public final String filmId;
    public final String title;
    public final SelectionType selectionType;
    public final String posterUrl;
    public final AnnounceInfo.AnnounceDetails announce;
    public final WatchingOption watchingOption;
    public final boolean isInTop10;
    public final boolean isInTop250;
    public final Float rating;

    /**
     * Only the 4 bit of defaults is read. Example: defaults 4 or 6 store FAVORITES whatever
     * selectionType was passed; defaults 0 or 2 keep the passed value.
     */
    public FavoritesViewHolderModel(String filmId, String title, SelectionType selectionType, String posterUrl, AnnounceInfo.AnnounceDetails announce, WatchingOption watchingOption, boolean isInTop10, boolean isInTop250, Float rating, int defaults) {
        SelectionType selectionType2;
        // bit 4 of the mask selects the default selection type
        if ((defaults & 4) != 0) {
            selectionType2 = SelectionType.FAVORITES;
        } else {
            selectionType2 = selectionType;
        }
        // The check on selectionType runs on the resolved value, after the mask default is
        // applied, so the passed argument is only checked when the 4 bit is clear.
        Checks.checkNotNullParameter(filmId, "filmId");
        Checks.checkNotNullParameter(selectionType2, "selectionType");
        this.filmId = filmId;
        this.title = title;
        this.selectionType = selectionType2;
        this.posterUrl = posterUrl;
        this.announce = announce;
        this.watchingOption = watchingOption;
        this.isInTop10 = isInTop10;
        this.isInTop250 = isInTop250;
        this.rating = rating;
    }

    @Override
    public WatchingOption getWatchingOption() {
        return this.watchingOption;
    }

    @Override
    public SelectionType getSelectionType() {
        return this.selectionType;
    }

    @Override
    public boolean isAvailable() {
        return this.isInTop10;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FavoritesViewHolderModel)) {
            return false;
        }
        FavoritesViewHolderModel favoritesViewHolderModel = (FavoritesViewHolderModel) o;
        if (!Checks.areEqual(this.filmId, favoritesViewHolderModel.filmId)) {
            return false;
        }
        if (!Checks.areEqual(this.title, favoritesViewHolderModel.title)) {
            return false;
        }
        // selectionType is compared by reference, while the other object fields go through
        // areEqual.
        if (this.selectionType != favoritesViewHolderModel.selectionType) {
            return false;
        }
        if (!Checks.areEqual(this.posterUrl, favoritesViewHolderModel.posterUrl)) {
            return false;
        }
        if (!Checks.areEqual(this.announce, favoritesViewHolderModel.announce)) {
            return false;
        }
        if (!Checks.areEqual(this.watchingOption, favoritesViewHolderModel.watchingOption)) {
            return false;
        }
        if (this.isInTop10 != favoritesViewHolderModel.isInTop10) {
            return false;
        }
        if (this.isInTop250 != favoritesViewHolderModel.isInTop250) {
            return false;
        }
        // rating is a boxed Float, so it goes through areEqual rather than ==.
        if (!Checks.areEqual(this.rating, favoritesViewHolderModel.rating)) {
            return false;
        }
        return true;
    }

    @Override
    public AnnounceInfo.AnnounceDetails getAnnounce() {
        return this.announce;
    }

    @Override
    public Float getRating() {
        return this.rating;
    }

    @Override
    public int hashCode() {
        // filmId is hashed without a null guard, as the constructor checks it; title and
        // selectionType are folded in through helper calls, and each later field follows (previous
        // + fieldHash) * 31 with null counting as 0.
        int result = this.filmId.hashCode() * 31;
        int result2 = androidx.room.util.c_2.a(this.title, result, 31);
        int result3 = SelectionHashUtil.combineHash(this.selectionType, result2, 31);
        String str2 = this.posterUrl;
        int hashCode3 = str2 == null ? 0 : str2.hashCode();
        // Example: with posterUrl null, hashCode3 is 0 and result4 is simply result3 * 31.
        int result4 = (result3 + hashCode3) * 31;
        AnnounceInfo.AnnounceDetails announceDetails = this.announce;
        int hashCode4 = announceDetails == null ? 0 : announceDetails.hashCode();
        int result5 = (result4 + hashCode4) * 31;
        WatchingOption watchingOption2 = this.watchingOption;
        int hashCode5 = watchingOption2 == null ? 0 : watchingOption2.hashCode();
        int result6 = (result5 + hashCode5) * 31;
        // Each flag adds 1 when true and 0 when false before the next multiply by 31.
        int top10 = this.isInTop10 ? 1 : 0;
        int result7 = (result6 + top10) * 31;
        int top250 = this.isInTop250 ? 1 : 0;
        int result8 = (result7 + top250) * 31;
        Float f = this.rating;
        // rating is added last without a trailing multiply, and a null rating adds 0.
        return result8 + (f != null ? f.hashCode() : 0);
    }

    @Override
    public boolean isSubscribed() {
        return this.isInTop250;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String toString() {
        StringBuilder builder = androidx.constraintlayout.core.parser.a_2.a("FavoritesViewHolderModel(filmId=", this.filmId, ", title=", this.title, ", selectionType=");
        builder.append(this.selectionType);
        builder.append(", posterUrl=");
        builder.append(this.posterUrl);
        builder.append(", announce=");
        builder.append(this.announce);
        builder.append(", watchingOption=");
        builder.append(this.watchingOption);
        builder.append(", isInTop10=");
        BuilderUtils.appendAll(builder, this.isInTop10, ", isInTop250=", this.isInTop250, ", rating=");
        // A null rating prints as null, so the text then ends with rating=null).
        return builder.append(this.rating).append(")").toString();
    }

    @Override
    public boolean isSameItem(ViewHolderModel viewHolderModel) {
        // These three overrides pass this model as the first argument, so identity, content
        // comparison and payload rules live in ViewHolderModelDefaults, not in equals.
        return ViewHolderModelDefaults.isSameItemDefault(this, viewHolderModel);
    }

    @Override
    public boolean isSameContent(ViewHolderModel viewHolderModel) {
        return ViewHolderModelDefaults.isSameContentDefault(this, viewHolderModel);
    }

    @Override
    public boolean isPromoted() {
        // isPromoted, getPosterUrl and getSubtitle are computed by ViewModelHelpers from this
        // model; getPosterUrl does not return the posterUrl field directly.
        return ViewModelHelpers.isPosterVisible(this);
    }

    @Override
    public String getPosterUrl() {
        return ViewModelHelpers.getPosterSize(this);
    }

    @Override
    public Object getChangePayload(ViewHolderModel viewHolderModel) {
        return ViewHolderModelDefaults.getChangePayloadDefault(this, viewHolderModel);
    }

    @Override
    public String getSubtitle() {
        return ViewModelHelpers.getTitleOrFallback(this);
    }
}
