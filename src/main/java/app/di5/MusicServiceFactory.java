/*
 * Assembles the music SDK connector from four dependencies on every get() call. Three of them are
 * resolved immediately. The account repository provider is passed on unresolved, so no repository
 * is obtained at this point. musicComponent is only null-checked.
 */
package app.di5;

import app.content4.ScreenHelper;
import app.error.ConnectionChecker2;
import app.music.content.MusicSdkConnector;
import app.music.content.MusicSdkConnectorImpl;
import app.passport.AccountRepository;
import app.state.PlaybackState2;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import inject.ValueProvider;

import java.util.Objects;

public final class MusicServiceFactory implements Factory {
   public final ScreenHelper musicComponent;
   public final ValueProvider<PlaybackState2> configProvider;
   public final ValueProvider<ConnectionChecker2> connectionManagerProvider;
   public final ValueProvider<AccountRepository> passportHelperProvider;
   public final ValueProvider<MusicSdkConnector.IntentProvider> intentsProvider;

   public MusicServiceFactory(ScreenHelper musicComponent, ValueProvider<PlaybackState2> p1, ValueProvider<ConnectionChecker2> p2, ValueProvider<AccountRepository> p3, ValueProvider<MusicSdkConnector.IntentProvider> p4) {
      this.musicComponent = musicComponent;
      this.configProvider = p1;
      this.connectionManagerProvider = p2;
      this.passportHelperProvider = p3;
      this.intentsProvider = p4;
   }

   @Override
   public Object get() {
      ScreenHelper musicComponent = this.musicComponent;
      // Resolved on each get() call, so every connector receives whatever instance the provider
      // returns at that moment.
      PlaybackState2 musicSdkConfigProvider = this.configProvider.get();
      ConnectionChecker2 connectionManager = this.connectionManagerProvider.get();
      // Kept as the provider itself rather than calling get(), which leaves resolution of the
      // repository to the connector.
      ValueProvider<AccountRepository> passportHelperProvider = this.passportHelperProvider;
      MusicSdkConnector.IntentProvider intentsProvider = this.intentsProvider.get();
      Objects.requireNonNull(musicComponent);
      Intrinsics.checkNotNullParameter(musicSdkConfigProvider, "musicSdkConfigProvider");
      Intrinsics.checkNotNullParameter(connectionManager, "connectionManager");
      Intrinsics.checkNotNullParameter(passportHelperProvider, "passportHelperProvider");
      Intrinsics.checkNotNullParameter(intentsProvider, "intentsProvider");
      // The cast to javax.inject.Provider throws ClassCastException unless the ValueProvider
      // instance also implements that interface.
      return new MusicSdkConnectorImpl(musicSdkConfigProvider, connectionManager, (javax.inject.Provider) passportHelperProvider, intentsProvider);
   }
}
