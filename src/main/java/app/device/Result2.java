/*
 * A small result type with three cases: Success carrying a value, and Loading and Empty, each
 * exposing one shared INSTANCE. Success compares and hashes by its content, so two successes
 * holding equal values are equal.
 */
package app.device;

import java.util.Objects;

public abstract class Result2<T> {
    public Result2() {
    }

    public static final class Success<T> extends Result2<T> {
        public final T content;

        public Success(T content) {
            super();
            this.content = content;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Success)) {
                return false;
            }
            // The cast is raw, so equality ignores the type argument: a Success<String> and a
            // Success<Object> holding equal content are equal.
            Success success = (Success) object;
            return Objects.equals(this.content, success.content);
        }

        @Override
        public int hashCode() {
            T t = this.content;
            // A null content hashes to 0, which fits equals treating two null contents as equal.
            return t == null ? 0 : t.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return "Success(content=" + this.content + ")";
        }
    }

    /**
     * Loading does not override equals, so a separately constructed Loading is not equal to
     * INSTANCE.
     */
    public static final class Loading extends Result2 {
        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super();
        }
    }

    public static final class Empty extends Result2 {
        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super();
        }
    }
}
