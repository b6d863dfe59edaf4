/*
 * A single provider class that builds one of three objects, chosen by the id given at
 * construction. Ids 0 and 1 build a context holder from the TvPlayerFragment's context, and any
 * other id builds an ads loader provider.
 */
package app.di.factories;

import android.content.Context;

import androidx.fragment.app.Fragment;

import ads.YandexAdsLoaderProvider;
import dagger.internal.Factory;
import inject.ValueProvider;
import app.player.wiring.VideoPlayerContextHolderA;
import app.player.wiring.VideoPlayerContextHolderB;
import ru.syreno.tv.presentation.tv.TvPlayerFragment;

public final class TvPlayerProvider implements Factory {
  public final int id;

  public final TvPlayerModule module;

  public final ValueProvider<TvPlayerFragment> source;

  public TvPlayerProvider(TvPlayerModule module, ValueProvider source, int id) {
    this.id = id;
    this.module = module;
    this.source = source;
  }

  // The id selects which dependency this provider builds.
  @Override
  public Object get() {
    switch (id) {
      case 0: {
        Fragment fragment = source.get();
        // requireContext() throws IllegalStateException when the fragment is not attached, so ids
        // 0 and 1 need an attached fragment when get() runs.
        Context context = fragment.requireContext();
        return new VideoPlayerContextHolderA(context);
      }
      case 1: {
        Fragment fragment = source.get();
        Context context = fragment.requireContext();
        return new VideoPlayerContextHolderB(context);
      }
      default: {
        // The source's value is cast straight to Context here, so for any other id the source must
        // supply a Context.
        Context context = (Context) ((ValueProvider) source).get();
        return new YandexAdsLoaderProvider(context);
      }
    }
  }
}
