package com.yandex.passport.internal.widget

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The field of the code sent by SMS. Once as many digits as the code has are typed, the listener
 * gets the code.
 */
class ConfirmationCodeInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    interface CodeEnteredListener {
        fun onCodeEntered(code: String, handledByUs: Boolean)
    }

    private var codeEnteredListener: CodeEnteredListener? = null

    /** The server's code length (6 unless it says otherwise). */
    var codeLength = 6

    val code: String
        get() = text?.toString().orEmpty()

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                if (code.length == codeLength) {
                    codeEnteredListener?.onCodeEntered(code, true)
                }
            }
        })
    }

    fun setOnCodeEnteredListener(listener: CodeEnteredListener?) {
        codeEnteredListener = listener
    }
}
