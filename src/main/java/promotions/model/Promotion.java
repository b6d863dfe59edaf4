/*
 * A Gson-mapped promotion record with three nullable fields: id, type and config. Its fields are
 * filled only by Gson's reflective deserialization, so an instance created with new keeps all
 * three as null. equals and hashCode compare all three fields with null-safe equality, so two
 * promotions are equal exactly when id, type and config all match.
 */
package promotions.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.promotions.Config;

public final class Promotion {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof Promotion)) {
            return false;
        }
        Promotion promotion = (Promotion) obj;
        if (!Intrinsics.areEqual(this.id, promotion.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, promotion.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.config, promotion.config)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.id;
        int i = 0;
        // Null fields count as 0 in the 31-based combination. Example: id "a" (hash 97) with null
        // type and null config gives (97*31 + 0)*31 + 0 = 93217.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.type;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        Config config = this.config;
        if (config != null) {
            i = config.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        String str = this.id;
        String str2 = this.type;
        Config config = this.config;
        // The config object is appended through its own toString, and ")" closes the text.
        return androidx.constraintlayout.core.parser.a_2.a("Promotion(id=", str, ", type=", str2, ", config=")
                .append(config).append(")").toString();
    }

    @SerializedName("id")
    private final String id = null;

    @SerializedName("type")
    private final String type = null;

    @SerializedName("config")
    private final Config config = null;

    public final Config getConfig() {
        return this.config;
    }

    public final String getId() {
        return this.id;
    }

    public final String getType() {
        return this.type;
    }
}
