package service

import com.yandex.music.sdk.MusicSdkImpl
import com.yandex.music.sdk.engine.backend.MusicSdkService

/**
 * In-process mode: told each time the service is bound or unbound. Once the service is no longer
 * connected, the SDK drops the controls it holds and tells its listeners so.
 */
internal object MusicSdkServiceListener : MusicSdkService.Statics.Listener {
    override fun stopIdleMusicSdk() {
        if (!MusicSdkService.isConnected()) MusicSdkImpl.processConnectionLost()
    }
}
