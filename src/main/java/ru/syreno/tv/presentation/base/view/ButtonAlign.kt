package ru.syreno.tv.presentation.base.view

/**
 * Позиция кнопки в ButtonsGroup'e
 */
public enum class ButtonAlign {

    /**
     * Кнопка будет в начале (слева или вверху)
     */
    START,

    /**
     * Кнопка будет в конце (справа или внизу)
     */
    END;

    public companion object {
        /**
         * Buttons use START unless another alignment is given.
         */
        public val DEFAULT: ButtonAlign = START
    }
}
