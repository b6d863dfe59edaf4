/*
 * Runs a birthday entry step where an on-screen digit keyboard builds a string of up to eight
 * digits, shown split across day, month and year text views. Each key press changes enteredText
 * and then calls updateDisplay, which redraws the three fields, shows or hides their cursors and
 * writes the parsed date, or null, to the state's live data. Cursors are also set once after the
 * content view's first global layout pass.
 */
package ru.syreno.tv.hd.presentation.child.profile.birthday

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import app.view.base.SnippetViewHolder
import app.util.TextCursorController
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import ru.syreno.tv.presentation.base.view.ButtonBoardViewGroup
import ru.syreno.tv.utils.KeyboardType
import ru.syreno.tv.utils.createKeyboardLayout
import ru.syreno.tv.utils.inflate
import ru.syreno.zeasn.tv.R
import app.screen.PageView
import app.screen.ViewState

internal class HdChildProfileBirthdayPresenter(
    private val state: ViewState.BirthdayState,
    private val buttonPresenter: PageView<LocalDate>
) : SnippetViewHolder<ViewState.BirthdayState, LocalDate>(state, buttonPresenter) {

    // Digits entered so far, in ddMMyyyy order
    private var enteredText: String = ""

    private lateinit var childDay: TextView
    private lateinit var childMonth: TextView
    private lateinit var childYear: TextView

    private lateinit var cursorControllerDay: TextCursorController
    private lateinit var cursorControllerMonth: TextCursorController
    private lateinit var cursorControllerYear: TextCursorController

    override fun getPageView() = buttonPresenter

    override fun createViewInner(root: ViewGroup): View {
        val contentView = root.inflate(R.layout.hd_child_mode_birthday)
        childDay = contentView.findViewById(R.id.childDay)
        childMonth = contentView.findViewById(R.id.childMonth)
        childYear = contentView.findViewById(R.id.childYear)

        cursorControllerDay = TextCursorController(childDay)
        cursorControllerMonth = TextCursorController(childMonth)
        cursorControllerYear = TextCursorController(childYear)

        // Prefills from an existing date formatted back to ddMMyyyy, so it matches the slicing by
        // index ranges; a null value starts with empty input.
        enteredText = state.liveData.value?.toString(dateFormatter) ?: ""

        updateDisplay()

        contentView.findViewById<ButtonBoardViewGroup>(R.id.digitsLayoutView).apply {
            val keyboardType = KeyboardType.DIGITS
            val addText: (String) -> Unit = {
                if (enteredText.length < 8) {
                    enteredText += it
                    updateDisplay()
                }
            }
            val deleteText: () -> Unit = {
                if (enteredText.isNotEmpty()) {
                    enteredText = enteredText.dropLast(1)
                    updateDisplay()
                }
            }
            val keyboard = createKeyboardLayout(keyboardType, addText, deleteText)
            setKeys(keyboard.first, keyboard.second, addText, deleteText)
        }
        contentView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removes itself so this runs once, after the first layout only.
                    contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    updateCursors()
                }
            })
        return contentView
    }

    private fun updateCursor(
        cursorController: TextCursorController,
        maxLength: Int,
        range: IntRange
    ) {
        // A cursor shows only when its field is not full and the input length lies in its range;
        // for example, after two digits the day view holds 2 characters (not below 2) and length 2
        // is in monthRange, so only the month cursor shows.
        if ((cursorController.view as TextView).length() < maxLength && enteredText.length in range) {
            cursorController.show()
        } else {
            cursorController.hide()
        }
    }

    private fun sliceByRange(string: String, range: IntRange) =
        when {
            // Returns the part of the string inside range, clipped to what has been typed: with
            // yearRange 4..7, "1203" gives "" and "120319" gives "19".
            string.length > range.last -> string.substring(range)
            string.length > range.first -> string.substring(range.first, string.length)
            else -> ""
        }

    private fun updateCursors() {
        updateCursor(cursorControllerDay, 2, dayRange)
        updateCursor(cursorControllerMonth, 2, monthRange)
        updateCursor(cursorControllerYear, 4, yearRange)
    }

    private fun updateDisplay() {
        childDay.text = sliceByRange(enteredText, dayRange)
        childMonth.text = sliceByRange(enteredText, monthRange)
        childYear.text = sliceByRange(enteredText, yearRange)
        updateCursors()
        // Any parse failure or a date outside 1900-01-01 through today yields null, so impossible
        // dates such as 31 February and incomplete input never reach the live data.
        state.liveData.value = runCatching { dateFormatter.parseLocalDate(enteredText) }
            .getOrNull()
            ?.takeIf { it in minDate..today }
    }

    companion object {
        private val dayRange = IntRange(0, 1)
        private val monthRange = IntRange(2, 3)
        private val yearRange = IntRange(4, 7)
        private val dateFormatter = DateTimeFormat.forPattern("ddMMyyyy")
        private val minDate = LocalDate(1900, 1, 1)
        /**
         * Set once when the companion is initialised, so this upper bound does not move forward
         * while the process stays alive.
         */
        private val today = LocalDate()
    }
}
