/*
 * Subclasses the library account provider without overriding anything.
 */
package ru.syreno.tv.platform

import com.yandex.auth.sync.AccountProvider

class YandexAccountProvider : AccountProvider()
