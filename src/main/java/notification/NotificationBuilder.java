/*
 * Builds the media-player notification on the PLAYER channel and exposes setters that each replace
 * one action at a fixed index in mActions: 0 holds dislike, 1 previous, 2 play or pause, 3 next,
 * and 4 like. Because ArrayList.set only replaces entries that already exist and the constructor
 * adds no actions, at least five actions must be added before any setter is called, or set throws
 * IndexOutOfBoundsException. Each setter returns this so the calls can be chained.
 */
package notification;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.yandex.music.sdk.helper.foreground.meta.LikeState;
import com.yandex.music.sdk.helper.foreground.notification.MediaAction;
import com.yandex.music.sdk.helper.foreground.notification.NotificationChannelHelper;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import ru.syreno.zeasn.tv.R;

public final class NotificationBuilder extends NotificationCompat.Builder {
    public NotificationBuilder(Context context) {
        // The channel id comes from the PLAYER channel helper.
        super(context, NotificationChannelHelper.Channel.PLAYER.getId());
        setSmallIcon(R.drawable.music_sdk_helper_ic_notification_music);
        Context builderContext = this.mContext;
        // Dismissing the notification fires the STOP action's pending intent.
        setDeleteIntent(MediaAction.STOP.toPendingIntent(builderContext));
        // 1 is NotificationCompat.VISIBILITY_PUBLIC, so the full content is shown on the lock
        // screen.
        setVisibility(1);
        // With the timestamp hidden, the fixed when value of 0 is never displayed.
        setShowWhen(false);
        setWhen(0);
    }

    public final NotificationBuilder setLikeState(LikeState state) {
        Pair<MediaAction, MediaAction> pair = null;
        // The first item of each pair goes to the dislike slot and the second to the like slot;
        // for example, NEUTRAL puts ADD_DISLIKE at index 0 and ADD_LIKE at index 4, while LIKED
        // puts REMOVE_LIKE at index 4.
        switch (state) {
            case LIKED:
                pair = new Pair<>(MediaAction.ADD_DISLIKE, MediaAction.REMOVE_LIKE);
                break;
            case NEUTRAL:
                pair = new Pair<>(MediaAction.ADD_DISLIKE, MediaAction.ADD_LIKE);
                break;
            case DISLIKED:
                pair = new Pair<>(MediaAction.REMOVE_DISLIKE, MediaAction.ADD_LIKE);
                break;
            default:
                // An unlisted LikeState throws here, and a null state throws NullPointerException
                // at the switch.
                throw new NoWhenBranchMatchedException();
        }
        MediaAction dislikeAction = pair.getFirst();
        MediaAction likeAction = pair.getSecond();
        ArrayList<NotificationCompat.Action> actions = this.mActions;
        Context context = this.mContext;
        // Index 0 is the dislike slot.
        actions.set(0, dislikeAction.toNotificationAction(context));
        ArrayList<NotificationCompat.Action> likeSlotActions = this.mActions;
        Context likeSlotContext = this.mContext;
        // Index 4 is the like slot, which is why at least five actions must exist.
        likeSlotActions.set(4, likeAction.toNotificationAction(likeSlotContext));
        return this;
    }

    public final NotificationBuilder setPlayPauseState(boolean playing) {
        // The button shows the opposite of the current state, so PAUSE is shown while playing.
        MediaAction action = playing ? MediaAction.PAUSE : MediaAction.PLAY;
        ArrayList<NotificationCompat.Action> actions = this.mActions;
        Context context = this.mContext;
        // Index 2 is the play or pause slot.
        actions.set(2, action.toNotificationAction(context));
        return this;
    }

    public final NotificationBuilder setPreviousEnabled(boolean enabled) {
        // When disabled, the slot keeps an action but uses PREVIOUS_BLOCKED.
        MediaAction action = enabled ? MediaAction.PREVIOUS : MediaAction.PREVIOUS_BLOCKED;
        ArrayList<NotificationCompat.Action> actions = this.mActions;
        Context context = this.mContext;
        actions.set(1, action.toNotificationAction(context));
        return this;
    }

    /**
     * Writes index 3, using NEXT_BLOCKED instead of NEXT when disabled.
     */
    public final NotificationBuilder setNextEnabled(boolean enabled) {
        MediaAction action = enabled ? MediaAction.NEXT : MediaAction.NEXT_BLOCKED;
        ArrayList<NotificationCompat.Action> actions = this.mActions;
        Context context = this.mContext;
        actions.set(3, action.toNotificationAction(context));
        return this;
    }
}
