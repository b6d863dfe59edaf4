/*
 * Gson-mapped person entry of a suggestion with an int id, two names and an image URL. equals,
 * hashCode and toString all use these four fields in one order.
 */
package suggest;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import watchoption.ContentOptions;

public final class SuggestedPerson implements ContentOptions {
    /**
     * The JSON key imageUrlOrig is exposed as imageUrl.
     */
    @SerializedName("imageUrlOrig")
    private String imageUrl;
    @SerializedName("name")
    private String name;
    @SerializedName("originalName")
    private String originalName;
    /**
     * This is a primitive int, so an entry read without personId holds 0 rather than null.
     */
    @SerializedName("personId")
    private int personId;

    public final String getName() {
        return this.name;
    }

    public final String getOriginalName() {
        return this.originalName;
    }

    public final int getPersonId() {
        return this.personId;
    }

    /**
     * getId and getPersonId both return personId.
     */
    public final int getId() {
        return this.personId;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestedPerson)) {
            return false;
        }
        SuggestedPerson suggestedPerson = (SuggestedPerson) obj;
        // The int id is compared first, so entries with different ids never reach the string
        // comparisons.
        if (this.personId != suggestedPerson.personId || !Intrinsics.areEqual(this.name, suggestedPerson.name) || !Intrinsics.areEqual(this.originalName, suggestedPerson.originalName) || !Intrinsics.areEqual(this.imageUrl, suggestedPerson.imageUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Worked example: personId 5 with all strings null gives 155, then 4805, then 148955 as
        // the final hash.
        int i = this.personId * 31;
        String name = this.name;
        int i2 = 0;
        int result = (i + (name == null ? 0 : name.hashCode())) * 31;
        String originalName = this.originalName;
        int result2 = (result + (originalName == null ? 0 : originalName.hashCode())) * 31;
        String imageUrl = this.imageUrl;
        if (imageUrl != null) {
            i2 = imageUrl.hashCode();
        }
        return result2 + i2;
    }

    @Override
    public String toString() {
        int personId = this.personId;
        String name = this.name;
        String originalName = this.originalName;
        String imageUrl = this.imageUrl;
        // The id prints as a number; null strings print as "null".
        return "SuggestedPerson(personId=" + personId + ", name=" + name + ", originalName=" + originalName + ", imageUrl=" + imageUrl + ")";
    }
}
