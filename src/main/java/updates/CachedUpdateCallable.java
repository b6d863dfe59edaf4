package updates;

import java.util.concurrent.Callable;

import app.loaders.AppUpdateLoader;

import ru.syreno.data.model.updater.UpdateInfo;

/**
 * The locally known update answer: a stored hold becomes a HOLD answer whose expires is the end of
 * the hold; with none stored it gives null, so the Maybe over it completes empty.
 */
public final class CachedUpdateCallable implements Callable<UpdateInfo> {
    public final AppUpdateLoader loader;

    public CachedUpdateCallable(AppUpdateLoader loader) {
        this.loader = loader;
    }

    @Override
    public UpdateInfo call() {
        Long holdUntil = loader.holdTimeStorage.getHoldUntil();
        return holdUntil == null ? null : new UpdateInfo(UpdateInfo.ActionType.HOLD, holdUntil, null);
    }
}
