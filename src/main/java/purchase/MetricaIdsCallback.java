package purchase;

import com.yandex.metrica.IIdentifierCallback;
import com.yandex.metrica.IIdentifierCallback.Reason;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.Map;

import compare.Intrinsics;
import ru.syreno.data.interactor.MetricaStartupIdentifiersRequestException;

/**
 * Passes the identifier callback to emitter. emitter must be an ObservableCreate.CreateEmitter, or
 * every cast below throws ClassCastException.
 */
public final class MetricaIdsCallback implements IIdentifierCallback {
    public final fk.k_2<Map<String, String>> emitter;

    public MetricaIdsCallback(fk.k_2<Map<String, String>> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onReceive(Map<String, String> idMap) {
        Intrinsics.f(idMap, "idMap");
        ((ObservableCreate.CreateEmitter) this.emitter).onNext(idMap);
        ((ObservableCreate.CreateEmitter) this.emitter).onComplete();
    }

    @Override
    public void onRequestError(Reason reason) {
        Intrinsics.f(reason, "reason");
        fk.k_2<Map<String, String>> emitter = this.emitter;
        MetricaStartupIdentifiersRequestException metricaStartupIdentifiersRequestException = new MetricaStartupIdentifiersRequestException(reason);
        // tryOnError returns false once the downstream is disposed or terminated. The exception
        // then goes to vk.a_2.b.
        if (!((ObservableCreate.CreateEmitter) emitter).tryOnError(metricaStartupIdentifiersRequestException)) {
            vk.a_2.b(metricaStartupIdentifiersRequestException);
        }
    }
}
