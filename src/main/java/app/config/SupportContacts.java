/*
 * Carries three nullable contact strings that Gson fills by reflection from the JSON keys in
 * @SerializedName, since the class has no constructor arguments or setters. Only chatUrl has a
 * getter. phone and email are used only by equals, hashCode and toString, which together give
 * value semantics over all three fields.
 */
package app.config;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class SupportContacts {

    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    @SerializedName("chatUrl")
    private String chatUrl;

    public final String getChatUrl() {
        return chatUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SupportContacts)) {
            return false;
        }
        SupportContacts other = (SupportContacts) obj;
        if (!Intrinsics.areEqual(phone, other.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(email, other.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(chatUrl, other.chatUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields as 31*(31*h(phone)+h(email))+h(chatUrl), with null counting as 0, so a
        // contacts object with all three fields null hashes to 0.
        int chatUrlHash = 0;
        int phoneHash = 31 * (phone == null ? 0 : phone.hashCode());
        int emailHash = 31 * (phoneHash + (email == null ? 0 : email.hashCode()));
        if (chatUrl != null) {
            chatUrlHash = chatUrl.hashCode();
        }
        return emailHash + chatUrlHash;
    }

    @Override
    public String toString() {
        return "SupportContacts(phone=" + this.phone + ", email=" + this.email + ", chatUrl=" + this.chatUrl + ")";
    }
}
