package connect

import playbacklisteners.PlaybackChangeListener

/**
 * The facade's name for a listener of playback switches; it joins PlaybackFacade's listener list.
 */
interface PlaybackUpdateListener : PlaybackChangeListener
