package player.logging;

/**
 * The system's media volume as the player tracking reads it: 0 is muted.
 */
public interface PlayerSettings2 {
    float getVolume();
}
