/*
 * Immutable value holding a formatted phone number and two flags: whether the number may be used
 * for a call and whether it may be used for a flash call. Equality, hashing and the text form all
 * use the same three fields, so two results with the same number and flags compare equal and hash
 * alike.
 */
package com.yandex.passport.internal.parcel;

import kotlin.jvm.internal.Intrinsics;

import util.Checks;

public final class PhoneNumberValidationResult {
    public final String formattedPhoneNumber;
    public final boolean validForCall;
    public final boolean validForFlashCall;

    public PhoneNumberValidationResult(String formattedPhoneNumber, boolean validForCall, boolean validForFlashCall) {
        // A null number is rejected here, so every instance built through this constructor has a
        // non-null formattedPhoneNumber.
        Intrinsics.checkNotNullParameter(formattedPhoneNumber, "formattedPhoneNumber");
        this.formattedPhoneNumber = formattedPhoneNumber;
        this.validForCall = validForCall;
        this.validForFlashCall = validForFlashCall;
    }

    public boolean equals(Object obj) {
        // The same reference returns true at once; otherwise the other object must be of this type
        // and match on all three fields, and any mismatch falls through to false.
        if (this != obj) {
            if (obj instanceof PhoneNumberValidationResult) {
                PhoneNumberValidationResult other = (PhoneNumberValidationResult) obj;
                if (Intrinsics.areEqual(this.formattedPhoneNumber, other.formattedPhoneNumber)) {
                    boolean callFlag = this.validForCall;
                    if (callFlag == other.validForCall) {
                        boolean flashCallFlag = this.validForFlashCall;
                        if (flashCallFlag == other.validForFlashCall) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final String getFormattedPhoneNumber() {
        return this.formattedPhoneNumber;
    }

    public final boolean getValidForFlashCall() {
        return this.validForFlashCall;
    }

    public int hashCode() {
        String phone = this.formattedPhoneNumber;
        // The usual 31-multiplier hash over the three fields, with each flag counted as 1 or 0;
        // for example, number hash h with flags true and false gives (h*31 + 1)*31 + 0.
        int hashCode = (phone != null ? phone.hashCode() : 0) * 31;
        int callFlag = this.validForCall ? 1 : 0;
        int result = (hashCode + callFlag) * 31;
        int flashCallFlag = this.validForFlashCall ? 1 : 0;
        return result + flashCallFlag;
    }

    public String toString() {
        // The output lists all three fields in declaration order inside parentheses, after the
        // class name.
        StringBuilder builder = Checks.newStringBuilder("PhoneNumberValidationResult(formattedPhoneNumber=");
        builder.append(this.formattedPhoneNumber);
        builder.append(", validForCall=");
        builder.append(this.validForCall);
        builder.append(", validForFlashCall=");
        builder.append(this.validForFlashCall);
        builder.append(")");
        return builder.toString();
    }
}
