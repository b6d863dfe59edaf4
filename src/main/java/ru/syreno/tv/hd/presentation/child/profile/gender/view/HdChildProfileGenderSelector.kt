/*
 * Shows three gender options (unspecified, male and female) as TextViews in a row, where focusing
 * an option selects it. setGender rebuilds the row and leaves only the chosen option focusable, so
 * focus entering the row lands on it; the first focus gain after that makes every option focusable
 * again. handleGenderFocus keeps selectedGender and the views' selected flags in step and reports
 * each choice to the caller.
 */
package ru.syreno.tv.hd.presentation.child.profile.gender.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.focus2.GenderFocusListener
import ru.syreno.data.model.Gender
import ru.syreno.tv.hd.presentation.base.view.group.BaseHdRowViewGroup
import ru.syreno.tv.hd.presentation.child.profile.getGenderStringRes
import ru.syreno.tv.utils.inflate
import ru.syreno.zeasn.tv.R

class HdChildProfileGenderSelector : BaseHdRowViewGroup {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override var orientation: Int = 0
    override var focusViewLayoutRes: Int? = null
    override var spacing: Int
    /**
     * The setter keeps innerPaddingSum at twice innerPadding, so 8 gives 16; the constructor sets
     * the same sum for the starting value of 0.
     */
    override var innerPadding: Int = 0
        set(value) {
            field = value
            innerPaddingSum = value * 2
        }
    override var innerPaddingSum: Int
    private var focusPending = false
    private val genderFocusListener = GenderFocusListener(this)

    var maleView: TextView? = null
    var femaleView: TextView? = null
    var unspecifiedView: TextView? = null
    /**
     * In getSelectedGenderView, null maps to the unspecified option.
     */
    var selectedGender: Gender? = null
        private set

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        spacing = context.resources.getDimensionPixelSize(R.dimen.hd_child_mode_gender_view_spacing)
        innerPaddingSum = innerPadding * 2
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalFocusChangeListener(genderFocusListener)
    }

    override fun onDetachedFromWindow() {
        // Removed before super so the listener added on attach does not stay on the tree observer
        // after the view is detached.
        viewTreeObserver.removeOnGlobalFocusChangeListener(genderFocusListener)
        super.onDetachedFromWindow()
    }

    private fun getSelectedGenderView(): TextView? =
        when (selectedGender) {
            null -> unspecifiedView
            Gender.MALE -> maleView
            Gender.FEMALE -> femaleView
        }

    /**
     * Views are appended in call order, which sets their order in the row, and the focus listener
     * captures this option's gender and callback.
     */
    private fun addGenderView(gender: Gender?, onGenderSelect: (Gender?) -> Unit): TextView {
        val view = inflate(R.layout.hd_child_mode_gender_view) as TextView
        view.text = context.getString(getGenderStringRes(gender))
        view.setOnFocusChangeListener { focusedView, hasFocus -> handleGenderFocus(gender, onGenderSelect, focusedView, hasFocus) }
        addView(view)
        return view
    }

    fun handleGenderFocus(gender: Gender?, onGenderSelect: (Gender?) -> Unit, focusedView: View, hasFocus: Boolean) {
        if (hasFocus) {
            // The old view is deselected before selectedGender changes, because
            // getSelectedGenderView reads it; losing focus changes nothing, so the last focused
            // option stays selected.
            getSelectedGenderView()?.isSelected = false
            focusedView.isSelected = true
            selectedGender = gender
            onGenderSelect(gender)
            // Set by updateFocusable, so this post runs once per setGender, on the first focus
            // gain after it, and makes every option focusable again for moves along the row.
            if (focusPending) {
                focusPending = false
                post { (0 until childCount).forEach { getChildAt(it).isFocusable = true } }
            }
        }
    }

    // Leaves only the view of the selected gender focusable.
    fun updateFocusable() {
        focusPending = true
        // With FEMALE selected, the male and unspecified views lose focusability, and the selected
        // view keeps whatever its layout gave it.
        if (selectedGender != Gender.MALE) {
            maleView?.isFocusable = false
        }
        if (selectedGender != Gender.FEMALE) {
            femaleView?.isFocusable = false
        }
        if (selectedGender != null) {
            unspecifiedView?.isFocusable = false
        }
    }

    fun setGender(gender: Gender?, onGenderSelect: (Gender?) -> Unit) {
        // Old children are dropped and three fresh views are built; selectedGender is set before
        // the selection and focus steps below, which both read it, and the callback is not called
        // here.
        removeAllViews()

        unspecifiedView = addGenderView(null, onGenderSelect)
        maleView = addGenderView(Gender.MALE, onGenderSelect)
        femaleView = addGenderView(Gender.FEMALE, onGenderSelect)
        selectedGender = gender

        getSelectedGenderView()?.isSelected = true
        updateFocusable()
    }
}
