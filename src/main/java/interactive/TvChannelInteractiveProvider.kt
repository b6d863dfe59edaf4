package interactive

/**
 * Gives the interactive creatives of TV channels to the player.
 */
interface TvChannelInteractiveProvider
