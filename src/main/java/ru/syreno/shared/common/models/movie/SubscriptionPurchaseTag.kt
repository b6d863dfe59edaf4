/*
 * Enum of four subscription purchase tags, plain constants with no properties.
 */
package ru.syreno.shared.common.models.movie

/**
 * Subscription purchase tag
 */
enum class SubscriptionPurchaseTag {
    YaPlus,

    KpBasic,

    YaPlusSuper,

    KpAmedia
}
