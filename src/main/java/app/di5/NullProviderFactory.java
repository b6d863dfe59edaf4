/*
 * Returns null from get for every kind, after checking that the stored engineHolder is non-null.
 * Kind 0 does that check by calling getCallback; the other kinds do it inline. Beyond the null
 * check the holder is never read, and kind only picks which of the identical branches runs.
 */
package app.di5;

import java.util.Objects;

import com.bumptech.glide.load.engine.n_2;
import film.playback.ItemMapper;

public final class NullProviderFactory implements dagger.internal.Factory {

    /**
     * Kept as passed; the constructor, getCallback and get do the same thing whatever its value.
     */
    public final int kind;

    public final n_2 engineHolder;

    /**
     * All three branches store the same argument, so kind does not affect construction.
     */
    public NullProviderFactory(n_2 engineHolder, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0: {
                this.engineHolder = engineHolder;
                break;
            }
            case 1: {
                this.engineHolder = engineHolder;
                break;
            }
            default: {
                this.engineHolder = engineHolder;
                break;
            }
        }
    }

    /**
     * Returns null on every kind; its only effect is requireNonNull, which throws
     * NullPointerException when engineHolder is null.
     */
    public ItemMapper getCallback() {
        switch (kind) {
            case 0: {
                n_2 instance = this.engineHolder;
                Objects.requireNonNull(instance);
                return null;
            }
            case 1: {
                n_2 instance = this.engineHolder;
                Objects.requireNonNull(instance);
                return null;
            }
            default: {
                n_2 instance = this.engineHolder;
                Objects.requireNonNull(instance);
                return null;
            }
        }
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                // The null returned by getCallback is dropped; the call is made for its null check
                // alone.
                getCallback();
                return null;
            }
            case 1: {
                // Same check as getCallback, written inline; the result is null either way.
                n_2 instance = this.engineHolder;
                Objects.requireNonNull(instance);
                return null;
            }
            default: {
                n_2 instance = this.engineHolder;
                Objects.requireNonNull(instance);
                return null;
            }
        }
    }
}
