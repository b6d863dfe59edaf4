/*
 * Enumerates three settings contexts: login wall, pay wall and catalog.
 */
package com.yandex.music.sdk.helper.api.ui.navigator

enum class SettingsContext {

    LOGIN_WALL, PAY_WALL, CATALOG;
}
