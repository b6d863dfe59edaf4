package app.player.tracks;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import org.jetbrains.annotations.NotNull;

import app.player.capping.CappingAwareSelection;
import app.player.capping.CappingProviderAdapter;
import app.player.selection.Adjustable;
import kotlin.Unit;
import app.functions.l_2;
import ru.yandex.video.player.tracks.CappingProvider;

/**
 * Each change is collected in one parameters builder from trackSelector.d() and applied with a
 * single m call.
 */
public final class TrackSelectionController implements TrackController {

    public final ml.a_2<Unit> onChangeListener;
    public final DefaultTrackSelector trackSelector;
    public final int trackType;
    public final ml.a_2<Integer> rendererIndexProvider;
    public final l_2<Integer, com.google.android.exoplayer2.trackselection.b_2> trackInfoProvider;

    public TrackSelectionController(
            @NotNull DefaultTrackSelector trackSelector,
            int trackType,
            @NotNull ml.a_2<Integer> rendererIndexProvider,
            @NotNull l_2<? super Integer, ? extends com.google.android.exoplayer2.trackselection.b_2> trackInfoProvider,
            @NotNull ml.a_2<Unit> onChangeListener
    ) {
        super();
        this.trackSelector = trackSelector;
        this.trackType = trackType;
        this.rendererIndexProvider = rendererIndexProvider;
        this.trackInfoProvider = (l_2<Integer, com.google.android.exoplayer2.trackselection.b_2>) trackInfoProvider;
        this.onChangeListener = onChangeListener;
    }

    @Override
    public void disableRenderer() {
        // The renderer index is read once so both builder calls use the same value.
        int rendererIndex = rendererIndexProvider.invoke();
        DefaultTrackSelector.d_2 parametersBuilder = trackSelector.d();

        parametersBuilder.e(rendererIndex);
        parametersBuilder.g(rendererIndex, false);

        trackSelector.m(parametersBuilder);
        // Listeners are notified only after the new parameters have been applied.
        onChangeListener.invoke();
    }

    @Override
    public TrackController.Selection getSelection() {
        // If this check is true for the renderer index, the result is Empty and trackInfoProvider
        // is not consulted.
        if (trackSelector.f().b(rendererIndexProvider.invoke())) {
            return TrackController.Selection.Empty.INSTANCE;
        }
        com.google.android.exoplayer2.trackselection.b_2 info = this.trackInfoProvider.invoke(rendererIndexProvider.invoke());
        Selection selection;
        // A null info fails every instanceof test and ends in Empty.
        if (info instanceof com.google.android.exoplayer2.trackselection.a_2
                || info instanceof com.google.android.exoplayer2.trackselection.g_2) {
            Format format = info.r();
            if (info instanceof CappingAwareSelection) {
                CappingAwareSelection cappingAware = (CappingAwareSelection) info;
            }
            // Info that already implements CappingProvider is used as is. Anything else is wrapped
            // in CappingProviderAdapter.
            selection = new Selection.Track(format, info instanceof CappingProvider
                    ? (CappingProvider) info
                    : new CappingProviderAdapter(info), null);
        } else if (info instanceof Adjustable) {
            selection = new Selection.Renderer(
                    info.a(),
                    info.q(),
                    info.r());
        } else {
            selection = Selection.Empty.INSTANCE;
        }
        return selection;
    }

    @Override
    public void enableRenderer() {
        DefaultTrackSelector.d_2 parametersBuilder = trackSelector.d();
        parametersBuilder.g((rendererIndexProvider.invoke()), true);
        trackSelector.m(parametersBuilder);
        onChangeListener.invoke();
    }

    @Override
    public void setOverride(int group, int track) {
        final int rendererIndex = rendererIndexProvider.invoke();
        DefaultTrackSelector.d_2 parametersBuilder = trackSelector.d();

        parametersBuilder.e(rendererIndex);
        parametersBuilder.g(rendererIndex, false);

        // The override is built against getTrackGroups(). For an out-of-range index that is an
        // empty TrackGroupArray.
        parametersBuilder.h(rendererIndex,
                getTrackGroups(),
                new DefaultTrackSelector.SelectionOverride(group, track));
        trackSelector.m(parametersBuilder);
        onChangeListener.invoke();
    }

    /**
     * Only trackType 1 and 3 change language preferences. For other types, unchanged parameters
     * are applied. Unlike the other setters, this one does not notify onChangeListener.
     */
    @Override
    public void setPreferredLanguage(String language) {
        DefaultTrackSelector.d_2 parametersBuilder = trackSelector.d();
        switch (trackType) {
            case 1:
                // A null language clears the preference by passing an empty array.
                if (language == null) {
                    parametersBuilder.a(new String[0]);
                } else {
                    parametersBuilder.a(new String[]{language});
                }
                break;
            case 3:
                if (language == null) {
                    parametersBuilder.c(new String[0]);
                } else {
                    parametersBuilder.c(new String[]{language});
                }
                break;
        }

        trackSelector.m(parametersBuilder);
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        int localRenderIndex = rendererIndexProvider.invoke();
        com.google.android.exoplayer2.trackselection.c_2.a_2 currentMappedTrackInfo = trackSelector.c;
        boolean isIndexExists = false;

        // The index is valid when it lies in 0 to (a - 1). With a = 3, indices 0, 1 and 2 pass and
        // 3 fails. When c is null only index 0 passes, and it then falls through to the empty
        // array.
        if (localRenderIndex >= 0) {
            isIndexExists = localRenderIndex <= (currentMappedTrackInfo == null ? 0 : currentMappedTrackInfo.a - 1);
        }

        int rendererIndex = isIndexExists ? localRenderIndex : -1;
        if (rendererIndex != -1) {
            com.google.android.exoplayer2.trackselection.c_2.a_2 info = trackSelector.c;
            TrackGroupArray trackGroupArray = info == null ? null : info.d[rendererIndex];
            if (trackGroupArray != null) {
                return trackGroupArray;
            }
        }
        // Callers always get a non-null TrackGroupArray. It is empty when the index is invalid or
        // no track info is available.
        return new TrackGroupArray();
    }
}
