/*
 * Function object that returns a UnifiedQueueTrack's from property as Any?.
 */
package com.yandex.music.sdk.queues

import playback.queue.UnifiedQueueTrack

private object FallbackFrom : (UnifiedQueueTrack) -> Any? by UnifiedQueueTrack::from
