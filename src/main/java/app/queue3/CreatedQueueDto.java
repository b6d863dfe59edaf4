/*
 * Nullable id and modification date that CreatedQueueDtoParser fills from a JSON object, compared
 * and hashed over both fields.
 */
package app.queue3;

import strings.StringBuilderFactory;

import java.util.Date;

public final class CreatedQueueDto {
    public String id = null;
    public Date modified = null;

    public CreatedQueueDto() {
        this((String) null, (Date) null, 3);
    }

    /**
     * Bit 1 of defaultsMask forces id to null and bit 2 forces modified to null. Mask 3, which the
     * no-arg constructor and the parser pass, gives an all-null instance, while mask 0 keeps both
     * arguments.
     */
    public CreatedQueueDto(String id, Date modified, int defaultsMask) {
        this.id = (defaultsMask & 1) != 0 ? null : id;
        this.modified = (defaultsMask & 2) != 0 ? null : modified;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreatedQueueDto)) {
            return false;
        }
        CreatedQueueDto createdQueueDto = (CreatedQueueDto) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, createdQueueDto.id)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.modified, createdQueueDto.modified);
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int result = (id == null ? 0 : id.hashCode()) * 31;
        Date modified = this.modified;
        // With id null and a Date set, the hash is just the Date's hash, since 0 * 31 adds
        // nothing.
        return result + (modified == null ? 0 : modified.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderFactory.newBuilder("CreatedQueueDto(id=");
        sb.append(this.id);
        sb.append(", modified=");
        sb.append(this.modified);
        sb.append(')');
        return sb.toString();
    }
}
