package button

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import age.restriction.LambdaLifecycleOwner
import app.view.base.LazyView
import ru.syreno.data.model.Gender
import ru.syreno.tv.utils.inflateLayout
import ru.syreno.zeasn.tv.R

/**
 * Child-mode button that shows the current value of titleSrc. With mode 0 the value itself is the
 * button's title; with mode 1 the value is a gender, shown under the gender prompt.
 */
class ButtonPresenter<T>(
    lifecycleProvider: () -> Lifecycle,
    private val titleSrc: LiveData<out T?>,
    private val mode: Int,
) : LazyView<T>() {

    private var titleView: TextView? = null
    private var textView: TextView? = null

    init {
        // Values that arrive before the view exists are applied by createView2.
        titleSrc.observe(LambdaLifecycleOwner(lifecycleProvider)) { update(it) }
    }

    private fun update(value: T?) {
        val title = titleView ?: return
        val text = textView ?: return
        when (mode) {
            1 -> {
                title.setText(R.string.hd_child_mode_enter_gender)
                text.setText(
                    when (value as? Gender) {
                        null -> R.string.hd_child_mode_gender_none
                        Gender.MALE -> R.string.hd_child_mode_gender_male
                        Gender.FEMALE -> R.string.hd_child_mode_gender_female
                    }
                )
            }
            else -> {
                title.text = value?.toString() ?: ""
                text.text = null
            }
        }
    }

    override fun createView2(parent: ViewGroup): View {
        val view = parent.inflateLayout(R.layout.hd_child_mode_button)
        titleView = view.findViewById(R.id.title)
        textView = view.findViewById(R.id.text)
        update(titleSrc.value)
        return view
    }
}
