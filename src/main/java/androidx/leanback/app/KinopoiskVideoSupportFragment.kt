package androidx.leanback.app

/*
Класс для возможности получения mControlVisible
 */
open class KinopoiskVideoSupportFragment : VideoSupportFragment() {

    val controlsVisible: Boolean
        get() = mControlVisible

    override fun setSeekMode(inSeek: Boolean) {
        /*
        setSeekMode переключает режим перемотки только при загруженном фрагменте. До этого момента состояние обрабатывается вручную
         */
        if (mInSeek != inSeek) {
            if (verticalGridView != null) {
                super.setSeekMode(inSeek)
            } else {
                mInSeek = inSeek
                showControlsOverlay(true)
            }
        }
        // This runs whether or not the mode changed, so every exit from seek ends in tickle().
        if (!inSeek) {
            tickle()
        }
    }
}
