/*
 * Maps the identifiers map from MetricaIdentifiersProvider into a MetricaIds pair, looking up the
 * library's UUID and device id constants as keys.
 */
package purchase;

import com.yandex.metrica.YandexMetricaInternal;

import io.reactivex.Observable;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Gives the metrica uuid and device id together, as one startup identifiers request reports them.
 */
public final class MetricaUuidDeviceIdSupplier implements Function0<Observable<MetricaIds>> {
    public final MetricaIdentifiersProvider metricaIdsRepository;

    public MetricaUuidDeviceIdSupplier(MetricaIdentifiersProvider metricaIdsRepository) {
        this.metricaIdsRepository = metricaIdsRepository;
    }

    @Override
    public Observable<MetricaIds> invoke() {
        // A missing key yields a null field. This differs from MetricaUuidSupplier, which fails
        // when the uuid is absent.
        return this.metricaIdsRepository.getIdentifiers().map((Map<String, String> ids) ->
                new MetricaIds(ids.get(YandexMetricaInternal.UUID_KEY), ids.get(YandexMetricaInternal.DEVICE_ID_KEY)));
    }
}
