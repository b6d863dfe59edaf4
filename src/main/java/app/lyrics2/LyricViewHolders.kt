package app.lyrics2

/**
 * The lyric holders' roles: a holder that fades its text to the alpha of its position.
 */
class LyricViewHolders {

    interface AlphaAnimatable {
        fun animateAlpha()
    }
}
