package ru.syreno.tv.presentation.player.deepdive;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;

import ui.overlay.SlidePanel;

import ru.syreno.zeasn.tv.R;

import app.android.res.ResourceUtilsKt;

/**
 * Slide panel for the music deepdive notice. Its icon and text are set once here, so the
 * notification passed to show carries no content.
 */
public final class MusicDeepdiveNotificationPresenter2 extends SlidePanel<Unit> {
    public final ViewGroup container;
    /**
     * 10000 ms, so the panel stays up for 10 seconds.
     */
    public long timeoutMillis = 10000L;
    public boolean isShown;
    public float offsetY;

    public MusicDeepdiveNotificationPresenter2(View view) {
        View notificationView = view.findViewById(R.id.musicDeepdiveNotification);
        // Throws ClassCastException if the musicDeepdiveNotification view is not a ViewGroup.
        ViewGroup viewGroup = (ViewGroup) notificationView;
        this.container = viewGroup;
        Context context = view.getContext();
        float dimension = ResourceUtilsKt.getDimension(context, R.dimen.music_deepdive_notification_offset_y);
        this.offsetY = dimension;
        ((ImageView) viewGroup.findViewById(R.id.musicDeepdiveNotificationIcon)).setImageResource(R.drawable.ic_music_deepdive_notification_recognition);
        ((TextView) viewGroup.findViewById(R.id.musicDeepdiveNotificationText)).setText(R.string.music_deepdive_onboarding_notification_text);
    }

    @Override
    public void onHidden() {
        this.isShown = false;
    }

    @Override
    public void show(Unit notification) {
        // Only records visibility; onHidden clears it again.
        this.isShown = true;
    }

    @Override
    public float getHiddenOffset() {
        return this.offsetY;
    }

    @Override
    public long getDisplayTime() {
        return this.timeoutMillis;
    }

    @Override
    public ViewGroup getView() {
        return this.container;
    }
}
