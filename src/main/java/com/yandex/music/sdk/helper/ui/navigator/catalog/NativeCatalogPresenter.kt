/*
 * Lists the catalog screens. Only the login wall, pay wall and catalog are marked meaningful.
 */
package com.yandex.music.sdk.helper.ui.navigator.catalog

class NativeCatalogPresenter {

    enum class Screen(
        val meaningful: Boolean
    ) {
        LOGIN_WALL(true),
        PAY_WALL(true),
        CATALOG(true),
        ERROR(false),
        LOADING(false),
    }
}
