/*
 * Bundles what is known about one piece of content: its id, metadata, an optional season list,
 * optional purchase options and an optional purchase. It is an immutable value whose equals
 * compares all five fields in order. Two instances with the same id but different purchase state
 * are therefore unequal.
 */
package app.content;

import java.util.List;

import app.content.model.ContentMetadata;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.content.FilmPurchaseOption;
import ru.syreno.data.model.content.Season;
import ru.syreno.data.model.purchases.Purchase;

/**
 * Данные контента
 *
 * @param contentId       идентификатор контента
 * @param metadata        метаданные контента
 * @param seasons         список сезонов
 * @param purchaseOptions варианты покупки
 * @param purchase        покупка
 */
public final class ContentData {

    public final String contentId;
    public final ContentMetadata metadata;
    public final List<Season> seasons;
    public final List<FilmPurchaseOption> purchaseOptions;
    public final Purchase purchase;

    /**
     * contentId and metadata go through Intrinsics.checkNotNullParameter. seasons, purchaseOptions and purchase may be null
     * and are null-guarded in hashCode.
     */
    public ContentData(String contentId, ContentMetadata metadata, List<Season> seasons, List<FilmPurchaseOption> purchaseOptions, Purchase purchase) {
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        this.contentId = contentId;
        this.metadata = metadata;
        // Both lists are stored as passed, so later changes to the caller's lists show through in
        // equals, hashCode and toString.
        this.seasons = seasons;
        this.purchaseOptions = purchaseOptions;
        this.purchase = purchase;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentData)) {
            return false;
        }
        ContentData other = (ContentData) obj;
        if (!Intrinsics.areEqual(contentId, other.contentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(metadata, other.metadata)) {
            return false;
        }
        if (!Intrinsics.areEqual(seasons, other.seasons)) {
            return false;
        }
        if (!Intrinsics.areEqual(purchaseOptions, other.purchaseOptions)) {
            return false;
        }
        return Intrinsics.areEqual(purchase, other.purchase);
    }

    public int hashCode() {
        // contentId and metadata are dereferenced without a guard, relying on the constructor
        // checks.
        int result = contentId.hashCode();
        result = (result * 31) + metadata.hashCode();
        int seasonsHash = seasons == null ? 0 : seasons.hashCode();
        // This step folds in seasons and already multiplies by 31 for the next field. That is why
        // the purchase-options step adds before multiplying, and the overall result still equals
        // the usual result*31+hash chain.
        result = ((result * 31) + seasonsHash) * 31;
        int purchaseOptionsHash = purchaseOptions == null ? 0 : purchaseOptions.hashCode();
        result = ((result + purchaseOptionsHash) * 31);
        // Example: with all three optional fields null, the hash is (contentId hash*31 + metadata
        // hash)*31*31*31.
        int purchaseHash = purchase == null ? 0 : purchase.hashCode();
        return result + purchaseHash;
    }

    public String toString() {
        // Copies the fields into locals before building the string. The output is the same as
        // reading the fields directly.
        String contentIds = contentId;
        ContentMetadata meta = metadata;
        List<Season> seasonList = seasons;
        List<FilmPurchaseOption> purchaseList = purchaseOptions;
        Purchase purchaseDetail = purchase;
        return "ContentData(contentId=" + contentIds + ", metadata=" + meta + ", seasons=" + seasonList + ", purchaseOptions=" + purchaseList + ", purchase=" + purchaseDetail + ")";
    }

}
