/*
 * Converts the internal player facade state into the public Player.State, one case at a time; both
 * stop variants, end of stream and a plain stop, become STOPPED.
 */
package app.mapping;

import com.yandex.music.sdk.api.playercontrol.player.Player;
import com.yandex.music.sdk.playerfacade.PlayerFacadeState;

import kotlin.NoWhenBranchMatchedException;

public final class PlayerStateMapper {

    public static final Player.State toPlayerState(PlayerFacadeState playerFacadeState) {
        Player.State state;
        switch (playerFacadeState) {
            case PREPARING:
                state = Player.State.PREPARING;
                break;
            case STARTED:
                state = Player.State.STARTED;
                break;
            case SUSPENDED:
                state = Player.State.SUSPENDED;
                break;
            case STOPPED_ON_EOS:
                // fall through
            case STOPPED:
                state = Player.State.STOPPED;
                break;
            default:
                // A PlayerFacadeState constant without a case here throws instead of returning
                // null; a null argument throws NullPointerException at the switch itself.
                throw new NoWhenBranchMatchedException();
        }
        return state;
    }
}
