/*
 * Short form of a queue holding only id, modification date and context, all nullable, as
 * QueuePreviewParser fills them. equals, hashCode and toString cover the three fields in that
 * order.
 */
package app.queue3;

import strings.StringBuilderFactory;

import java.util.Date;

public final class QueuePreview {
    public QueueContextDto context;
    public String id;
    public Date modified;

    /**
     * Gives an instance with all three fields null.
     */
    public QueuePreview() {
        this((String) null, (Date) null, (QueueContextDto) null, 7);
    }

    /**
     * Fields start null, and QueuePreviewParser fills them after construction.
     */
    public QueuePreview(String id, Date modified, QueueContextDto context, int defaultsMask) {
        this.id = null;
        this.modified = null;
        this.context = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueuePreview)) {
            return false;
        }
        QueuePreview queuePreview = (QueuePreview) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, queuePreview.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.modified, queuePreview.modified)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.context, queuePreview.context);
    }

    @Override
    public int hashCode() {
        String id = this.id;
        // Example: a preview whose context has all fields null hashes to 0, as does an all-null
        // preview. The two collide but are not equal, because a null context does not match a
        // non-null one.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        Date modified = this.modified;
        result = (result + (modified == null ? 0 : modified.hashCode())) * 31;
        QueueContextDto context = this.context;
        return result + (context == null ? 0 : context.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderFactory.newBuilder("QueuePreview(id=");
        sb.append(this.id);
        sb.append(", modified=");
        sb.append(this.modified);
        sb.append(", context=");
        sb.append(this.context);
        sb.append(')');
        return sb.toString();
    }
}
