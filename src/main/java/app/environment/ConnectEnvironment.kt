package app.environment

import com.yandex.music.sdk.connect.ConnectFacade

/**
 * What the Connect facade runs with; the SDK's own service always uses the default.
 */
internal enum class ConnectEnvironment : ConnectFacade.ConnectDependencies {
    DEFAULT
}
