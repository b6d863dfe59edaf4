package g0;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Holds a router, for a host that must keep it across its own recreation. */
public final class d_2<T extends c_2> {
    private final T router;

    public d_2(T router, DefaultConstructorMarker marker) {
        this.router = router;
    }

    public final T getRouter() {
        return router;
    }
}
