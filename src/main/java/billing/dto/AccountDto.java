/*
 * Immutable account record of thirteen nullable fields with value-based equals, hashCode and
 * toString. All three walk the fields in constructor order, and equals and hashCode read the same
 * thirteen fields, so two equal instances also hash alike. Boxed Boolean and Integer fields let an
 * absent value stay null instead of defaulting to false or 0.
 */
package billing.dto;

import content.TextUtils2;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class AccountDto {
    public final Boolean hasInfoForAppMetrica;
    public final Boolean hostedUser;
    public final String uid;
    public final String login;
    public final String fullname;
    public final String firstName;
    public final String secondName;
    public final String birthday;
    public final String phone;
    /**
     * Compared in equals through the collection's own equals, so whether element order matters
     * depends on the Collection implementation passed in.
     */
    public final Collection<PhoneDto> passportPhones;
    public final Integer geoRegion;
    public final Boolean serviceAvailable;
    public final String now;

    /**
     * Stores each argument as given, with no null checks and no copy of passportPhones; hostedUser
     * and hasInfoForAppMetrica come after serviceAvailable here, unlike their field declaration
     * order.
     */
    public AccountDto(String uid, String login, String fullname, String firstName, String secondName, String birthday, String phone, Collection<PhoneDto> passportPhones, Integer geoRegion, Boolean serviceAvailable, Boolean hostedUser, Boolean hasInfoForAppMetrica, String now) {
        this.uid = uid;
        this.login = login;
        this.fullname = fullname;
        this.firstName = firstName;
        this.secondName = secondName;
        this.birthday = birthday;
        this.phone = phone;
        this.passportPhones = passportPhones;
        this.geoRegion = geoRegion;
        this.serviceAvailable = serviceAvailable;
        this.hostedUser = hostedUser;
        this.hasInfoForAppMetrica = hasInfoForAppMetrica;
        this.now = now;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountDto)) {
            return false;
        }
        AccountDto accountDto = (AccountDto) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so a null field matches only a null field; the && chain stops at the first
        // mismatch.
        return Intrinsics.areEqual(this.uid, accountDto.uid) && Intrinsics.areEqual(this.login, accountDto.login) && Intrinsics.areEqual(this.fullname, accountDto.fullname) && Intrinsics.areEqual(this.firstName, accountDto.firstName) && Intrinsics.areEqual(this.secondName, accountDto.secondName) && Intrinsics.areEqual(this.birthday, accountDto.birthday) && Intrinsics.areEqual(this.phone, accountDto.phone) && Intrinsics.areEqual(this.passportPhones, accountDto.passportPhones) && Intrinsics.areEqual(this.geoRegion, accountDto.geoRegion) && Intrinsics.areEqual(this.serviceAvailable, accountDto.serviceAvailable) && Intrinsics.areEqual(this.hostedUser, accountDto.hostedUser) && Intrinsics.areEqual(this.hasInfoForAppMetrica, accountDto.hasInfoForAppMetrica) && Intrinsics.areEqual(this.now, accountDto.now);
    }

    public int hashCode() {
        String uid = this.uid;
        int i = 0;
        // Each null field adds 0, and the running sum is multiplied by 31 after every field but
        // the last, so all-null fields give 0 and an instance with only now set hashes to
        // now.hashCode().
        int result = (uid == null ? 0 : uid.hashCode()) * 31;
        String login = this.login;
        result = (result + (login == null ? 0 : login.hashCode())) * 31;
        String fullname = this.fullname;
        result = (result + (fullname == null ? 0 : fullname.hashCode())) * 31;
        String firstName = this.firstName;
        result = (result + (firstName == null ? 0 : firstName.hashCode())) * 31;
        String secondName = this.secondName;
        result = (result + (secondName == null ? 0 : secondName.hashCode())) * 31;
        String birthday = this.birthday;
        result = (result + (birthday == null ? 0 : birthday.hashCode())) * 31;
        String phone = this.phone;
        result = (result + (phone == null ? 0 : phone.hashCode())) * 31;
        Collection<PhoneDto> passportPhones = this.passportPhones;
        result = (result + (passportPhones == null ? 0 : passportPhones.hashCode())) * 31;
        Integer geoRegion = this.geoRegion;
        result = (result + (geoRegion == null ? 0 : geoRegion.hashCode())) * 31;
        Boolean serviceAvailable = this.serviceAvailable;
        result = (result + (serviceAvailable == null ? 0 : serviceAvailable.hashCode())) * 31;
        Boolean hostedUser = this.hostedUser;
        result = (result + (hostedUser == null ? 0 : hostedUser.hashCode())) * 31;
        Boolean hasInfoForAppMetrica = this.hasInfoForAppMetrica;
        result = (result + (hasInfoForAppMetrica == null ? 0 : hasInfoForAppMetrica.hashCode())) * 31;
        String now = this.now;
        // now is added last without the trailing multiply, so it carries weight 1 while uid
        // carries 31 to the twelfth power, with int overflow wrapping silently.
        if (now != null) {
            i = now.hashCode();
        }
        return result + i;
    }

    public String toString() {
        // Builds the AccountDto(field=value, ...) text in constructor order; StringBuilder.append
        // writes a null field as the text null, and the last field and closing parenthesis go
        // through TextUtils2.appendWithSeparator.
        StringBuilder sb = StringBuilderFactory.create("AccountDto(uid=");
        sb.append(this.uid);
        sb.append(", login=");
        sb.append(this.login);
        sb.append(", fullname=");
        sb.append(this.fullname);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", secondName=");
        sb.append(this.secondName);
        sb.append(", birthday=");
        sb.append(this.birthday);
        sb.append(", phone=");
        sb.append(this.phone);
        sb.append(", passportPhones=");
        sb.append(this.passportPhones);
        sb.append(", geoRegion=");
        sb.append(this.geoRegion);
        sb.append(", serviceAvailable=");
        sb.append(this.serviceAvailable);
        sb.append(", hostedUser=");
        sb.append(this.hostedUser);
        sb.append(", hasInfoForAppMetrica=");
        sb.append(this.hasInfoForAppMetrica);
        sb.append(", now=");
        return TextUtils2.appendWithSeparator(sb, this.now, ')');
    }
}
