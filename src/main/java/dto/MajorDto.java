/*
 * Holds three public mutable fields, an Integer id and two strings, which stay null until assigned
 * because the constructors store nothing. equals, hashCode and toString use all three fields.
 */
package dto;

import kotlin.jvm.internal.Intrinsics;

public final class MajorDto {
    public Integer id;
    public String name;
    public String techName;

    public MajorDto() {
        this(null, null, null, 0b111);
    }

    // The arguments are ignored; all fields keep their null defaults.
    public MajorDto(
            Integer id,
            String name,
            String techName,
            int mask) {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MajorDto)) {
            return false;
        }

        MajorDto majorDto = (MajorDto) o;

        if (!Intrinsics.areEqual(id, majorDto.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, majorDto.name)) {
            return false;
        }
        return Intrinsics.areEqual(techName, majorDto.techName);
    }

    @Override
    public int hashCode() {
        // Example: id 1 with the strings null gives 1, then 31*1+0 = 31, then 31*31+0 = 961.
        int result = id != null ? id.hashCode() : 0;
        result = 0b11111 * result + (name != null ? name.hashCode() : 0);
        result = 0b11111 * result + (techName != null ? techName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MajorDto(id=" + id + ", name=" + name + ", techName=" + techName + ")";
    }
}
