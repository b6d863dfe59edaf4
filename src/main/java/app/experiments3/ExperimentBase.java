/*
 * Defines the shared shape of an experiment: a storage key built from a base key plus optional
 * suffixes, an enabled flag, the allowed values with a default, and lookup of the current value
 * through an Experiments2 instance. The experiments field must be assigned after construction and
 * before getValue is called. Subclasses may override the empty onStart and onStop hooks.
 */
package app.experiments3;

import strings.StringBuilderFactory;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class ExperimentBase {

    public final String key;
    public final boolean enabled;

    /**
     * The constructor leaves this unset; getValue throws an uninitialized-property exception while
     * it is null.
     */
    public Experiments2 experiments;

    public final List<String> values;

    public final String defaultValue;

    public ExperimentBase(String baseKey, ExperimentValues values, boolean isDev, boolean notReady, boolean enabled) {
        this.enabled = enabled;
        this.values = values.values;
        this.defaultValue = values.defaultValue;

        // The key is the base key, then "_Dev" when isDev, then "_NotReady" when notReady, in that
        // order; for example base "Foo" with both flags gives "Foo_Dev_NotReady", and with only
        // notReady gives "Foo_NotReady".
        StringBuilder builder = StringBuilderFactory.create(baseKey);
        if (isDev) {
            builder.append("_Dev");
        }
        if (notReady) {
            builder.append("_NotReady");
        }
        String s1 = builder.toString();
        Intrinsics.checkNotNullExpressionValue(s1, "StringBuilder().apply(builderAction).toString()");
        this.key = s1;
    }

    public final String getValue() {
        Experiments2 experiments = this.experiments;
        if (experiments != null) {
            // Passes true as the withOverride argument of getString, keyed by the suffixed key
            // rather than the base key.
            return experiments.getString(this.key, true);
        }
        Intrinsics.throwUninitializedPropertyAccessException("experiments");
        throw null;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public static final class ExperimentValues {

        public final List<String> values;

        public final String defaultValue;

        public ExperimentValues(List<String> values, String defaultValue) {
            this.values = values;
            this.defaultValue = defaultValue;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ExperimentValues)) {
                return false;
            }
            ExperimentValues that = (ExperimentValues) other;

            if (!Intrinsics.areEqual(values, that.values)) {
                return false;
            }
            if (!Intrinsics.areEqual(defaultValue, that.defaultValue)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Calls hashCode on both fields directly, so both must be non-null; the result is the
            // values hash times 31 plus the default's hash.
            int result = values.hashCode();
            return result * 31 + defaultValue.hashCode();
        }

        public String toString() {
            StringBuilder sb = StringBuilderFactory.create("Values(values=");
            sb.append(values);
            sb.append(", defaultValue=");
            return androidx.constraintlayout.core.motion.a_2.a(sb, defaultValue, ')');
        }
    }
}
