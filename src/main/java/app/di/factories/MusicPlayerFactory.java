/*
 * Builds the music view-model factory from a module and ten providers. get() resolves nine
 * providers at once. The SDK connector provider is instead passed on as a method reference, so the
 * connector is looked up only when the receiving factory calls that reference, and again on each
 * later call. The values are then passed in MusicViewModelFactory's parameter order, which differs
 * from the field order here.
 */
package app.di.factories;

import dagger.internal.Factory;
import deeplink.IntentHolder;
import app.featureflags.BetaToggle;
import app.featureflags.PlayerToggle;
import inject.ValueProvider;
import music.hd.player.MusicSdkConnector;
import app.player.analytics.BigPlayerAnalytics;
import app.player.analytics.CatalogMusicAnalytics;
import app.player.analytics.MiniPlayerAnalytics;
import app.player.analytics.PayWallMusicAnalytics;
import app.preferences.DeviceTokenPreference;
import app.sources.PagerSource;

public final class MusicPlayerFactory implements Factory {
  public final HdMusicModule module;

  /**
   * This provider is never resolved inside get(). It is only wrapped, so its get() runs later,
   * whenever the built factory invokes the reference.
   */
  public final ValueProvider<MusicSdkConnector> helper;

  public final ValueProvider<PagerSource> musicSettingsProvider;

  public final ValueProvider<MiniPlayerAnalytics> musicMiniPlayerStat;

  public final ValueProvider<BigPlayerAnalytics> musicBigPlayerStat;

  public final ValueProvider<CatalogMusicAnalytics> musicCatalogStat;

  public final ValueProvider<PayWallMusicAnalytics> musicPayWallStat;

  public final ValueProvider<DeviceTokenPreference> deviceTokenPreference;

  public final ValueProvider<BetaToggle> musicConnectFlag;

  public final ValueProvider<PlayerToggle> musicSyncLyricsFlag;

  public final ValueProvider<IntentHolder> initialDeepLinkProvider;

  public MusicPlayerFactory(HdMusicModule module, ValueProvider<MusicSdkConnector> helper,
      ValueProvider<PagerSource> musicSettingsProvider,
      ValueProvider<MiniPlayerAnalytics> musicMiniPlayerStat,
      ValueProvider<BigPlayerAnalytics> musicBigPlayerStat,
      ValueProvider<CatalogMusicAnalytics> musicCatalogStat,
      ValueProvider<PayWallMusicAnalytics> musicPayWallStat,
      ValueProvider<DeviceTokenPreference> deviceTokenPreference, ValueProvider<BetaToggle> musicConnectFlag,
      ValueProvider<PlayerToggle> musicSyncLyricsFlag,
      ValueProvider<IntentHolder> initialDeepLinkProvider) {
    this.module = module;
    this.helper = helper;
    this.musicSettingsProvider = musicSettingsProvider;
    this.musicMiniPlayerStat = musicMiniPlayerStat;
    this.musicBigPlayerStat = musicBigPlayerStat;
    this.musicCatalogStat = musicCatalogStat;
    this.musicPayWallStat = musicPayWallStat;
    this.deviceTokenPreference = deviceTokenPreference;
    this.musicConnectFlag = musicConnectFlag;
    this.musicSyncLyricsFlag = musicSyncLyricsFlag;
    this.initialDeepLinkProvider = initialDeepLinkProvider;
  }

  @Override
  public Object get() {
    // The helper is handed over as its provider, not as an instance.
    ValueProvider<MusicSdkConnector> helperProvider = helper;
    PagerSource musicSettings = musicSettingsProvider.get();
    MiniPlayerAnalytics miniPlayerStat = musicMiniPlayerStat.get();
    BigPlayerAnalytics bigPlayerStat = musicBigPlayerStat.get();
    CatalogMusicAnalytics catalogStat = musicCatalogStat.get();
    PayWallMusicAnalytics payWallStat = musicPayWallStat.get();
    DeviceTokenPreference deviceToken = deviceTokenPreference.get();
    BetaToggle connectFlag = musicConnectFlag.get();
    PlayerToggle syncLyricsFlag = musicSyncLyricsFlag.get();
    // The initial deep-link holder is resolved now, at factory creation, unlike the connector.
    IntentHolder deepLinkProvider = initialDeepLinkProvider.get();
    // helperProvider::get becomes an instance of whatever functional interface the second
    // parameter declares, and each invocation calls the provider. The catalog and paywall
    // analytics come right after the connector. The mini and big player analytics are fetched
    // second and third but passed after the two toggles and before the deep-link holder.
    return new MusicViewModelFactory(musicSettings, helperProvider::get, catalogStat, payWallStat, deviceToken, connectFlag, syncLyricsFlag, miniPlayerStat, bigPlayerStat, deepLinkProvider);
  }
}
