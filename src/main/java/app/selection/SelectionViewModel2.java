/*
 * Immutable card model for one selection item. It stores film id, texts, flags, rating and the
 * underlying selection, and serves them through ContentCardModel. Subtitle and title come from
 * helpers, while the diff checks use shared defaults. equals and hashCode cover all eleven fields,
 * so two models with equal fields are interchangeable for diffing and hashing.
 */
package app.selection;

import androidx.room.util.c_2;
import app.config.BuilderUtils;
import app.original.selection.SelectionHashUtil;
import app.original.selection.StreamingSelection;
import viewmodel.ContentCardModel;
import viewmodel.ViewHolderModel;
import viewmodel.ViewHolderModelDefaults;
import viewmodel.ViewModelHelpers;
import watchoption.AnnounceInfo;
import watchoption.WatchingOption;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.selections.SelectionType;

public final class SelectionViewModel2 implements ContentCardModel {
    public final AnnounceInfo.AnnounceDetails announce;
    public final StreamingSelection contentItem;
    public final String filmId;
    public final boolean isFavorite;
    public final boolean isInTop10;
    public final boolean isInTop250;
    public final String posterUrl;
    public final Float rating;
    public final SelectionType selectionType;
    public final String title;
    public final WatchingOption watchingOption;

    /**
     * Only filmId and the resolved selection type are null-checked; every other reference field
     * may be null.
     */
    public SelectionViewModel2(String str, String str2, SelectionType selectionType, String str3, AnnounceInfo.AnnounceDetails announceDetails, WatchingOption watchingOption, boolean z, boolean z2, Float f2, boolean z3, StreamingSelection streamingSelection, int defaultsMask) {
        SelectionType resolvedType;
        // Bit 4 of the defaults mask falls back to ITEM_ANNOUNCE.
        if ((defaultsMask & 4) != 0) {
            resolvedType = SelectionType.ITEM_ANNOUNCE;
        } else {
            resolvedType = selectionType;
        }
        Intrinsics.checkNotNullParameter(str, "filmId");
        // This check runs after resolving the type, so a null type is accepted when bit 4 is set.
        // For example, a mask of 4 or 5 forces ITEM_ANNOUNCE.
        Intrinsics.checkNotNullParameter(resolvedType, "selectionType");
        this.filmId = str;
        this.title = str2;
        this.selectionType = resolvedType;
        this.posterUrl = str3;
        this.announce = announceDetails;
        this.watchingOption = watchingOption;
        this.isInTop10 = z;
        this.isInTop250 = z2;
        this.rating = f2;
        this.isFavorite = z3;
        this.contentItem = streamingSelection;
    }

    @Override // viewmodel.ViewHolderModel
    public Object getChangePayload(ViewHolderModel viewHolderModel) {
        return ViewHolderModelDefaults.getChangePayloadDefault(this, viewHolderModel);
    }

    @Override // viewmodel.ContentCardModel
    public AnnounceInfo.AnnounceDetails getAnnounce() {
        return this.announce;
    }

    @Override // viewmodel.ContentCardModel
    public Float getRating() {
        return this.rating;
    }

    @Override // viewmodel.ContentCardModel
    public SelectionType getSelectionType() {
        return this.selectionType;
    }

    @Override // viewmodel.ContentCardModel
    public String getSubtitle() {
        // The subtitle is computed by a helper from this model rather than read from a field.
        return ViewModelHelpers.getPosterSize(this);
    }

    @Override // viewmodel.ContentCardModel
    public String getPosterUrl() {
        return this.posterUrl;
    }

    @Override // viewmodel.ContentCardModel
    public String getTitle() {
        // Returns the helper's result rather than the raw title field, which may be null.
        return ViewModelHelpers.getTitleOrFallback(this);
    }

    @Override // viewmodel.ContentCardModel
    public WatchingOption getWatchingOption() {
        return this.watchingOption;
    }

    @Override // viewmodel.ContentCardModel
    public boolean isAvailable() {
        // Availability is reported from the isInTop10 field.
        return this.isInTop10;
    }

    @Override // viewmodel.ContentCardModel
    public boolean isPromoted() {
        // Promotion is reported from the isFavorite field.
        return this.isFavorite;
    }

    @Override // viewmodel.ContentCardModel
    public boolean isSubscribed() {
        // Subscription is reported from the isInTop250 field.
        return this.isInTop250;
    }

    @Override // viewmodel.ViewHolderModel
    public boolean isSameContent(ViewHolderModel viewHolderModel) {
        // Content comparison delegates to the shared default, with this model as the first
        // argument.
        return ViewHolderModelDefaults.isSameContentDefault(this, viewHolderModel);
    }

