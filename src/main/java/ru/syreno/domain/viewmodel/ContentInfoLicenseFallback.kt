/*
 * Turns any failure into license-affected metadata for the view model's current content id, with
 * the three remaining fields left null.
 */
package ru.syreno.domain.viewmodel

import ru.syreno.data.model.content.ContentMetadataLicenseAffected

class ContentInfoLicenseFallback(
    private val viewModel: BaseHdContentCardViewModel<Any>
) : (Throwable) -> ContentMetadataLicenseAffected {

    override fun invoke(error: Throwable) =
        ContentMetadataLicenseAffected(viewModel.contentId, null, null, null)
}
