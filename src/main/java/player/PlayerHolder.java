package player;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Holds the view a player is shown in; ChangeDispatcher sets each new player on it once it is there.
 */
public class PlayerHolder {
    public static final int DEFAULT_ID = 0;

    public PlayerView playerView;
}