    @Override // viewmodel.ViewHolderModel
    public boolean isSameItem(ViewHolderModel viewHolderModel) {
        return ViewHolderModelDefaults.isSameItemDefault(this, viewHolderModel);
    }

    @Override
    public String toString() {
        String str = this.filmId;
        String str2 = this.title;
        SelectionType selectionType = this.selectionType;
        String str3 = this.posterUrl;
        AnnounceInfo.AnnounceDetails announceDetails = this.announce;
        WatchingOption watchingOption = this.watchingOption;
        boolean z = this.isInTop10;
        boolean z2 = this.isInTop250;
        Float f2 = this.rating;
        boolean z3 = this.isFavorite;
        StreamingSelection streamingSelection = this.contentItem;
        // The output is labelled SelectionViewHolderModel, so logs show that name rather than this
        // class's name.
        StringBuilder a2 = androidx.constraintlayout.core.parser.a_2.a("SelectionViewHolderModel(filmId=", str, ", title=", str2, ", selectionType=");
        a2.append(selectionType);
        a2.append(", posterUrl=");
        a2.append(str3);
        a2.append(", announce=");
        a2.append(announceDetails);
        a2.append(", watchingOption=");
        a2.append(watchingOption);
        a2.append(", isInTop10=");
        // The isInTop10 value, the isInTop250 label and value, and the rating label are passed to
        // the helper in the order they appear in the output.
        BuilderUtils.appendAll(a2, z, ", isInTop250=", z2, ", rating=");
        a2.append(f2);
        a2.append(", isFavorite=");
        a2.append(z3);
        a2.append(", contentItem=");
        return a2.append(streamingSelection).append(")").toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionViewModel2)) {
            return false;
        }
        SelectionViewModel2 selectionViewModel2 = (SelectionViewModel2) obj;
        // All eleven fields take part. The enum is compared by identity, and areEqual lets
        // nullable fields such as rating match when both are null.
        return Intrinsics.areEqual(this.filmId, selectionViewModel2.filmId) && Intrinsics.areEqual(this.title, selectionViewModel2.title) && this.selectionType == selectionViewModel2.selectionType && Intrinsics.areEqual(this.posterUrl, selectionViewModel2.posterUrl) && Intrinsics.areEqual(this.announce, selectionViewModel2.announce) && Intrinsics.areEqual(this.watchingOption, selectionViewModel2.watchingOption) && this.isInTop10 == selectionViewModel2.isInTop10 && this.isInTop250 == selectionViewModel2.isInTop250 && Intrinsics.areEqual((Object) this.rating, selectionViewModel2.rating) && this.isFavorite == selectionViewModel2.isFavorite && Intrinsics.areEqual(this.contentItem, selectionViewModel2.contentItem);
    }

    @Override
    public int hashCode() {
        // Each field is folded into a running value multiplied by 31. filmId is checked as
        // non-null in the constructor, so it is hashed directly.
        int hashCode = this.filmId.hashCode() * 31;
        int combineHash = SelectionHashUtil.combineHash(this.selectionType, c_2.a(this.title, hashCode, 31), 31);
        String str2 = this.posterUrl;
        // Each nullable field adds 0 when null.
        int hashCode2 = (combineHash + (str2 == null ? 0 : str2.hashCode())) * 31;
        AnnounceInfo.AnnounceDetails announceDetails = this.announce;
        int hashCode3 = (hashCode2 + (announceDetails == null ? 0 : announceDetails.hashCode())) * 31;
        WatchingOption watchingOption = this.watchingOption;
        int hashCode4 = (hashCode3 + (watchingOption == null ? 0 : watchingOption.hashCode())) * 31;
        boolean z = this.isInTop10;
        int i2 = 1;
        // A boolean adds 1 when true and 0 when false.
        int i3 = z ? 1 : 0;
        if (i3 != 0) {
            i3 = 1;
        }
        int i4 = (hashCode4 + i3) * 31;
        boolean z2 = this.isInTop250;
        int i5 = z2 ? 1 : 0;
        if (i5 != 0) {
            i5 = 1;
        }
        int i6 = (i4 + i5) * 31;
        Float f2 = this.rating;
        int hashCode5 = (i6 + (f2 == null ? 0 : f2.hashCode())) * 31;
        boolean z3 = this.isFavorite;
        // i2 starts at 1 and drops to 0 only when isFavorite is false.
        if (!z3) {
            i2 = z3 ? 1 : 0;
        }
        // The hash of contentItem is added last and is not multiplied by 31 again.
        return this.contentItem.hashCode() + ((hashCode5 + i2) * 31);
    }
}
