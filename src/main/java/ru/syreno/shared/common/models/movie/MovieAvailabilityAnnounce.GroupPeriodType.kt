package ru.syreno.shared.common.models.movie

enum class GroupPeriodType {
    /**
     * Known period kinds; any period without a constant here belongs in Unknown.
     */
    Intro, PreOrder, Main, Watch, Post,

    /** для новых типов периода */
    Unknown
}
