package ru.syreno.domain.monitoring

/**
 * What failed in the content card's web template: an HTTP answer, the SSL check, a script, or the
 * page load itself.
 */
enum class NewCardTemplatetErrorType {
    HTTP,
    SSL,
    JS,
    COMMON,
}
