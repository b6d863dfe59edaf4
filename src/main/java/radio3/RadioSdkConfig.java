/*
 * Immutable configuration of the music and radio API end points plus the forAlice flag, with
 * field-wise equality, hashing and a text form. The constructor either takes the radio end point
 * as given or derives it from the music end point.
 */
package radio3;

import kotlin.jvm.internal.Intrinsics;

public final class RadioSdkConfig {
    public final boolean forAlice;
    public final String musicApiEndPoint;
    public final String radioApiEndPoint;

    // with bit 2 of n set, the radio end point is derived from the music one; otherwise string3 is used
    public RadioSdkConfig(boolean bl, String string2, String string3, int n) {
        String radioEndPoint;
        if ((n & 4) != 0) {
            // Example: a music end point of "api/" gives a radio end point of "api/rotor/".
            radioEndPoint = Intrinsics.stringPlus(string2, "rotor/");
        } else {
            // Without bit 2 the passed end point string3 is used as it is.
            radioEndPoint = string3;
        }
        // The null checks run after the derivation. A null music end point is rejected here, and a
        // null radio end point can only come from string3 when bit 2 is clear.
        Intrinsics.checkNotNullParameter((Object)string2, "musicApiEndPoint");
        Intrinsics.checkNotNullParameter((Object)radioEndPoint, "radioApiEndPoint");
        this.forAlice = bl;
        this.musicApiEndPoint = string2;
        this.radioApiEndPoint = radioEndPoint;
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (object instanceof RadioSdkConfig == false) return false;
        object = (RadioSdkConfig)object;
        // Fields are compared in the order flag, music end point, radio end point, and the first
        // difference returns false.
        if (this.forAlice != ((RadioSdkConfig)object).forAlice) return false;
        if (!Intrinsics.areEqual((Object)this.musicApiEndPoint, (Object)((RadioSdkConfig)object).musicApiEndPoint)) return false;
        if (Intrinsics.areEqual((Object)this.radioApiEndPoint, (Object)((RadioSdkConfig)object).radioApiEndPoint)) return true;
        return false;
    }

    public int hashCode() {
        boolean bl = this.forAlice;
        int n = bl ? 1 : 0;
        if (bl) {
            n = 1;
        }
        // Example: forAlice true gives (1 * 31 + music hash) * 31 + radio hash, and false starts
        // from 0 instead of 1.
        return (n * 31 + this.musicApiEndPoint.hashCode()) * 31 + this.radioApiEndPoint.hashCode();
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("RadioSdkConfig(forAlice=");
        stringBuilder.append(this.forAlice);
        stringBuilder.append(", musicApiEndPoint=");
        stringBuilder.append(this.musicApiEndPoint);
        stringBuilder.append(", radioApiEndPoint=");
        stringBuilder.append(this.radioApiEndPoint);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
