package app.di.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.Player
import player.PlayerParams
import ru.syreno.tv.viewmodel.HdBackgroundTrailerPlayerViewModel
import ru.yandex.video.player.YandexPlayerBuilder

/**
 * Builds the background trailer's view model. The player is built from the builder only when the
 * view model is created.
 */
class BackgroundTrailerPlayer(
    private val params: PlayerParams,
    private val backgroundTrailerPlayerBuilder: javax.inject.Provider<YandexPlayerBuilder<Player>>,
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        HdBackgroundTrailerPlayerViewModel::class.java ->
            HdBackgroundTrailerPlayerViewModel(params, backgroundTrailerPlayerBuilder.get().build())
        else -> super.create(modelClass)
    } as T
}
