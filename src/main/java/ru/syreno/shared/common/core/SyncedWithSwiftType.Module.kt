/*
 * Declares an internal enum of modules whose only constant is KinopoiskTypes.
 */
package ru.syreno.shared.common.core

/**
 * Module types
 *
 */
internal enum class Module {
    KinopoiskTypes,
}
