package ru.syreno.config

/**
 * Значение [value] вместе с источником [source], из которого оно пришло.
 */
data class ConfigValue<out T : Any>(
    val source: Source,
    val value: T,
) {
    /**
     * Declaration order sets ordinal(), so reordering changes ordinal and compareTo results.
     */
    enum class Source {
        /**
         * Настройки по-умолчанию.
         */
        Default,

        /**
         * Настройки из firebase.
         */
        Firebase,

        /**
         * Настройки из бункера.
         */
        Bunker,

        /**
         * Настройки активного эксперимента.
         */
        Experiment,
    }
}
