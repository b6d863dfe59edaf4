/*
 * Handles a checked change in one of the track radio groups and forwards the choice to
 * TrackVariantsView. A group whose id is audio_track_group uses onAudioSelected, and any other
 * group uses onSubtitleSelected. The checked button's tag must be a TrackVariantItem. The group id
 * and the button's index within the group are recorded on the view, and then the item's title is
 * passed to the callback.
 */
package app.program.list;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.content.TrackVariantItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.zeasn.tv.R;

public final class TrackSelectionListener implements RadioGroup.OnCheckedChangeListener {

    public final TrackVariantsView trackVariantsView;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        Function1<String, Unit> trackListener;
        TrackVariantsView view = this.trackVariantsView;
        Intrinsics.checkNotNullParameter(view, "");
        boolean isAudio = group.getId() == R.id.audio_track_group;
        if (isAudio) {
            trackListener = view.onAudioSelected;
        } else {
            trackListener = view.onSubtitleSelected;
        }
        RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
        // If no button matches checkedId, or its tag is not a TrackVariantItem, nothing is
        // recorded and no callback runs.
        Object tag = radioButton == null ? null : radioButton.getTag();
        TrackVariantItem selectedItem = tag instanceof TrackVariantItem ? (TrackVariantItem) tag : null;
        if (selectedItem != null) {
            view.audioTrackGroupId = group.getId();
            view.focusedIndex = group.indexOfChild(radioButton);
            trackListener.invoke(selectedItem.title);
        }
    }

    public TrackSelectionListener(TrackVariantsView trackVariantsView) {
        this.trackVariantsView = trackVariantsView;
    }

}
