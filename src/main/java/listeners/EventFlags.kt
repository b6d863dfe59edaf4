package listeners

/** ExoPlayer's event flags under the name that the compiled code uses. */
typealias EventFlags = com.google.android.exoplayer2.util.ExoFlags
