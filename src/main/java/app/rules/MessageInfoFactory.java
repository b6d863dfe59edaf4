package app.rules;

import com.google.android.gms.internal.measurement.a1_2;

/**
 * A provider of {@link MessageInfo}s for specific message classes.
 */
public final class MessageInfoFactory implements MessageInfoProvider {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    /**
     * Gets the {@link MessageInfo} for the specified proto message class.
     */
    @Override
    public final MessageInfo messageInfoFor(Class<?> cls) {
        // Same test as isSupported, so this throws exactly when isSupported returns false.
        if (!a1_2.class.isAssignableFrom(cls)) {
            String str = "Unsupported message type: ";
            String name = cls.getName();
            throw new IllegalArgumentException(name.length() != 0 ? str.concat(name) : new String(str));
        }

        // Any failure here, including a ClassCastException from the cast below, is rethrown as a
        // RuntimeException carrying the class name and the original cause.
        try {
            a1_2 defaultInstance =
                    a1_2.p(cls.asSubclass(a1_2.class));
            return (MessageInfo) defaultInstance.r(3, null, null);
        } catch (Exception exception) {
            String str = "Unable to get message info for ";
            String name = cls.getName();
            throw new RuntimeException(name.length() != 0 ? str.concat(name) : new String(str), exception);
        }
    }
    /**
     * Returns whether or not this factory is able to get a {@link MessageInfo} for the given {@code
     * type}.
     */
    @Override
    public final boolean isSupported(Class<?> cls) {
        return a1_2.class.isAssignableFrom(cls);
    }
}
