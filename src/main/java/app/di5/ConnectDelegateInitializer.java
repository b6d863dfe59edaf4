/*
 * On each initialize() call, reads the connect flag and, only when it is on, authenticates the
 * music connector, signals that the SDK is active and passes the connect module to the SDK UI.
 */
package app.di5;

import app.android.res.Initializer;
import app.featureflags.BetaToggle;
import app.music.content.MusicConnectModule;
import app.results.ResultDispatcher;
import com.yandex.music.sdk.helper.MusicSdkUiImpl;
import app.scenario.state.ScenarioInformerAccess;

import java.util.Objects;

public final class ConnectDelegateInitializer implements Initializer {
    public final javax.inject.Provider<BetaToggle> connectEnabledProvider;
    public final MusicConnectModule connectDelegate;

    public ConnectDelegateInitializer(javax.inject.Provider<BetaToggle> connectEnabledProvider, MusicConnectModule connectDelegate) {
        this.connectEnabledProvider = connectEnabledProvider;
        this.connectDelegate = connectDelegate;
    }

    @Override
    public void initialize() {
        // The toggle's invoke() result decides everything. With the flag off the method does
        // nothing, and no state records a run, so every call made while the flag is on repeats all
        // the steps.
        if (connectEnabledProvider.get().invoke()) {
            MusicConnectModule musicConnectModule = connectDelegate;
            Objects.requireNonNull(musicConnectModule);
            xz.a_2.a.x("ConnectDelegate").d("initialize connect delegate");
            musicConnectModule.connector.authenticate();
            ScenarioInformerAccess.INSTANCE.onSdkActive();
            // The same connect module instance is given to ResultDispatcher twice, after
            // authenticate() has been called on its connector.
            MusicSdkUiImpl.INSTANCE.setConnectParams(new ResultDispatcher(false, musicConnectModule, null, musicConnectModule, 4));
        }
    }
}
