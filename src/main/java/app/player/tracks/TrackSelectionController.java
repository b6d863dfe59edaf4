/*
 * Controls track choice for one player renderer on top of ExoPlayer's DefaultTrackSelector. The
 * renderer index is not stored; it is fetched from rendererIndexProvider on every call, so each
 * method acts on whichever renderer the provider names at that moment. Each mutating method copies
 * the current parameters with buildUponParameters, edits them, and writes them back, so settings
 * for other renderers are kept. Enabling, disabling and overriding then call onChangeListener.
 * getSelection reports a track, a renderer choice or nothing.
 */
package app.player.tracks;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import org.jetbrains.annotations.NotNull;

import app.player.capping.CappingAwareSelection;
import app.player.capping.CappingProviderAdapter;
import app.player.selection.Adjustable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.FixedTrackSelection;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import ru.yandex.video.player.tracks.CappingProvider;
import tracks.TrackSelectionSource;

public final class TrackSelectionController implements TrackSelectionSource {

    public final Function0<Unit> onChangeListener;
    public final DefaultTrackSelector trackSelector;
    public final int trackType;
    public final Function0<Integer> rendererIndexProvider;
    public final Function1<Integer, ExoTrackSelection> trackInfoProvider;

    public TrackSelectionController(
            @NotNull DefaultTrackSelector trackSelector,
            int trackType,
            @NotNull Function0<Integer> rendererIndexProvider,
            @NotNull Function1<? super Integer, ? extends ExoTrackSelection> trackInfoProvider,
            @NotNull Function0<Unit> onChangeListener
    ) {
        super();
        this.trackSelector = trackSelector;
        this.trackType = trackType;
        this.rendererIndexProvider = rendererIndexProvider;
        this.trackInfoProvider = (Function1<Integer, ExoTrackSelection>) trackInfoProvider;
        this.onChangeListener = onChangeListener;
    }

    @Override
    public void disableRenderer() {
        int rendererIndex = rendererIndexProvider.invoke();
        DefaultTrackSelector.ParametersBuilder parametersBuilder = trackSelector.buildUponParameters();

        // Overrides are cleared before disabling, so a later enableRenderer returns to the
        // selector's default choice instead of a stale override.
        parametersBuilder.clearSelectionOverrides(rendererIndex);
        parametersBuilder.setRendererDisabled(rendererIndex, true);

        trackSelector.setParameters(parametersBuilder);
        onChangeListener.invoke();
    }

    @Override
    public TrackSelectionSource.Selection getSelection() {
        if (trackSelector.getParameters().getRendererDisabled(rendererIndexProvider.invoke())) {
            return TrackSelectionSource.Selection.Empty.INSTANCE;
        }
        ExoTrackSelection info = this.trackInfoProvider.invoke(rendererIndexProvider.invoke());
        Selection selection;
        // Adaptive and fixed selections become a Track with the selected format and a capping
        // provider. The provider is the selection itself when it already implements
        // CappingProvider, otherwise an adapter around it.
        if (info instanceof AdaptiveTrackSelection
                || info instanceof FixedTrackSelection) {
            Format format = info.getSelectedFormat();
            if (info instanceof CappingAwareSelection) {
                CappingAwareSelection cappingAware = (CappingAwareSelection) info;
            }
            selection = new Selection.Track(format, info instanceof CappingProvider
                    ? (CappingProvider) info
                    : new CappingProviderAdapter(info), null);
        } else if (info instanceof Adjustable) {
            // Other adjustable selections are reported as a renderer choice: the whole track
            // group, the selected index within it and that track's format.
            selection = new Selection.Renderer(
                    info.getTrackGroup(),
                    info.getSelectedIndex(),
                    info.getSelectedFormat());
        } else {
            // A null info also lands here, since instanceof is false for null.
            selection = Selection.Empty.INSTANCE;
        }
        return selection;
    }

    @Override
    public void enableRenderer() {
        DefaultTrackSelector.ParametersBuilder parametersBuilder = trackSelector.buildUponParameters();
        parametersBuilder.setRendererDisabled((rendererIndexProvider.invoke()), false);
        trackSelector.setParameters(parametersBuilder);
        onChangeListener.invoke();
    }

    @Override
    public void setOverride(int group, int track) {
        final int rendererIndex = rendererIndexProvider.invoke();
        DefaultTrackSelector.ParametersBuilder parametersBuilder = trackSelector.buildUponParameters();

        // Existing overrides for this renderer are cleared and the renderer is re-enabled. After
        // the call exactly one override is in force, and it applies even if the renderer was
        // disabled.
        parametersBuilder.clearSelectionOverrides(rendererIndex);
        parametersBuilder.setRendererDisabled(rendererIndex, false);

        // The override is keyed to the current track groups; for example group 1, track 2 picks
        // the third track of the second group.
        parametersBuilder.setSelectionOverride(rendererIndex,
                getTrackGroups(),
                new DefaultTrackSelector.SelectionOverride(group, track));
        trackSelector.setParameters(parametersBuilder);
        onChangeListener.invoke();
    }

    @Override
    public void setPreferredLanguage(String language) {
        DefaultTrackSelector.ParametersBuilder parametersBuilder = trackSelector.buildUponParameters();
        // In ExoPlayer's numbering, track type 1 is audio and 3 is text. Any other type leaves the
        // parameters unchanged before they are written back.
        switch (trackType) {
            case 1:
                if (language == null) {
                    // A null language sets an empty preference list, which removes any earlier
                    // language preference.
                    parametersBuilder.setPreferredAudioLanguages(new String[0]);
                } else {
                    parametersBuilder.setPreferredAudioLanguages(new String[]{language});
                }
                break;
            case 3:
                if (language == null) {
                    parametersBuilder.setPreferredTextLanguages(new String[0]);
                } else {
                    parametersBuilder.setPreferredTextLanguages(new String[]{language});
                }
                break;
        }

        trackSelector.setParameters(parametersBuilder);
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        int localRenderIndex = rendererIndexProvider.invoke();
        MappingTrackSelector.MappedTrackInfo currentMappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        boolean isIndexExists = false;

        // An index is valid from 0 to rendererCount - 1; with three renderers, 0 to 2 pass and 3
        // fails. With no mapped track info yet only index 0 passes, and the null info below then
        // gives the empty result.
        if (localRenderIndex >= 0) {
            isIndexExists = localRenderIndex <= (currentMappedTrackInfo == null ? 0 : currentMappedTrackInfo.getRendererCount() - 1);
        }

        int rendererIndex = isIndexExists ? localRenderIndex : -1;
        if (rendererIndex != -1) {
            MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
            TrackGroupArray trackGroupArray = info == null ? null : info.getTrackGroups(rendererIndex);
            if (trackGroupArray != null) {
                return trackGroupArray;
            }
        }
        // Any invalid index or missing mapping yields a new empty TrackGroupArray rather than
        // null.
        return new TrackGroupArray();
    }
}
