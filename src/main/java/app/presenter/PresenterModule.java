package app.presenter;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.systemstate.SystemStateHandler;

/**
 * A module of the graph; the type only tells its instances apart.
 */
public final class PresenterModule {
    public final int type;

    public PresenterModule(int type) {
        this.type = type;
    }

    public SystemStateHandler createSystemStateHandler(SystemStateHandler systemStateHandler) {
        Intrinsics.checkNotNullParameter(systemStateHandler, "systemStateHandler");
        return systemStateHandler;
    }
}
