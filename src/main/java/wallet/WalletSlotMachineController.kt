package wallet

import ru.syreno.tv.hd.presentation.base.view.slotmachine.SlotMachine

/**
 * Drives the slot machine that shows the wallet balance, one decimal digit a column. The three
 * callbacks pass the column count, the digits shown and the spin to new digits to the machine
 * that [controller] is configured on.
 */
class WalletSlotMachineController(val controller: SlotMachine.Controller = SlotMachine.Controller()) {

    val onLengthChanged: (Int) -> Unit get() = controller.onColumnCountChanged

    val onDigitsChanged: (IntArray) -> Unit get() = controller.onStateChanged

    val onTransition: (IntArray) -> Unit get() = controller.onSpinOffsetChanged

    val transitionFactory = TransitionFactory

    /**
     * The decimal digits of [value], most significant first, padded with leading zeros to
     * [length] when it is given: 305 gives 3, 0, 5, and with length 5 gives 0, 0, 3, 0, 5.
     */
    fun toDigits(value: Int, length: Int?): IntArray {
        val digits = value.toString().map { it - '0' }
        val padding = maxOf((length ?: digits.size) - digits.size, 0)
        return (List(padding) { 0 } + digits).toIntArray()
    }

    /**
     * The steps each column spins forward from one digit to the other, e.g. 7 to 2 is 5 steps.
     */
    object TransitionFactory {
        fun create(from: IntArray, to: IntArray): IntArray =
            IntArray(to.size) { (to[it] - from.getOrElse(it) { 0 } + 10) % 10 }
    }
}
