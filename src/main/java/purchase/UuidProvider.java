/*
 * Returns the metrics library's uuid for the Context held by the given MetricaIdentifiersProvider.
 * The uuid is read again on each invoke, and getIdentifiers is not used.
 */
package purchase;

import com.yandex.metrica.YandexMetricaInternal;

import kotlin.jvm.functions.Function0;

public final class UuidProvider implements Function0 {
    public final MetricaIdentifiersProvider metricaIdsProvider;

    public UuidProvider(MetricaIdentifiersProvider metricaIdsProvider) {
        this.metricaIdsProvider = metricaIdsProvider;
    }

    @Override
    public Object invoke() {
        return YandexMetricaInternal.getUuid(this.metricaIdsProvider.context);
    }
}
