/*
 * Chooses the tracing implementation once, at class load. It tries to load a named implementation
 * class by reflection and build it with the shared empty tag, falling back to a plain
 * PerfMarkBase. A failure at any step is logged after impl has been set.
 */
package media.tracing;

import c1.w_2;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class PerfMark {

    public static PerfMarkBase impl;

    static {
        Throwable e;
        Class<?> cls;
        Level level;
        PerfMarkBase performMarkImpl = null;
        level = Level.WARNING;
        try {
            cls = Class.forName("io.perfmark.impl.SecretPerfMarkImpl$PerfMarkImpl");
            e = null;
        } catch (ClassNotFoundException notFound) {
            e = notFound;
            cls = null;
            // A missing class is expected, so it is logged only at FINE. Every other failure keeps
            // WARNING.
            level = Level.FINE;
        } catch (Throwable failure) {
            e = failure;
            cls = null;
        }
        if (cls != null) {
            try {
                // Requires a public constructor taking ManifestSegmentIndex. asSubclass throws if
                // the class does not extend PerfMarkBase, and that failure is caught below and
                // logged at WARNING.
                performMarkImpl = (PerfMarkBase) cls.asSubclass(PerfMarkBase.class).getConstructor(ManifestSegmentIndex.class).newInstance(PerfMarkBase.EMPTY_TAG);
            } catch (Throwable constructorFailure) {
                e = constructorFailure;
            }
        }
        if (performMarkImpl != null) {
            impl = performMarkImpl;
        } else {
            // The fallback passes EMPTY_TAG because the PerfMarkBase constructor accepts nothing
            // else.
            impl = new PerfMarkBase(PerfMarkBase.EMPTY_TAG);
        }
        if (e != null) {
            // Logging comes after impl is assigned, so impl is non-null even when loading failed.
            Logger.getLogger(PerfMark.class.getName()).log(level, "Error during PerfMark.<clinit>", e);
        }
    }

    public static w_2 getEmptyTagId() {
        return PerfMarkBase.EMPTY_TAG_ID;
    }
}
