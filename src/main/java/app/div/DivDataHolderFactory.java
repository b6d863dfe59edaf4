/*
 * Supplies a new DivDataHolder from every get call, so the factory never reuses a holder;
 * InstanceHolder keeps one factory instance for reuse.
 */
package app.div;

/**
 * Dagger factory that creates {@link DivDataHolder} instances.
 */
public final class DivDataHolderFactory implements dagger.internal.Factory {

    @Override
    public Object get() {
        return new DivDataHolder();
    }

    public static final class InstanceHolder {
        public static final DivDataHolderFactory INSTANCE = new DivDataHolderFactory();
    }

}
