package ru.syreno.shared.network.core.graphql.impl

/**
 * Step
 *
 */
enum class Step {
    /** start build request */
    Prepare,

    /** apollo process */
    Apollo,

    /** mapping */
    Mapping
}
