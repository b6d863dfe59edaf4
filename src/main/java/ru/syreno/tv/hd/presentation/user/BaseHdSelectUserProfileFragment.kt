/*
 * Base screen for choosing a user profile from a horizontal carousel. onCreateView inflates the
 * layout, and onViewCreated binds the carousel, hint text and adapter. setProfiles and
 * onDataLoaded use the lateinit adapter, so they only work after that. The list shown is the main
 * profile first, then the subprofiles, then any extra items. Subclasses must handle clicks and may
 * override the focus, down, hint and disabled-subprofile callbacks that the adapter calls.
 */
package ru.syreno.tv.hd.presentation.user

import adapter.setAdapterItems
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ui.overlay.BaseFragment
import ru.Marker
import ru.syreno.data.model.user.UserSubprofile
import ru.syreno.tv.hd.presentation.base.view.rv.HdHorizontalCarousel
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.createChildFragmentHost
import ru.syreno.tv.utils.setViewVisible
import ru.syreno.zeasn.tv.R
import tv.select.SelectAdapter
import user.UserProfile2 as UserProfile

abstract class BaseHdSelectUserProfileFragment : BaseFragment(), Marker {

    /**
     * Lazy, so the child host for selectProfileDock is only created on first use.
     */
    val fragmentHost: FragmentHost by lazy {
        createChildFragmentHost(R.id.selectProfileDock)
    }

    lateinit var profilesCarousel: HdHorizontalCarousel
    lateinit var profileHintText: TextView
    lateinit var profilesAdapter: SelectAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        profilesCarousel = view.findViewById(R.id.profiles)
        profileHintText = view.findViewById(R.id.profileHintText)
        // The adapter gets references to these five methods, so subclass overrides take effect
        // whenever it invokes them.
        profilesAdapter = SelectAdapter(
            this::onItemFocused, this::onItemClicked, this::onItemDown, this::showHintHeeded, this::onDisabledSubprofileFocus
        )
        profilesCarousel.setAdapter(profilesAdapter)
    }

    abstract fun onItemClicked(item: Any)

    open fun getExtraItems(): Array<out Any?> = emptyArray()

    open fun onItemFocused(item: Any, isSubprofileRelated: Boolean) {
        // By default any focus hides the hint and clears its text.
        profileHintText.setViewVisible(false)
        profileHintText.text = null
    }

    open fun onDisabledSubprofileFocus() {
        return
    }

    open fun onItemDown(item: Any) {
        return
    }

    open fun showHintHeeded(): Boolean = false

    /**
     * An empty list gives an empty array, so the carousel shows only the main profile plus extras.
     * For example, two subprofiles and no extras give three items.
     */
    open fun toSubprofileArray(userSubprofiles: List<UserSubprofile>): Array<Any?> =
        userSubprofiles.takeIf { it.isNotEmpty() }?.toTypedArray() ?: emptyArray()

    open fun setProfiles(userProfile: UserProfile, userSubprofiles: List<UserSubprofile>) {
        // This replaces the adapter's items as a whole.
        profilesAdapter.setAdapterItems(
            arrayOf(userProfile, *toSubprofileArray(userSubprofiles), *getExtraItems())
        )
    }

    /**
     * Shows the loaded profiles; overrides may restore the selection after calling super.
     */
    open fun onDataLoaded(userProfile: UserProfile, userSubprofiles: List<UserSubprofile>) {
        // Calls setProfiles, so an override of it also changes what this method shows.
        setProfiles(userProfile, userSubprofiles)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.hd_fragment_select_profile, container, false)
    }
}
