package app.tracks;

import android.view.View;

import com.yandex.music.sdk.helper.ui.views.track.TrackCommonView;

/**
 * The like button of a track row that is not liked: a click likes the track.
 */
public final class LikeClickListener implements View.OnClickListener {
    public final TrackCommonView trackView;

    public LikeClickListener(TrackCommonView trackView) {
        this.trackView = trackView;
    }

    @Override
    public void onClick(View view) {
        TrackCommonView.Listener listener = trackView.getListener();
        if (listener != null) {
            listener.onLikeClick();
        }
    }
}
