/*
 * Reports whether a cached infinite-feed entry was built for the current HTTP config language, by
 * comparing the two language codes for equality.
 */
package com.yandex.music.sdk.contentcontrol

internal class ContentControlCheckIsValidSameLanguage2(
    private val thisCheckIsValid: RuntimeProcessCache.InfiniteFeedWithMetaData,
    private val control: ContentControl,
) : Function0<Any?> {
    override fun invoke(): Any {
        return thisCheckIsValid.languageCode == control.httpProvider.httpConfig.language
    }
}
