/*
 * Turns each state response from the remote-playback service into one ConnectCombinedState and
 * publishes it on a StateFlow that starts out as null. A response is used only while started is
 * true. It is converted into the online device list, the self and active devices, a playing status
 * with its update signature, and the queue. If this app's own device id is missing from the online
 * devices, the response is reported and dropped, and the previous state stays in the flow. The
 * lock guards only the started check, so the conversion runs outside it.
 */
package app.cyvitec.sync;

import app.connect.ConnectCombinedState;
import app.connect.ConnectRemoteDevicesState;
import app.connect.QueueConverter;
import app.connect.RemotePlayingState;
import app.connect.RemoteQueueState;
import app.interpolation.ModelMappersKt;
import app.network3.NetworkConfig;
import app.cyvitec.StateHandler;
import com.yandex.media.cyvitec.service.Device;
import com.yandex.media.cyvitec.service.DeviceInfo;
import com.yandex.media.cyvitec.service.PlayerQueue;
import com.yandex.media.cyvitec.service.PlayingStatus;
import com.yandex.media.cyvitec.service.PutCyvitecStateResponse;
import com.yandex.media.cyvitec.service.UpdateVersion;
import com.yandex.music.sdk.connect.model.ConnectAppendedQueueState;
import com.yandex.music.sdk.connect.model.ConnectRemoteDevice;
import com.yandex.music.sdk.connect.model.ConnectRemoteUpdateSignature;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CyvitecStateSync implements StateHandler {

    /**
     * Read under the lock; responses that arrive while it is false are ignored.
     */
    public boolean started;

    public final NetworkConfig networkConfig;

    /**
     * Held only while started is read, not while a response is converted or published.
     */
    public final ReentrantLock lock;

    /**
     * Holds null until the first response is accepted.
     */
    public final MutableStateFlow<ConnectCombinedState> mutableState;

    /**
     * The same flow object as mutableState, exposed through the read-only StateFlow type.
     */
    public final StateFlow<ConnectCombinedState> state;

    public CyvitecStateSync(NetworkConfig networkConfig2) {
        Intrinsics.checkNotNullParameter(networkConfig2, "networkConfig");
        this.networkConfig = networkConfig2;
        this.lock = new ReentrantLock();
        MutableStateFlow<ConnectCombinedState> stateFlow = StateFlowKt.MutableStateFlow(null);
        this.mutableState = stateFlow;
        this.state = stateFlow;
    }

    @Override
    public void onPutStateResponse(PutCyvitecStateResponse response) {
        ReentrantLock stateLock = this.lock;
        stateLock.lock();
        try {
            if (!this.started) {
                return;
            }
        } finally {
            stateLock.unlock();
        }
        List devicesList = response.getDevicesList();
        Intrinsics.checkNotNullExpressionValue(devicesList, "state.devicesList");
        // str is this app's own device id, matched against the ids in the response; value is the
        // id the service marks as active.
        String str = this.networkConfig.appId;
        String value = response.getActiveDeviceIdOptional().getValue();
        Intrinsics.checkNotNullExpressionValue(value, "state.activeDeviceIdOptional.value");
        Intrinsics.checkNotNullParameter(str, "selfDeviceId");
        Collection destination = new ArrayList<>();
        Iterator deviceIterator = devicesList.iterator();
        while (deviceIterator.hasNext()) {
            ConnectRemoteDevice connectRemoteDevice = null;
            Device device = (Device) deviceIterator.next();
            Intrinsics.checkNotNullParameter(device, "<this>");
            // A device without an id maps to null and is skipped, so it counts neither as self nor
            // as active.
            String deviceId = device.getInfo().getDeviceId();
            if (deviceId != null) {
                DeviceInfo.DeviceType infoType = device.getInfo().getType();
                Intrinsics.checkNotNullExpressionValue(infoType, "info.type");
                ConnectRemoteDevice.Type type;
                // Maps each service device type to the matching SDK type. UNSPECIFIED and
                // UNRECOGNIZED both become UNKNOWN, and any other value throws
                // NoWhenBranchMatchedException.
                switch (infoType) {
                    case IOS:
                        type = ConnectRemoteDevice.Type.IOS;
                        break;
                    case ANDROID:
                        type = ConnectRemoteDevice.Type.ANDROID;
                        break;
                    case WEB:
                        type = ConnectRemoteDevice.Type.WEB;
                        break;
                    case SMART_SPEAKER:
                        type = ConnectRemoteDevice.Type.SMART_SPEAKER;
                        break;
                    case WEB_TV:
                        type = ConnectRemoteDevice.Type.WEB_TV;
                        break;
                    case ANDROID_TV:
                        type = ConnectRemoteDevice.Type.ANDROID_TV;
                        break;
                    case APPLE_TV:
                        type = ConnectRemoteDevice.Type.APPLE_TV;
                        break;
                    case UNSPECIFIED:
                    case UNRECOGNIZED:
                        type = ConnectRemoteDevice.Type.UNKNOWN;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // A null title becomes an empty string.
                String str2 = "";
                String title = device.getInfo().getTitle();
                if (title != null) {
                    str2 = title;
                }
                // After the volume come the active flag, true when the id equals the service's
                // active id, then the negation of canBePlayer, and online as the negation of
                // isOffline.
                connectRemoteDevice = new ConnectRemoteDevice(deviceId, type, str2, device.getVolume(), Intrinsics.areEqual(deviceId, value), !device.getCapabilities().getCanBePlayer(), !device.getIsOffline());
            }
            if (connectRemoteDevice != null) {
                destination.add(connectRemoteDevice);
            }
        }
        // Offline devices are filtered out before the self and active lookups, so an offline self
        // device counts as not found.
        List<ConnectRemoteDevice> onlineDevices = new ArrayList<>();
        for (Object element : destination) {
            if (((ConnectRemoteDevice) element).getOnline()) {
                onlineDevices.add((ConnectRemoteDevice) element);
            }
        }
        ConnectRemoteDevice self = null;
        // If the id appears more than once, the first online match wins.
        for (ConnectRemoteDevice candidate : onlineDevices) {
            if (Intrinsics.areEqual(candidate.getDeviceId(), str)) {
                self = candidate;
                break;
            }
        }
        ConnectRemoteDevicesState sdk;
        if (self != null) {
            // active stays null when no online device carries the active flag.
            ConnectRemoteDevice active = null;
            for (ConnectRemoteDevice candidate : onlineDevices) {
                if (candidate.getActive()) {
                    active = candidate;
                    break;
                }
            }
            sdk = new ConnectRemoteDevicesState(onlineDevices, active, self);
        } else {
            // Passes this app's id and the comma-joined online ids on to be reported; a limit of
            // -1 in joinToString means every id is listed.
            androidx.core.view.b_2.a(androidx.activity.result.a_2.a("[connect] device(", str,
                    ") not found in connect list ")
                    .append(CollectionsKt.joinToString(onlineDevices, ", ", "", "", -1, "...",
                    ConnectRemoteDevice::getDeviceId)).toString(), null, 2);
            sdk = null;
        }
        // This report lists every raw id in the response, offline ones included, and then returns
        // without touching the flow.
        if (sdk == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("[connect] devices error: got list [");
            List devicesList2 = response.getDevicesList();
            Intrinsics.checkNotNullExpressionValue(devicesList2, "state.devicesList");
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(devicesList2, 10));
            Iterator idIterator = devicesList2.iterator();
            while (idIterator.hasNext()) {
                Device device = (Device) idIterator.next();
                DeviceInfo info;
                // A null device or null info yields a null entry instead of throwing.
                arrayList.add(device != null && (info = device.getInfo()) != null ? info.getDeviceId() : null);
            }
            sb.append(arrayList).append("] and expected current ").append(this.networkConfig.appId);
            androidx.core.view.b_2.a(sb.toString(), null, 2);
            return;
        }
        PlayingStatus status = response.getPlayerState().getStatus();
        Intrinsics.checkNotNullExpressionValue(status, "state.playerState.status");
        String selfDeviceId = this.networkConfig.appId;
        Intrinsics.checkNotNullParameter(selfDeviceId, "selfDeviceId");
        UpdateVersion version = status.getVersion();
        Intrinsics.checkNotNullExpressionValue(version, "version");
        // The status version and this app's own id together form the signature attached to the
        // playing state.
        ConnectRemoteUpdateSignature signature = ModelMappersKt.toRemoteUpdateSignature(version, selfDeviceId);
        // The playing flag is the inverse of paused; progress, duration and speed are copied
        // unchanged.
        RemotePlayingState playing = new RemotePlayingState(!status.getPaused(), status.getProgressMs(), status.getDurationMs(), status.getPlaybackSpeed(), signature);
        PlayerQueue playerQueue = response.getPlayerState().getPlayerQueue();
        Intrinsics.checkNotNullExpressionValue(playerQueue, "state.playerState.playerQueue");
        // The queue conversion also receives this app's id, the same value used to find the self
        // device.
        RemoteQueueState queueState = QueueConverter.fromPlayerQueue(playerQueue, this.networkConfig.appId);
        long currentTimeMillis = System.currentTimeMillis();
        // Each accepted response replaces the whole state and is stamped with local wall-clock
        // time. The appended-queue part is an UnsupportedState that wraps the same queue.
        this.mutableState.setValue(new ConnectCombinedState(sdk, playing, queueState, new ConnectAppendedQueueState.UnsupportedState(queueState), currentTimeMillis));
    }
}
