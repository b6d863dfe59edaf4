/*
 * Carries a user profile deserialized from JSON, each field bound to the key in its
 * SerializedName. Two derived getters turn stored ids into working values: getNormalizedUid shifts
 * uid by a fixed offset, and getEffectiveId picks between digitalId and id. equals, hashCode and
 * toString walk the same twelve fields in one order, and a field added to equals must also enter
 * hashCode so that equal profiles keep equal hashes.
 */
package user;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import ru.syreno.data.model.user.Family;
import ru.syreno.data.model.user.UserSubprofile;

public final class UserProfile2 {

    @SerializedName("activeSubProfile")
    private UserSubprofile activeSubprofile;

    @SerializedName("image")
    private String avatarUrl;

    @SerializedName("creationTime")
    private Long creationTime;

    @SerializedName("digitalId")
    private Long digitalId;

    @SerializedName("family")
    private Family family;

    @SerializedName("firstName")
    private String firstName;

    /**
     * Primitive, so a profile without this key reads as false; it cannot mark the key as absent
     * the way the boxed fields can with null.
     */
    @SerializedName("hasPurchases")
    private boolean hasPurchases;

    @SerializedName("hashedId")
    private String hashedId;

    /**
     * Primitive long: a missing key leaves 0, which getEffectiveId returns whenever digitalId is
     * null.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("login")
    private String login;

    /**
     * Boxed so that an absent uid stays null; getNormalizedUid then returns null instead of
     * subtracting the offset.
     */
    @SerializedName("uid")
    private Long uid;

    public final UserSubprofile getActiveSubprofile() {
        return this.activeSubprofile;
    }

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final Long getCreationTime() {
        return this.creationTime;
    }

    public final Long getDigitalId() {
        return this.digitalId;
    }

    public final Family getFamily() {
        return this.family;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getHashedId() {
        return this.hashedId;
    }

    public final long getId() {
        return this.id;
    }

    // The uid with the fixed 1110000000000000 offset taken off.
    public final Long getNormalizedUid() {
        Long normalizedUid;
        Long uid = this.uid;
        // Example: uid 1110000000000042 gives 42. A null uid yields null without unboxing, which
        // would otherwise throw a NullPointerException.
        if (uid == null) {
            normalizedUid = null;
        } else {
            normalizedUid = Long.valueOf(uid.longValue() - 1110000000000000L);
        }
        return normalizedUid;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getLogin() {
        return this.login;
    }

    public final Long getUid() {
        return this.uid;
    }

    // Prefers the digital id and falls back to the plain id.
    public final long getEffectiveId() {
        long effectiveId;
        Long digitalId = this.digitalId;
        // Example: digitalId 7 with id 3 returns 7; a null digitalId returns 3, or 0 when id was
        // never set.
        if (digitalId == null) {
            effectiveId = this.id;
        } else {
            effectiveId = digitalId.longValue();
        }
        return effectiveId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserProfile2)) {
            return false;
        }
        UserProfile2 userProfile2 = (UserProfile2) other;
        // Primitive fields compare with ==. Boxed and reference fields go through
        // Intrinsics.areEqual, so a null on both sides counts as equal.
        return this.id == userProfile2.id && Intrinsics.areEqual(this.hashedId, userProfile2.hashedId) && Intrinsics.areEqual(this.digitalId, userProfile2.digitalId) && Intrinsics.areEqual(this.uid, userProfile2.uid) && this.hasPurchases == userProfile2.hasPurchases && Intrinsics.areEqual(this.firstName, userProfile2.firstName) && Intrinsics.areEqual(this.lastName, userProfile2.lastName) && Intrinsics.areEqual(this.login, userProfile2.login) && Intrinsics.areEqual(this.avatarUrl, userProfile2.avatarUrl) && Intrinsics.areEqual(this.creationTime, userProfile2.creationTime) && Intrinsics.areEqual(this.activeSubprofile, userProfile2.activeSubprofile) && Intrinsics.areEqual(this.family, userProfile2.family);
    }

