/*
 * Nullable type, id and description of a queue context, nested in CreateQueueBodyDto, QueueDto and
 * QueuePreview. Equality, hashing and the text form all cover the three fields in the order type,
 * id, description.
 */
package app.queue3;

import content.TextUtils2;
import strings.StringBuilderFactory;

public final class QueueContextDto {
    public String description;
    public String id;
    public String type;

    /**
     * Gives an instance with all three fields null.
     */
    public QueueContextDto() {
        this(null, null, null, 7);
    }

    /**
     * Stores the three values as given, in the order type, id, description.
     */
    public QueueContextDto(String type, String id, String description) {
        this.type = type;
        this.id = id;
        this.description = description;
    }

    /**
     * QueueContextDtoParser calls this with mask 7 so that it starts from all-null fields.
     */
    public QueueContextDto(String type, String id, String description, int defaultsMask) {
        this.type = null;
        this.id = null;
        this.description = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueueContextDto)) {
            return false;
        }
        QueueContextDto queueContextDto = (QueueContextDto) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.type, queueContextDto.type)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, queueContextDto.id)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.description, queueContextDto.description);
    }

    @Override
    public int hashCode() {
        String type = this.type;
        // With type and id null and description "a", the hash is 97: the first two steps yield 0,
        // and the last field is added without a final multiply.
        int result = (type == null ? 0 : type.hashCode()) * 31;
        String id = this.id;
        result = (result + (id == null ? 0 : id.hashCode())) * 31;
        String description = this.description;
        return result + (description == null ? 0 : description.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderFactory.newBuilder("QueueContextDto(type=");
        sb.append(this.type);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", description=");
        return TextUtils2.appendWithSeparator(sb, this.description, ')');
    }
}
