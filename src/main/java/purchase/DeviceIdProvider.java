package purchase;

import app.functions2.ResponseMapper;
import com.yandex.metrica.YandexMetricaInternal;
import ru.syreno.data.utils.ObservableUtilsKt;
import io.reactivex.Observable;

public final class DeviceIdProvider implements GetDeviceIdInteractor {
    public final MetricaIdentifiersProvider context;

    public DeviceIdProvider(MetricaIdentifiersProvider context) {
        this.context = context;
    }

    @Override
    public Observable<String> invoke() {
        MetricaIdentifiersProvider provider = this.context;
        Observable<String> observable;
        // The id read directly from the context wins. Only when it is null is the slower
        // getIdentifiers request made, mapped through ResponseMapper.TO_DEVICE_ID.
        String deviceId = YandexMetricaInternal.getDeviceId(provider.context);
        if (deviceId == null) {
            observable = null;
        } else {
            observable = Observable.just(deviceId);
        }
        if (observable == null) {
            observable = provider.getIdentifiers().map(ResponseMapper.TO_DEVICE_ID);
        }
        return observable;
    }
}
