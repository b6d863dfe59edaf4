/*
 * Pairs an optional AlvoMex catalog with an optional error type and serves them as a
 * ContentControlState. Either field may be null. The masked constructor nulls out each argument
 * whose bit is set, and the no-argument form uses it to build a state with neither.
 */
package app.alvomex;

import com.yandex.music.sdk.api.content.control.ContentControlEventListener;

import content.ContentControlState;
import content.ContentListing;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class AlvoMexOrError implements ContentControlState {

    public final AlvoMex catalog;

    public final ContentControlEventListener.ErrorType error;

    public AlvoMexOrError(AlvoMex alvoMex, ContentControlEventListener.ErrorType errorType) {
        this.catalog = alvoMex;
        this.error = errorType;
    }

    @Override
    public ContentControlEventListener.ErrorType getErrorType() {
        return this.error;
    }

    @Override
    public ContentListing getListing() {
        return this.catalog;
    }

    // bit 1 of the mask drops the catalog, bit 2 drops the error
    public AlvoMexOrError(AlvoMex alvoMex, ContentControlEventListener.ErrorType errorType, int mask) {
        this((mask & 1) != 0 ? null : alvoMex, (mask & 2) != 0 ? null : errorType);
    }

    public AlvoMexOrError() {
        // Mask 3 has both bits set: 3 & 1 and 3 & 2 are both non-zero, so catalog and error both
        // end up null.
        this(null, null, 3);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlvoMexOrError)) {
            return false;
        }
        AlvoMexOrError alvoMexOrError = (AlvoMexOrError) obj;
        // The catalog is compared null-safely by value, while the error is compared by reference
        // with ==.
        return Intrinsics.areEqual(this.catalog, alvoMexOrError.catalog)
                && this.error == alvoMexOrError.error;
    }

    public int hashCode() {
        AlvoMex alvoMex = this.catalog;
        // A null catalog or error contributes 0, so the empty state hashes to 0 * 31 + 0 = 0.
        int result = (alvoMex == null ? 0 : alvoMex.hashCode()) * 31;
        ContentControlEventListener.ErrorType errorType = this.error;
        return result + (errorType != null ? errorType.hashCode() : 0);
    }

    public String toString() {
        return StringBuilderFactory.create("AlvoMexOrError(catalog=")
                .append(this.catalog)
                .append(", error=")
                .append(this.error)
                .append(')')
                .toString();
    }
}
