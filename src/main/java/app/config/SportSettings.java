/*
 * Groups two sets of three texts, a title, subtitle and button for a subscription stub and the
 * same three for an empty stub, all filled by Gson from the JSON keys named in @SerializedName.
 * Absent keys leave a field null and the getters return it as is. equals, hashCode and toString
 * cover all six fields in declaration order.
 */
package app.config;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class SportSettings {

    @SerializedName("subscriptionStubTitle")
    private final String subscriptionStubTitle = null;

    @SerializedName("subscriptionStubSubtitle")
    private final String subscriptionStubSubtitle = null;

    @SerializedName("subscriptionStubButton")
    private final String subscriptionStubButton = null;

    @SerializedName("emptyStubTitle")
    private final String emptyStubTitle = null;

    @SerializedName("emptyStubSubtitle")
    private final String emptyStubSubtitle = null;

    @SerializedName("emptyStubButton")
    private final String emptyStubButton = null;

    public final String getEmptyStubButton() {
        return this.emptyStubButton;
    }

    public final String getEmptyStubSubtitle() {
        return this.emptyStubSubtitle;
    }

    public final String getEmptyStubTitle() {
        return this.emptyStubTitle;
    }

    public final String getSubscriptionStubButton() {
        return this.subscriptionStubButton;
    }

    public final String getSubscriptionStubSubtitle() {
        return this.subscriptionStubSubtitle;
    }

    public final String getSubscriptionStubTitle() {
        return this.subscriptionStubTitle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SportSettings)) {
            return false;
        }
        SportSettings sportSettings = (SportSettings) obj;
        // Each pair is compared with Intrinsics.areEqual, which is null-aware, so a field that is
        // null on both sides counts as equal.
        if (!Intrinsics.areEqual(this.subscriptionStubTitle, sportSettings.subscriptionStubTitle) || !Intrinsics.areEqual(this.subscriptionStubSubtitle, sportSettings.subscriptionStubSubtitle) || !Intrinsics.areEqual(this.subscriptionStubButton, sportSettings.subscriptionStubButton) || !Intrinsics.areEqual(this.emptyStubTitle, sportSettings.emptyStubTitle) || !Intrinsics.areEqual(this.emptyStubSubtitle, sportSettings.emptyStubSubtitle) || !Intrinsics.areEqual(this.emptyStubButton, sportSettings.emptyStubButton)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "SportSettings(subscriptionStubTitle=" + this.subscriptionStubTitle + ", subscriptionStubSubtitle=" + this.subscriptionStubSubtitle + ", subscriptionStubButton=" + this.subscriptionStubButton + ", emptyStubTitle=" + this.emptyStubTitle + ", emptyStubSubtitle=" + this.emptyStubSubtitle + ", emptyStubButton=" + this.emptyStubButton + ")";
    }

    @Override
    public int hashCode() {
        String subscriptionStubTitle = this.subscriptionStubTitle;
        int i = 0;
        // Fields fold as h = (h + fieldHash) * 31 with null as 0, so position matters: a hash of 1
        // in the first field alone gives 28629151, while the same hash in the last field alone
        // gives 1.
        int hashCode = (subscriptionStubTitle == null ? 0 : subscriptionStubTitle.hashCode()) * 31;
        String subscriptionStubSubtitle = this.subscriptionStubSubtitle;
        int hashCode2 = (hashCode + (subscriptionStubSubtitle == null ? 0 : subscriptionStubSubtitle.hashCode())) * 31;
        String subscriptionStubButton = this.subscriptionStubButton;
        int hashCode3 = (hashCode2 + (subscriptionStubButton == null ? 0 : subscriptionStubButton.hashCode())) * 31;
        String emptyStubTitle = this.emptyStubTitle;
        int hashCode4 = (hashCode3 + (emptyStubTitle == null ? 0 : emptyStubTitle.hashCode())) * 31;
        String emptyStubSubtitle = this.emptyStubSubtitle;
        int hashCode5 = (hashCode4 + (emptyStubSubtitle == null ? 0 : emptyStubSubtitle.hashCode())) * 31;
        String emptyStubButton = this.emptyStubButton;
        // i stays 0 when emptyStubButton is null and is added without a trailing multiply.
        if (emptyStubButton != null) {
            i = emptyStubButton.hashCode();
        }
        return hashCode5 + i;
    }
}
