/*
 * Flow collector that forwards each emitted volume, together with this device's id, to the
 * facade's volume update. Nothing is compared or stored locally, so every emission is sent,
 * including repeats of the same value. The result is the suspension marker when the send suspends
 * and kotlin.Unit.INSTANCE otherwise.
 */
package cyvitec.sync;

import com.media.connect.ConnectImpl;
import com.media.connect.network.UpdateVolumeKt;

import cyvitec.facade.CyvitecFacade;

import java.util.Objects;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class VolumeCollector<T> implements kotlinx.coroutines.flow.FlowCollector {
    public final ConnectImpl connectImpl;
    public final CyvitecFacade facade;

    public VolumeCollector(CyvitecFacade cyvitecFacade, ConnectImpl connectImpl) {
        this.facade = cyvitecFacade;
        this.connectImpl = connectImpl;
    }

    @Override
    public Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // Any Number is accepted and widened to double, so an Integer 5 is sent as 5.0.
        double doubleValue = ((Number) obj).doubleValue();
        CyvitecFacade cyvitecFacade = facade;
        // The device id is read again on every emit rather than cached in the constructor.
        String deviceId = connectImpl.clientDeps.deviceStateProvider.device().getInfo().getDeviceId();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(deviceId, "clientDeps.deviceStatePr…er.device().info.deviceId");
        Objects.requireNonNull(cyvitecFacade);
        Object withCyvitec = UpdateVolumeKt.updateVolume(cyvitecFacade, doubleValue, deviceId, continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Yields COROUTINE_SUSPENDED when the send suspends and kotlin.Unit.INSTANCE otherwise. The final line
        // returns the same result.
        if (withCyvitec != coroutineSingletons) {
            withCyvitec = kotlin.Unit.INSTANCE;
        }
        return withCyvitec == coroutineSingletons ? withCyvitec : kotlin.Unit.INSTANCE;
    }
}
