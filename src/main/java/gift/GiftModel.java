/*
 * Model of a gift screen that holds a background string and a list of GiftButton items, with
 * equals, hashCode and toString built from those two fields. The SerializedName keys background
 * and buttons tie the fields to JSON for Gson. EMPTY is a shared default with no background and an
 * empty button list.
 */
package gift;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.gift.GiftButton;

public final class GiftModel {

    public GiftModel() {
        EmptyList emptyList = EmptyList.INSTANCE;
        this.backgroundUrl = null;
        this.buttons = emptyList;
    }

    /**
     * Bit 2 of mask decides buttons: if it is set, buttons is EmptyList, and if it is clear,
     * buttons is null. backgroundUrl is null in both cases.
     */
    public GiftModel(String str, List list, int mask) {
        EmptyList emptyList = (mask & 2) != 0 ? EmptyList.INSTANCE : null;
        this.backgroundUrl = null;
        this.buttons = emptyList;
    }

    @SerializedName("background")
    private final String backgroundUrl;
    @SerializedName("buttons")
    private final List<GiftButton> buttons;
    public static final Companion Companion = new Companion(null);
    /**
     * Mask 3 has bit 2 set (3 & 2 = 2), so EMPTY gets an empty list instead of null buttons.
     */
    public static final GiftModel EMPTY = new GiftModel(null, null, 3);

    public final String getBackgroundUrl() {
        return backgroundUrl;
    }

    public final List<GiftButton> getButtons() {
        return buttons;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GiftModel)) return false;
        GiftModel giftModel = (GiftModel) other;
        if (!Intrinsics.areEqual(this.backgroundUrl, giftModel.backgroundUrl)) return false;
        if (!Intrinsics.areEqual(this.buttons, giftModel.buttons)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.backgroundUrl;
        // A null field hashes to 0, which matches the null-tolerant comparisons in equals.
        return ((this.buttons == null ? 0 : this.buttons.hashCode()) + ((str == null ? 0 : str.hashCode()) * 31)) ;
    }

    @Override
    public String toString() {
        return "GiftModel(backgroundUrl=" + this.backgroundUrl + ", buttons=" + this.buttons + ")";
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
