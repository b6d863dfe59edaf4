/*
 * Dagger factory whose get builds a new IntentHolderImpl on each call; InstanceHolder keeps one
 * shared factory.
 */
package deeplink;

import dagger.internal.Factory;

public final class IntentHolderFactory implements Factory<IntentHolder> {
    public static final class InstanceHolder {
        public static final IntentHolderFactory INSTANCE = new IntentHolderFactory();
    }

    @Override
    public IntentHolder get() {
        return new IntentHolderImpl();
    }
}
