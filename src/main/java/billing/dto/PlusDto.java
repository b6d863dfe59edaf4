/*
 * Immutable pair of nullable Boolean flags with value equality, a 31-based hash and a readable
 * toString.
 */
package billing.dto;

import com.yandex.metrica.impl.ob.zo_2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class PlusDto {
    public final Boolean plus;
    public final Boolean tutorialCompleted;

    public PlusDto(Boolean plus, Boolean tutorialCompleted) {
        this.plus = plus;
        this.tutorialCompleted = tutorialCompleted;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlusDto)) {
            return false;
        }
        PlusDto plusDto = (PlusDto) obj;
        // Both flags compare null-tolerantly, so null, true and false are three distinct states
        // for each flag.
        return Intrinsics.areEqual(this.plus, plusDto.plus) && Intrinsics.areEqual(this.tutorialCompleted, plusDto.tutorialCompleted);
    }

    public int hashCode() {
        Boolean plus = this.plus;
        int i = 0;
        // Boolean.hashCode is 1231 for true and 1237 for false, so plus true with
        // tutorialCompleted false gives 1231 times 31 plus 1237, which is 39398, and a null
        // tutorialCompleted leaves 38161.
        int result = (plus == null ? 0 : plus.hashCode()) * 31;
        Boolean tutorialCompleted = this.tutorialCompleted;
        if (tutorialCompleted != null) {
            i = tutorialCompleted.hashCode();
        }
        return result + i;
    }

    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("PlusDto(plus=");
        sb.append(this.plus);
        sb.append(", tutorialCompleted=");
        return zo_2.a(sb, this.tutorialCompleted, ')');
    }
}
