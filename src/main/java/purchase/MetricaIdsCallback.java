/*
 * Bridges the metrics library's identifier callback to an RxJava emitter. A received map becomes
 * one item followed by completion, and a request error becomes a
 * MetricaStartupIdentifiersRequestException.
 */
package purchase;

import com.yandex.metrica.IIdentifierCallback;
import com.yandex.metrica.IIdentifierCallback.Reason;

import io.reactivex.ObservableEmitter;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.interactor.MetricaStartupIdentifiersRequestException;

/**
 * Passes the identifier callback to emitter.
 */
public final class MetricaIdsCallback implements IIdentifierCallback {
    public final ObservableEmitter<Map<String, String>> emitter;

    public MetricaIdsCallback(ObservableEmitter<Map<String, String>> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onReceive(Map<String, String> idMap) {
        Intrinsics.checkNotNullParameter(idMap, "idMap");
        // Calling onNext and then onComplete ends the stream after exactly one map. Once the
        // emitter is disposed, it drops both calls.
        this.emitter.onNext(idMap);
        this.emitter.onComplete();
    }

    @Override
    public void onRequestError(Reason reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        ObservableEmitter<Map<String, String>> emitter = this.emitter;
        // The reason goes to the exception's constructor. A null reason throws at the check above,
        // before anything is emitted.
        MetricaStartupIdentifiersRequestException metricaStartupIdentifiersRequestException = new MetricaStartupIdentifiersRequestException(reason);
        // tryOnError returns false once the downstream is disposed or terminated. The exception
        // then goes to RxJavaPlugins.onError.
        if (!emitter.tryOnError(metricaStartupIdentifiersRequestException)) {
            RxJavaPlugins.onError(metricaStartupIdentifiersRequestException);
        }
    }
}
