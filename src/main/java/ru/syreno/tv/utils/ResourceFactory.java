package ru.syreno.tv.utils;

import androidx.annotation.StringRes;

public abstract class ResourceFactory implements ml.a_2<zw.d_2.a_2> {

    public ResourceFactory(nl.d_2 marker) {
    }

    public static final class StringResFactory extends ResourceFactory {

        public final int stringResId;

        public StringResFactory(@StringRes int stringResId) {
            super(null);
            this.stringResId = stringResId;
        }

        /**
         * Each call builds a new builder that carries only the string resource id.
         */
        @Override
        public final zw.d_2.a_2 invoke() {
            zw.d_2.a_2 builder = new zw.d_2.a_2(null);
            builder.d = this.stringResId;
            return builder;
        }

    }

}
