package app.android.res;

import java.util.List;

/**
 * The handlers AppModule binds together (SettingsServiceFactory's last case), kept in their order.
 */
public final class CompositeHandler {
    public final List handlers;

    public CompositeHandler(List handlers) {
        this.handlers = handlers;
    }
}
