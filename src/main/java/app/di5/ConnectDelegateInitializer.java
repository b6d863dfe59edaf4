package app.di5;

import app.android.res.Initializer;
import app.analytics2.CallbackDispatcher;
import app.featureflags.BetaToggle;
import app.logging.Logger2;
import app.music.content.MusicConnectModule;
import app.results.ResultDispatcher;
import app.scenario.state.MusicSdkUiHolder;
import app.scenario.state.ScenarioInformerAccess;

import java.util.Objects;

public final class ConnectDelegateInitializer implements Initializer {
    public final zk.a_2<BetaToggle> connectEnabledProvider;
    public final MusicConnectModule connectDelegate;

    public ConnectDelegateInitializer(zk.a_2<BetaToggle> connectEnabledProvider, MusicConnectModule connectDelegate) {
        this.connectEnabledProvider = connectEnabledProvider;
        this.connectDelegate = connectDelegate;
    }

    @Override
    public void initialize() {
        // With the toggle off, initialize does nothing. The toggle is read on every call, and
        // nothing prevents repeats. Each enabled call authenticates again and registers one more
        // dispatcher.
        if (connectEnabledProvider.get().invoke()) {
            MusicConnectModule musicConnectModule = connectDelegate;
            Objects.requireNonNull(musicConnectModule);
            Logger2.LogTree logger = Logger2.tree;
            logger.tag("ConnectDelegate");
            logger.d("initialize connect delegate");
            musicConnectModule.connector.authenticate();
            ScenarioInformerAccess.instance.onSdkActive();
            MusicSdkUiHolder.instance.dispatchers.registerDispatcher(new ResultDispatcher(false, new CallbackDispatcher(musicConnectModule), null, new androidx.core.view.a_2(musicConnectModule), 4));
        }
    }
}
