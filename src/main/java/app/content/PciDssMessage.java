/*
 * Pairs a message type with its PciDssData payload, which Gson maps to the type and data keys, and
 * exposes both through getters.
 */
package app.content;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.model.PciDssMessageType;

public final class PciDssMessage implements PciDssPayload {

    @SerializedName("type")
    private final PciDssMessageType type;

    @SerializedName("data")
    private final PciDssData data;

    /**
     * Neither argument is checked, so a null type or null data is stored as given.
     */
    public PciDssMessage(PciDssMessageType type, PciDssData data) {
        this.type = type;
        this.data = data;
    }

    public PciDssData getData() {
        return data;
    }

    public PciDssMessageType getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof PciDssMessage)) return false;

        PciDssMessage message = (PciDssMessage) other;

        // The type is compared by reference with ==, and data through Intrinsics.areEqual.
        if (this.type != message.type) return false;
        if (!Intrinsics.areEqual(this.data, message.data)) return false;

        return true;
    }
    @Override
    public int hashCode() {
        int result = this.type.hashCode();
        result = result * 31 + this.data.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints both fields, and a null field shows as null.
        return "PciDssMessage(type=" + this.type + ", data=" + this.data + ')';
    }

}
