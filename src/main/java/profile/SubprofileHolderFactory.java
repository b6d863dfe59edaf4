package profile;

import dagger.internal.d_2;

/**
 * Dagger factory. Each get() call builds a new SubprofileHolder, and no instance is reused.
 */
public final class SubprofileHolderFactory implements d_2 {
    @Override
    public Object get() {
        return new SubprofileHolder();
    }

    public static final class InstanceHolder {
        public static final SubprofileHolderFactory instance = new SubprofileHolderFactory();
    }
}
