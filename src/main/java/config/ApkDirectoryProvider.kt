package config

import android.content.Context
import com.yandex.updater.lib.configuration.DefaultExecutorProvider
import com.yandex.updater.lib.network.DefaultOkHttpClientProvider
import com.yandex.updater.lib.network.UpdateApi
import com.yandex.updater.lib.network.UpdateApiImpl
import java.io.File

/**
 * What the apk download works with: its executor, its network client, the signature check and the
 * directory the apk is saved in.
 */
class ApkDirectoryProvider(context: Context) {

    val executorProvider: ExecutorProvider = DefaultExecutorProvider()

    val networkClient: UpdateApi = UpdateApiImpl(context, DefaultOkHttpClientProvider())

    val signatureVerifier = SignatureVerifier(context)

    val directoryProvider = Directory(File(context.cacheDir, "updater"))

    class Directory(val directory: File)
}
