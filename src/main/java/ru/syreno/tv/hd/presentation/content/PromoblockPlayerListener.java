/*
 * Sizes the promo video view and reports the first frame. ExoPlayer calls it with the decoded
 * video size, which is fitted into the controller's viewport and written into the TextureView's
 * layout params. On the first rendered frame it sets the controller's flag and posts
 * onFirstFrameAction to the main thread. The controller creates one instance and adds it to the
 * hidden player.
 */
package ru.syreno.tv.hd.presentation.content;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.Player;

import ru.syreno.tv.utils.AspectRatioUtils;
import ru.syreno.tv.utils.ThreadUtilsKt;

import com.google.android.exoplayer2.video.VideoSize;

/**
 * Listener промоблока, ответственный за размер видео.
 */
public final class PromoblockPlayerListener implements Player.Listener {

    @NonNull
    public final PromoblockPlayerController controller;

    public PromoblockPlayerListener(@NonNull PromoblockPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        // The video and viewport dimensions go to AspectRatioUtils.fitSize; the returned point's x
        // and y become the view's width and height.
        Point size = AspectRatioUtils.fitSize(
                videoSize.width,
                videoSize.height,
                controller.viewPortWidth.getValue(),
                controller.viewPortHeight.getValue(),
                false
        );

        View view = controller.textureView;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The instanceof test is also false for null, so a view without layout params is left
        // unsized.
        if (layoutParams instanceof ViewGroup.LayoutParams) {
            //noinspection ConstantConditions
            layoutParams.width = size.x;
            layoutParams.height = size.y;
            // Params are set back so the view requests a new layout; changing the fields alone
            // would not resize it.
            view.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        // Only the first frame after a start fires the action; release clears the flag so the next
        // start fires it again.
        if (!controller.firstFrameRendered) {
            controller.firstFrameRendered = true;
            ThreadUtilsKt.runOnMainThread(controller.onFirstFrameAction);
        }
    }
}
