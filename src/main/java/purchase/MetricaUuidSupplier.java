package purchase;

import com.yandex.metrica.IIdentifierCallback;
import com.yandex.metrica.YandexMetricaInternal;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function0;

import ru.syreno.data.interactor.MetricaStartupIdentifiersRequestException;

/**
 * Gives the metrica uuid: the one already known when there is one, else from a startup identifiers
 * request, where a missing uuid fails with reason UNKNOWN as a missing device id does.
 */
public final class MetricaUuidSupplier implements Function0<Observable<String>> {
    public final MetricaIdentifiersProvider metricaIdsRepository;

    public MetricaUuidSupplier(MetricaIdentifiersProvider metricaIdsRepository) {
        this.metricaIdsRepository = metricaIdsRepository;
    }

    @Override
    public Observable<String> invoke() {
        String uuid = YandexMetricaInternal.getUuid(this.metricaIdsRepository.context);
        if (uuid != null) {
            return Observable.just(uuid);
        }
        return this.metricaIdsRepository.getIdentifiers().map(ids -> {
            String value = ids.get(YandexMetricaInternal.UUID_KEY);
            if (value == null) {
                throw new MetricaStartupIdentifiersRequestException(IIdentifierCallback.Reason.UNKNOWN);
            }
            return value;
        });
    }
}
