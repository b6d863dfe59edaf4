/*
 * Models an outcome as either a Success holding a value or a Failure holding a Throwable. Callers
 * chain transformations with map, which only runs on a Success, and read the value back with
 * getOrNull, which yields null for a Failure. Each variant compares and hashes by its single
 * field.
 */
package app.api;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class Result2<T> {
    public Result2() {
    }

public abstract <R> Result2<R> map(Function1<? super T, ? extends R> transform);

/**
 * Branches on the concrete variant. A Success whose data is null also returns null, so null alone
 * does not tell the two apart. Any subclass other than the two below reaches the exception.
 */
public final T getOrNull() {
        if (this instanceof Success) {
            return ((Success<T>) this).data;
        } else if (this instanceof Failure) {

            return null;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public static final class Success<T> extends Result2<T> {
        public final T data;

        public Success(T t) {
            this.data = t;
        }

        @Override
        public <R> Result2<R> map(Function1<? super T, ? extends R> transform) {
            // transform runs eagerly here, and any exception it throws goes to the caller rather
            // than becoming a Failure.
            return new Success<>(transform.invoke(this.data));
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof Success))
                return false;

            Success<?> success = (Success<?>) other;

            // Null-safe comparison, so two Success(null) instances are equal, which matches
            // hashCode returning 0 for null data.
            return Intrinsics.areEqual(this.data, success.data);
        }

        @Override
        public int hashCode() {
            T t = this.data;

            return t == null ? 0 : t.hashCode();
        }

        @Override
        public String toString() {
            return "Success" + "(" + "data=" + this.data + ')';
        }
    }

    public static final class Failure extends Result2 {
        public final Throwable error;

        public Failure(Throwable th) {
            this.error = th;
        }

        @Override
        public Result2 map(Function1 transform) {
            // Returns the same instance unchanged; the raw type lets one Failure stand for a
            // result of any element type.
            return this;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof Failure)) {
                return false;
            }

            Failure failure = (Failure) other;

            return Intrinsics.areEqual(this.error, failure.error);
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public String toString() {
            return "Error" + "(" + "error=" + this.error + ')';
        }
    }
}
