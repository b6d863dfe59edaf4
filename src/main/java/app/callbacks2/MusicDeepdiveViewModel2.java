/*
 * ViewModel holding music deepdive full-screen data and a status signal as ValueTrackingLiveData
 * fields.
 */
package app.callbacks2;

import androidx.lifecycle.ViewModel;

import app.livedata.ValueTrackingLiveData;
import kotlin.Unit;
import ru.syreno.data.model.deepdive.MusicDeepdiveFullScreenData;

public final class MusicDeepdiveViewModel2 extends ViewModel {
    public final ValueTrackingLiveData<MusicDeepdiveFullScreenData> deepdiveData = new ValueTrackingLiveData<>();
    /**
     * Unit holds no data, so observers react only to the emission itself.
     */
    public final ValueTrackingLiveData<Unit> statusData = new ValueTrackingLiveData<>();
}
