package tj;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.updater.lib.network.UpdateStatus;

/**
 * Answer of an update check: its status and, when an update is there, the apk's url and version
 * code; when it failed, the cause.
 */
public final class UpdateResult {

    @NonNull
    public final UpdateStatus status;
    @Nullable
    public final String apkUrl;
    @Nullable
    public final Long versionCode;
    @Nullable
    public final Exception error;

    public UpdateResult(@NonNull UpdateStatus status, @Nullable String apkUrl, @Nullable Long versionCode, @Nullable Exception error) {
        this.status = status;
        this.apkUrl = apkUrl;
        this.versionCode = versionCode;
        this.error = error;
    }
}
