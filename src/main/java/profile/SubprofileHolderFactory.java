/*
 * Dagger factory that returns a fresh SubprofileHolder on each get. InstanceHolder keeps one
 * shared factory instance.
 */
package profile;

import dagger.internal.Factory;

public final class SubprofileHolderFactory implements Factory {
    @Override
    public Object get() {
        return new SubprofileHolder();
    }

    public static final class InstanceHolder {
        public static final SubprofileHolderFactory instance = new SubprofileHolderFactory();
    }
}
