/*
 * A factory whose get() returns null typed as ItemMapper, after requiring the module to be
 * non-null; caseId changes nothing, since every branch does the same.
 */
package app.di5;

import com.bumptech.glide.load.engine.n_2;

import film.playback.ItemMapper;

import java.util.Objects;

import dagger.internal.Factory;

public final class NullFactory implements Factory {
    public final n_2 module;
    // Selects which binding get() provides.
    public final int caseId;

    public NullFactory(n_2 module, int caseId) {
        this.caseId = caseId;
        this.module = module;
    }

    @Override
    public Object get() {
        switch (this.caseId) {
            default: {
                return this.createNullValue();
            }
            case 0: 
        }
        return this.createNullValue();
    }

    /**
     * Both switch paths check the module and return null, so a null module throws
     * NullPointerException instead of returning.
     */
    public ItemMapper createNullValue() {
        switch (this.caseId) {
            default: {
                n_2 module = this.module;
                Objects.requireNonNull(module);
                return null;
            }
            case 0: 
        }
        n_2 module = this.module;
        Objects.requireNonNull(module);
        return null;
    }
}
