/*
 * Shows the HD edit screen for a child profile. It observes the view model's profile result and
 * passes loading and error state to a message host on the parent's content view. Once both
 * settings and the subprofile are present, it fills the avatar and name and builds a column of
 * value buttons followed by a delete button. Each value button reports its ChildProfileField to
 * the view model, and pressing up on the first button goes back. `viewModel` must be assigned
 * before `onViewCreated` runs.
 */
package ru.syreno.tv.hd.presentation.child.profile.edit

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.animation.ButtonItem
import app.error.PluralsFormatter
import org.joda.time.format.DateTimeFormat
import app.android.res.getDimensionPixelSize
import ru.syreno.domain.model.ChildProfileField
import ru.syreno.domain.viewmodel.HdEditChildProfileViewModel
import ru.syreno.tv.hd.presentation.child.profile.formatAgeRestrictions
import ru.syreno.tv.hd.presentation.child.profile.getGenderStringRes
import ru.syreno.tv.hd.presentation.child.profile.getProfileAges
import ru.syreno.tv.hd.presentation.child.profile.loadAvatar
import ru.syreno.tv.presentation.base.user.BaseProfileFragment
import ru.syreno.tv.utils.createParentFragmentHost
import ru.syreno.tv.utils.children
import ru.syreno.tv.utils.handleActionKey
import ru.syreno.tv.utils.inflate
import ru.syreno.tv.utils.showExtendedError
import ru.syreno.tv.utils.showOrClearMessageWithDefaults
import ru.syreno.tv.utils.toBooleanCallback
import ru.syreno.zeasn.tv.R

class HdEditChildProfileFragment : BaseProfileFragment<HdEditChildProfileViewModel>() {

    /**
     * Read by the observer, by every button click and by the key handler, so accessing it before
     * it is assigned throws `UninitializedPropertyAccessException`.
     */
    lateinit var viewModel: HdEditChildProfileViewModel

    @LayoutRes
    override val layoutId: Int = R.layout.hd_fragment_child_mode_edit_profile

    /**
     * Built lazily from `android.R.id.content` the first time the observer reaches it, then reused
     * for every later emission.
     */
    private val fragmentHost by lazy {
        createParentFragmentHost(
            android.R.id.content
        )
    }

    /**
     * Only the header text is set here; avatar, name and buttons stay empty until the profile
     * result carries content.
     */
    override fun initViews(view: View) {
        infoView.text = getString(R.string.hd_child_mode_profile)
    }

    /**
     * Inflates one row through `actionButtonsGroup` and fills its title and value labels. The
     * builder's click handler only tells the view model which field to edit, so the row itself
     * never changes the value.
     */
    private fun createValueButton(@StringRes title: Int, value: String, field: ChildProfileField): ButtonItem.ButtonBuilder {
        val buttonView = actionButtonsGroup.inflate(R.layout.hd_child_mode_edit_button)
        buttonView.findViewById<TextView>(R.id.titleText).setText(title)
        buttonView.findViewById<TextView>(R.id.valueText).setText(value)
        return ButtonItem.ButtonBuilder(null).apply {
            view = buttonView
            setOnClick {
                viewModel.onEditFieldClick(field)
            }
        }
    }

    // Pressing up while the first button is focused navigates back
    override val customKeyEventHandler: (KeyEvent) -> Boolean = { event ->
        focusedIndex == 0 && event.handleActionKey(
            intArrayOf(KeyEvent.KEYCODE_DPAD_UP),
            onKeyUp = toBooleanCallback {
                // `navigator` is nullable, so the key press does nothing when no navigator is set.
                viewModel.navigator?.back()
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On every emission, loading and error are passed on first, even when the result is null,
        // and only then is the content checked.
        observe(viewModel.profileResult) { result ->
            fragmentHost.showOrClearMessageWithDefaults(result?.loading)
            fragmentHost.showExtendedError(result?.error, onButtonClick = viewModel::load)
            when (val content = result?.content) {
                null -> Unit
                else -> {
                    // Content is a pair of settings and an optional subprofile. A null subprofile
                    // ends this callback early, after loading and error were handled, so no
                    // buttons are added.
                    val (settings, subprofile) = content.first to (content.second ?: return@observe)
                    avatarImage.loadAvatar(subprofile.avatarUrl)
                    nameView.text = subprofile.name
                    // The name button comes first, which makes it index 0, where the up key
                    // triggers back navigation. After it come age restriction, gender, birthday
                    // and finally delete.
                    actionButtonsGroup.addButtons(
                        createValueButton(
                            title = R.string.hd_child_mode_enter_name,
                            field = ChildProfileField.NAME,
                            value = subprofile.name
                        ),
                        createValueButton(
                            title = R.string.hd_child_mode_enter_age_restriction,
                            value = actionButtonsGroup.context.formatAgeRestrictions(
                                getProfileAges(settings),
                                subprofile.ageRestriction
                            ),
                            field = ChildProfileField.AGE_RESTRICTION
                        ),
                        createValueButton(
                            title = R.string.hd_child_mode_enter_gender,
                            value = actionButtonsGroup.context.getString(getGenderStringRes(subprofile.gender)),
                            field = ChildProfileField.GENDER
                        ),
                        createValueButton(
                            title = R.string.hd_child_mode_enter_birthday,
                            value = subprofile.birthday?.toString(dateFormatter).orEmpty(),
                            field = ChildProfileField.BIRTHDAY
                        ),
                        ButtonItem.ButtonBuilder(null).apply {
                            // The delete button uses its own layout and red selector instead of an
                            // inflated value row, and its weight is a pixel size read from a
                            // dimension resource.
                            layoutRes = R.layout.hd_child_mode_delete_profile_button
                            setIconRes(R.drawable.hd_selector_red_action_button)
                            weight =
                                actionButtonsGroup.context.getDimensionPixelSize(R.dimen.hd_child_mode_edit_profile_delete_button_spacing)
                            setOnClick {
                                viewModel.onDeleteProfileClick()
                            }
                        }
                    )

                    // Each child of the group gets the shared key listener only after all buttons
                    // are added. If `children` is null, this step is skipped.
                    actionButtonsGroup.children?.forEach {
                        it.setOnKeyListener(actionKeyListener)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Built once and shared, since Joda formatters are immutable. It writes the day as two
         * digits, the full month name in the Russian locale and a four-digit year, so a fifth-day
         * birthday begins with "05". A null birthday becomes an empty string.
         */
        private val dateFormatter = DateTimeFormat.forPattern("dd MMMM yyyy").withLocale(PluralsFormatter.russianLocale)
    }
}
