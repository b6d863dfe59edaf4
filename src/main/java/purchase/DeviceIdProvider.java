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
        // The id read directly from appContext wins. Only when it is null is the slower
        // getIdentifiers request made, mapped through ResponseMapper.deviceId.
        String deviceId = YandexMetricaInternal.getDeviceId(provider.appContext);
        if (deviceId == null) {
            observable = null;
        } else {
            observable = ObservableUtilsKt.just(deviceId);
        }
        if (observable == null) {
            observable = provider.getIdentifiers().map(ResponseMapper.deviceId);
        }
        return observable;
    }
}
