/*
 * Describes one block of a wallet description: a required type plus optional text and an optional
 * list of link strings, read from JSON by Gson through the @SerializedName keys. Instances come
 * either from that deserializer or from the constructor, and they compare, hash and print by all
 * three fields.
 */
package app.config;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.config.WalletDescriptionBlockType;

public final class WalletDescriptionBlock {

    @SerializedName("type")
    private final WalletDescriptionBlockType type;

    @SerializedName("text")
    private final String text;

    @SerializedName("links")
    private final List<String> links;

    public WalletDescriptionBlock(WalletDescriptionBlockType type, String text, List<String> links) {
        // Throws at construction when type is null; hashCode relies on this because it calls
        // type.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.text = text;
        this.links = links;
    }

    public final List<String> getLinks() {
        return links;
    }

    public final String getText() {
        return text;
    }

    public final WalletDescriptionBlockType getType() {
        return type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WalletDescriptionBlock)) {
            return false;
        }
        WalletDescriptionBlock other = (WalletDescriptionBlock) obj;
        // Reference comparison is enough here because each enum constant exists as a single
        // instance.
        if (type != other.type) {
            return false;
        }
        if (!Intrinsics.areEqual(text, other.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(links, other.links)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int linksHash = 0;
        // The result is 31*(31*h(type)+h(text))+h(links), where a null text or a null links list
        // adds 0.
        int typeHash = 31 * this.type.hashCode();
        int textHash = 31 * (typeHash + (text == null ? 0 : text.hashCode()));
        if (links != null) {
            linksHash = links.hashCode();
        }
        return textHash + linksHash;
    }

    @Override
    public String toString() {
        WalletDescriptionBlockType type = this.type;
        String text = this.text;
        List links = this.links;
        return "WalletDescriptionBlock(type=" + type + ", text=" + text + ", links=" + links + ")";
    }
}
