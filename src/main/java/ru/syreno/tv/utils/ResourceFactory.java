/*
 * Supplies button builders on demand: each subclass is a no-argument function that returns a
 * ButtonItem.ButtonBuilder preset from a resource.
 */
package ru.syreno.tv.utils;

import androidx.annotation.StringRes;

public abstract class ResourceFactory implements kotlin.jvm.functions.Function0<app.animation.ButtonItem.ButtonBuilder> {

    /**
     * The marker argument is ignored, and the subclass passes null.
     */
    public ResourceFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    public static final class StringResFactory extends ResourceFactory {

        public final int stringResId;

        public StringResFactory(@StringRes int stringResId) {
            super(null);
            this.stringResId = stringResId;
        }

        @Override
        public final app.animation.ButtonItem.ButtonBuilder invoke() {
            // Each invoke creates a new builder, so a caller may change it without affecting
            // builders returned by later calls.
            app.animation.ButtonItem.ButtonBuilder builder = new app.animation.ButtonItem.ButtonBuilder(null);
            builder.textRes = this.stringResId;
            return builder;
        }

    }

}
