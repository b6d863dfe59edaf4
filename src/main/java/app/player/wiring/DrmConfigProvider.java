/*
 * Dagger factory whose kind, fixed at construction, chooses between two constant values; the
 * module is only null-checked and contributes nothing to the result.
 */
package app.player.wiring;

import java.util.Objects;

import dagger.internal.Factory;

import ru.yandex.video.ott.ott.DrmServiceConfig;

/** Kind 0 provides the DRM service config, any other kind the OTT service id. */
public final class DrmConfigProvider implements Factory {
    public final int kind;
    public final PassportAccountModule module;

    public DrmConfigProvider(PassportAccountModule module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                Objects.requireNonNull(this.module);
                // A new config object is built on every get call, so callers never share one
                // instance.
                return new DrmServiceConfig("https://video-service.example", "https://video-service.example/mobile/android");
            }
            default: {
                Objects.requireNonNull(this.module);
                return "YOUR_SERVICE_ID";
            }
        }
    }
}
