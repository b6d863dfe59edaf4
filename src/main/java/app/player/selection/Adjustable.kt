package app.player.selection

/**
 * A track selection that a renderer adjusts by itself: the controller reports its group, the
 * index it plays and that format rather than a fixed track.
 */
interface Adjustable
