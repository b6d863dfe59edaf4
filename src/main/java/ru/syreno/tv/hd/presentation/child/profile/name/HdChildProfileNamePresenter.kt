/*
 * Builds the child-name entry page: an avatar, a name field and three on-screen keyboards (Russian
 * letters, English letters and digits) switched by a mode group. Key presses go to addText and
 * deleteText, which update enteredName, the shown text and the shared LiveData together. The
 * avatar URL is observed from construction and loaded once the avatar view exists.
 */
package ru.syreno.tv.hd.presentation.child.profile.name

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.view.base.SnippetViewHolder
import ru.syreno.tv.hd.presentation.child.profile.loadAvatar
import ru.syreno.tv.presentation.base.view.ButtonBoardViewGroup
import ru.syreno.tv.presentation.base.view.KeyboardModeViewGroup
import ru.syreno.tv.utils.KeyboardType
import ru.syreno.tv.utils.inflate
import ru.syreno.tv.utils.setupKeyboard
import ru.syreno.zeasn.tv.R
import app.screen.PageView
import app.screen.ViewState
import app.util.TextCursorController

class HdChildProfileNamePresenter(
    lifecycleProvider: () -> Lifecycle,
    viewModel: ViewState.NameState,
    buttonPresenter: PageView<String>
) : SnippetViewHolder<ViewState.NameState, String>(viewModel, buttonPresenter) {
    private val state = viewModel

    private lateinit var nameView: TextView
    /**
     * Stays null until createViewInner runs, so the observer cannot load URLs that arrive before
     * then; createViewInner loads the current URL to cover them.
     */
    @JvmField var avatarView: ImageView? = null

    init {
        viewModel.avatarUrl.observe(
            LifecycleOwner(lifecycleProvider),
            Observer<String?> { url -> if (url != null) avatarView?.loadAvatar(url) }
        )
    }

    private var enteredName = ""

    override fun createViewInner(parent: ViewGroup): View {
        val view = parent.inflate(R.layout.hd_child_mode_name)

        avatarView = view.findViewById(R.id.childAvatar)
        state.avatarUrl.value?.let { avatarView?.loadAvatar(it) }

        nameView = view.findViewById(R.id.nameTextView)
        TextCursorController(nameView)

        val russianLayoutView = view.findViewById<ButtonBoardViewGroup>(R.id.russianLayoutView)
        val englishLayoutView = view.findViewById<ButtonBoardViewGroup>(R.id.englishLayoutView)
        val digitsLayoutView = view.findViewById<ButtonBoardViewGroup>(R.id.digitsLayoutView)
        val keyboardModeViewGroup = view.findViewById<KeyboardModeViewGroup>(R.id.keyboardModeGroup)

        val keyboardType = listOf(
            KeyboardType.RUSSIAN_LETTERS_ONLY,
            KeyboardType.ENGLISH_LETTERS_ONLY,
            KeyboardType.DIGITS_EXT
        )
        // Paired by index with keyboardType, so both lists must keep the same order.
        val keyboardView = listOf(russianLayoutView, englishLayoutView, digitsLayoutView)

        setupKeyboard(keyboardType, keyboardView, keyboardModeViewGroup, ::addText, ::deleteText, null)

        state.liveData.value?.let { initName ->
            updateName(initName)
        }

        // Text and enteredName start from the LiveData value, or else from the state's name, which
        // is always the hint; with no value and a name of Anna, the text is Anna and typing
        // appends to it.
        nameView.text = state.liveData.value ?: state.name
        nameView.hint = state.name
        (state.liveData.value ?: state.name)?.let { enteredName = it }

        return view
    }

    // The entered name is kept lower-case with a capitalized first letter.
    private fun addText(text: String) {
        // Typing NA after an gives anna, which becomes Anna; deleteText later only drops the last
        // letter.
        enteredName = (enteredName + text).takeIf { it.isNotEmpty() }?.lowercase()?.capitalize() ?: ""
        updateName(enteredName)
    }

    private fun deleteText() {
        if (enteredName.isNotEmpty()) {
            enteredName = enteredName.dropLast(1)
            updateName(enteredName)
        }
    }

    private fun updateName(name: CharSequence) {
        nameView.text = name
        // LiveData requires this setter to be called on the main thread.
        state.liveData.value = name.toString()
    }
}
