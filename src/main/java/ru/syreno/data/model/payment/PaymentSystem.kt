package ru.syreno.data.model.payment

/**
 * Список доступных платежных систем.
 *
 * @property id Идентификатор платежной системы
 * @property matcher Паттерн для проверки на принадлежность платежной системе
 */
enum class PaymentSystem(
    val id: String,
    pattern: String? = null
) {

    VISA("VISA", "^4"),
    MASTER_CARD("MasterCard", "^5[12345]"),
    MAESTRO("Maestro", "^(5018|5020|5038|5612|5893|6304|6759|6761|6762|6763|0604|6390)"),
    MIR("MIR", "^22([01234])"),
    CIRRUS("Cirrus"),
    AMERICAN_EXPRESS("AmericanExpress"),
    DINERS_CLUB("DinersClubCarteBlanche"),
    JCB("JCB"),
    DISCOVER_CARD("DiscoverCard"),
    UNIONPAY("UnionPay"),
    DANKORT("Dankort"),
    BC_GLOBAL_CARD("BC Global Card"),
    RU_PAY("RuPay"),
    SBER_CARD("Sbercard");

    /**
     * Compiled on first use. Entries without a pattern keep null.
     */
    private val matcher: Regex? by lazy {
        if (pattern != null) {
            Regex(pattern)
        } else {
            null
        }
    }

    /**
     * Проверяет, является ли указанный номер карты данной платежной системой.
     *
     * @param cardNum Номер карты
     * @return `true` если указанный номер карты принадлежит данной платежной системе
     */
    fun isMatch(cardNum: String): Boolean {
        // Every pattern starts with ^, so containsMatchIn tests only the start of the number; for
        // example, "4..." matches VISA. Entries without a pattern never match.
        matcher?.let {
            return it.containsMatchIn((cardNum))
        }

        return false
    }

    companion object
}
