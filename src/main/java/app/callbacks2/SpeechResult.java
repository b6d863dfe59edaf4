/*
 * Models the outcomes of speech recognition as nested subclasses of an abstract base: an error,
 * listening, stopped and ready markers, partial recognized text with an end-of-utterance flag, and
 * a power level. The markers carry no data and are shared through INSTANCE singletons, while the
 * data-bearing results implement value equality, hashing and toString over their fields.
 */
package app.callbacks2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SpeechResult {

    public static final class ErrorResult extends SpeechResult {
        /**
         * The Error type comes from an external package and is unrelated to java.lang.Error.
         */
        public final ru.yandex.tellavik.Error error;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ErrorResult)) {
                return false;
            }
            ErrorResult errorResult = (ErrorResult) obj;
            if (!Intrinsics.areEqual(this.error, errorResult.error)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public String toString() {
            // Printed as Error(...) rather than ErrorResult(...).
            return "Error(error=" + this.error + ")";
        }

        public ErrorResult(ru.yandex.tellavik.Error error) {
            super(null);
            this.error = error;
        }
    }

    public static final class Listening extends SpeechResult {
        /**
         * Has no fields or equals override, so identity against INSTANCE or instanceof is how this
         * marker is recognized.
         */
        public static final Listening INSTANCE = new Listening();

        public Listening() {
            super(null);
        }
    }

    public static final class Stopped extends SpeechResult {
        public static final Stopped INSTANCE = new Stopped();

        public Stopped() {
            super(null);
        }
    }

    public static final class PartialResult extends SpeechResult {
        public final String result;
        public final boolean endOfUtterance;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PartialResult)) {
                return false;
            }
            PartialResult partialResult = (PartialResult) obj;
            if (!Intrinsics.areEqual(this.result, partialResult.result)) {
                return false;
            }
            // Both text and flag must match, so a partial and a final result with the same text
            // are not equal.
            return this.endOfUtterance == partialResult.endOfUtterance;
        }

        @Override
        public int hashCode() {
            int hashCode = this.result.hashCode() * 31;
            int endOfUtteranceHash = this.endOfUtterance ? 1 : 0;
            // The conditional leaves the 0 or 1 unchanged; for example text hash h with
            // endOfUtterance true gives h*31 + 1.
            return hashCode + (endOfUtteranceHash != 0 ? 1 : endOfUtteranceHash);
        }

        @Override
        public String toString() {
            return "PartialResult(result=" + this.result + ", endOfUtterance=" + this.endOfUtterance + ")";
        }

        public PartialResult(String result, boolean z) {
            super(null);
            this.result = result;
            this.endOfUtterance = z;
        }
    }

    public static final class Power extends SpeechResult {
        public final float power;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Power)) {
                return false;
            }
            // Boxing and areEqual compare through Float.equals, so NaN equals NaN and 0.0f differs
            // from -0.0f, unlike the == operator.
            if (!Intrinsics.areEqual(Float.valueOf(this.power), Float.valueOf(((Power) obj).power))) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same bits as Float.hashCode, keeping hashCode consistent with the Float.equals
            // comparison above.
            return Float.floatToIntBits(this.power);
        }

        @Override
        public String toString() {
            return "Power(power=" + this.power + ")";
        }

        public Power(float f2) {
            super(null);
            this.power = f2;
        }
    }

    public static final class Ready extends SpeechResult {
        public static final Ready INSTANCE = new Ready();

        public Ready() {
            super(null);
        }
    }

    public SpeechResult() {
    }

    /**
     * Subclasses pass null for Kotlin's DefaultConstructorMarker; it is ignored and only chains to
     * the no-arg constructor.
     */
    public SpeechResult(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