    @Override
    public int hashCode() {
        long id = this.id;
        // Starts the chain with the long id folded to an int as high word XOR low word. For
        // example, id 4294967297 (2^32+1) folds to 0. hashedId is mixed in next, and each later
        // step adds one field's hash, 0 for null, then multiplies by 31.
        int hashedIdHash = ((int) (id ^ (id >>> 32)) * 31 + (this.hashedId == null ? 0 : this.hashedId.hashCode())) * 31;
        Long digitalId = this.digitalId;
        int familyHash = 0;
        int digitalIdHash = (hashedIdHash + (digitalId == null ? 0 : digitalId.hashCode())) * 31;
        Long uid = this.uid;
        int uidHash = (digitalIdHash + (uid == null ? 0 : uid.hashCode())) * 31;
        boolean hasPurchases = this.hasPurchases;
        // true contributes 1 and false contributes 0; the if below assigns the same value again.
        int purchasesValue = hasPurchases ? 1 : 0;
        if (hasPurchases) {
            purchasesValue = 1;
        }
        int purchasesHash = (uidHash + purchasesValue) * 31;
        String firstName = this.firstName;
        int firstNameHash = (purchasesHash + (firstName == null ? 0 : firstName.hashCode())) * 31;
        String lastName = this.lastName;
        int lastNameHash = (firstNameHash + (lastName == null ? 0 : lastName.hashCode())) * 31;
        String login = this.login;
        int loginHash = (lastNameHash + (login == null ? 0 : login.hashCode())) * 31;
        String avatarUrl = this.avatarUrl;
        int avatarUrlHash = (loginHash + (avatarUrl == null ? 0 : avatarUrl.hashCode())) * 31;
        Long creationTime = this.creationTime;
        int creationTimeHash = (avatarUrlHash + (creationTime == null ? 0 : creationTime.hashCode())) * 31;
        UserSubprofile activeSubprofile = this.activeSubprofile;
        // activeSubprofile and family enter through their own hashCode, matching how equals
        // compares them through their own equals.
        int activeSubprofileHash = (creationTimeHash + (activeSubprofile == null ? 0 : activeSubprofile.hashCode())) * 31;
        Family family = this.family;
        // family is the last term and is added without a trailing multiply by 31, which closes the
        // chain; int overflow along the way simply wraps.
        if (family != null) {
            familyHash = family.hashCode();
        }
        return activeSubprofileHash + familyHash;
    }

    @Override
    public String toString() {
        // Copies every field to a local and appends them in the same order equals and hashCode
        // use; null references print as null.
        long id = this.id;
        String hashedId = this.hashedId;
        Long digitalId = this.digitalId;
        Long uid = this.uid;
        boolean hasPurchases = this.hasPurchases;
        String firstName = this.firstName;
        String lastName = this.lastName;
        String login = this.login;
        String avatarUrl = this.avatarUrl;
        Long creationTime = this.creationTime;
        UserSubprofile activeSubprofile = this.activeSubprofile;
        Family family = this.family;
        StringBuilder builder = new StringBuilder();
        builder.append("UserProfile(id=");
        builder.append(id);
        builder.append(", hashedId=");
        builder.append(hashedId);
        builder.append(", digitalId=");
        builder.append(digitalId);
        builder.append(", uid=");
        builder.append(uid);
        builder.append(", hasPurchases=");
        builder.append(hasPurchases);
        builder.append(", firstName=");
        builder.append(firstName);
        builder.append(", lastName=");
        builder.append(lastName);
        builder.append(", login=");
        builder.append(login);
        builder.append(", avatarUrl=");
        builder.append(avatarUrl);
        builder.append(", creationTime=");
        builder.append(creationTime);
        builder.append(", activeSubprofile=");
        builder.append(activeSubprofile);
        builder.append(", family=");
        builder.append(family);
        builder.append(")");
        return builder.toString();
    }
}
