/*
 * Takes a one-time snapshot of the host's current radio station through ICurrentStation and serves
 * it as a RadioStation. The remote call happens only in the constructor and the result sits in a
 * final field, so later changes on the host are not seen.
 */
package app.radio.host;

import android.os.RemoteException;

import app.div.MusicUtils;
import app.radio.CurrentStationSource;
import app.radio.RadioStation;
import app.dalrovan.ICurrentStation;

import com.yandex.music.sdk.radio.currentstation.Station;

import kotlin.jvm.internal.Intrinsics;

public final class HostCurrentStation implements CurrentStationSource {

    public final HostStation station;

    public HostCurrentStation(ICurrentStation currentStation) {
        Intrinsics.checkNotNullParameter(currentStation, "currentStation");
        try {
            Station station2 = currentStation.getCurrentStation();
            Intrinsics.checkNotNullExpressionValue(station2, "currentStation.station()");
            Intrinsics.checkNotNullParameter(station2, "<this>");
            // The id goes through MusicUtils.toHostRadioStation; title, description and cover URI
            // are passed unchanged.
            this.station = new HostStation(MusicUtils.toHostRadioStation(station2.getId()), station2.getTitle(), station2.getDescription(), station2.getCoverUri());
        } catch (RemoteException e) {
            // The RemoteException goes to xz.a_2.a.u and is then rethrown unchanged; the outer
            // throw only marks that the branch ends.
            xz.a_2.a.u(e);
            throw sneakyThrow(e);
        }
    }

    @Override
    public RadioStation getStation() {
        return this.station;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the unchecked cast never fails and the original exception object
        // propagates as it is.
        throw (T) thrown;
    }
}
