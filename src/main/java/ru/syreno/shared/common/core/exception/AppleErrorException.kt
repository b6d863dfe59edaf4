package ru.syreno.shared.common.core.exception

/**
 * Error on Native iOS side
 *
 * @property domain Domain
 * @property code Code
 * @property localizedDescription Localized Description
 */
class AppleErrorException constructor(
    private val rawError: Any?,
    val domain: String?,
    val code: Int,
    val localizedDescription: String?
) : Exception()
