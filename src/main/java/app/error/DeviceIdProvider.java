/*
 * Builds a new identifier on every call by joining the metrics library's device UUID, cached after
 * the first non-null lookup, with a random UUID.
 */
package app.error;

import com.yandex.metrica.YandexMetricaInternal;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

import purchase.UuidProvider;

public final class DeviceIdProvider implements Function0<String> {
    public final UuidProvider storage;
    public String cachedId;

    public DeviceIdProvider(UuidProvider uuidProvider) {
        this.storage = uuidProvider;
    }

    @Override
    public String invoke() {
        String str = this.cachedId;
        if (str == null) {
            str = YandexMetricaInternal.getUuid(this.storage.metricaIdsProvider.context);
            if (str == null) {
                // With no UUID yet the prefix is empty, giving "_" plus the random part, and
                // nothing is cached, so the next call looks it up again.
                str = "";
            } else {
                this.cachedId = str;
            }
        }
        return str + "_" + UUID.randomUUID();
    }
}
