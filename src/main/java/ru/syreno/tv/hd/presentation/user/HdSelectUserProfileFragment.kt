/*
 * Lets the user choose between the main profile and its subprofiles on a carousel, passing clicks,
 * down presses and focus changes to the home view model. Loading is handed to a trigger that is
 * signalled from onStart and from onEnter. onEnter attaches the observers and sets isBound, and
 * onExit undoes both; the input handlers ignore events while the fragment is unbound. Each focus
 * gain is stored as a Selection, and onDataLoaded uses it to put focus back on the matching or
 * nearest item after the list is rebuilt. The loaded family's admin and create flags decide the
 * hints, edit access and add-profile entries.
 */
package ru.syreno.tv.hd.presentation.user

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.state2.ResourceState
import javax.inject.Inject
import observers2.DispatchingObserver
import ru.syreno.data.model.user.UserSubprofile
import ru.syreno.domain.viewmodel.HdHomeViewModel
import ru.syreno.domain.viewmodel.navigationdrawer.NavigationDrawerViewModel
import ru.syreno.tv.hd.presentation.base.DualFlagTrigger
import ru.syreno.tv.hd.presentation.base.SnippetCallbacks
import ru.syreno.tv.utils.ScrolledListener
import ru.syreno.tv.utils.setVisible
import ru.syreno.zeasn.tv.R
import selection.Selection
import tv.select.AddProfileMarker
import tv.select.ItemKeyMarker
import ui.observe.ChangeDispatcher
import user.UserProfile2
import user.Wallet

internal class HdSelectUserProfileFragment : BaseHdSelectUserProfileFragment(), SnippetCallbacks {

    /**
     * The request allows cached data. onExit clears the trigger's second flag, so each later
     * onEnter signals it again.
     */
    private val loaderHelper = DualFlagTrigger {
        homeViewModel.loadUserProfileAndSubprofilesAndWallet(useCache = true)
    }

    @Inject
    lateinit var navigationViewModel: NavigationDrawerViewModel

    @Inject
    lateinit var homeViewModel: HdHomeViewModel

    /**
     * True only between onEnter and onExit. While it is false, the click, down and focus handlers
     * return at once.
     */
    var isBound = false
        private set

    /**
     * Written only on focus gain and read in onDataLoaded. It stays null until some item has been
     * focused.
     */
    private var selected: Selection? = null

    private lateinit var isNotAdminText: TextView
    /**
     * Both flags are refreshed in onDataLoaded from the profile's family and fall back to false
     * when there is no family. hasFamily holds canCreateSubprofile, not whether a family exists.
     */
    private var isAdmin = false
    private var hasFamily = false

    private val stateObserver: Observer<Any?> =
        DispatchingObserver(this)
    private val subprofileObserver: Observer<Any?> = ChangeDispatcher(this)

    override fun onStart() {
        super.onStart()
        loaderHelper.onFirstReady()
    }

    override fun onEnter() {
        homeViewModel.loadResult.observe(viewLifecycleOwner, stateObserver)
        homeViewModel.currentSubprofile.observe(viewLifecycleOwner, subprofileObserver)
        isBound = true
        loaderHelper.onSecondReady()
    }

    /**
     * The add-profile entry is offered only when the family may create subprofiles.
     */
    override fun getExtraItems(): Array<Any?> = if (hasFamily) {
        arrayOf(AddProfileMarker)
    } else {
        emptyArray()
    }

    override fun toSubprofileArray(list: List<UserSubprofile>): Array<Any?> {
        // An empty base result becomes null here, so the elvis picks the fallback: a lone
        // ItemKeyMarker when creation is allowed, keeping an entry that opens subprofile creation,
        // otherwise an empty array.
        val superResult = super.toSubprofileArray(list).takeIf { it.isNotEmpty() }
        return superResult ?: if (hasFamily) {
            arrayOf(ItemKeyMarker.instance)
        } else {
            emptyArray()
        }
    }

    override fun onDisabledSubprofileFocus() {
        // Counts focuses on disabled subprofiles. showHintHeeded reads the same preference and
        // returns true only while the count is below 1, so the hint stops after the first such
        // focus.
        homeViewModel.disabledUserSubprofileFocusCountPreference.let { it.accept(it.item + 1) }
    }

    override fun onItemClicked(item: Any) {
        if (!isBound) return
        when {
            item is UserProfile2 -> {
                with(homeViewModel) {
                    profileAnalytics.trackProfileSelected(item.effectiveId, true, false)
                    // Switching to the main profile clears the active subprofile both in the
                    // drawer, which stores it, and in error tracking.
                    navigationManager.selectSubprofile(null)
                    errorMetadata.setSubprofileId(null)
                }
            }
            item is UserSubprofile -> {
                homeViewModel.selectSubprofile(item)
            }
            // Both markers open the same creation screen.
            item == AddProfileMarker -> {
                homeViewModel.openCreateUserSubprofile()
            }
            item == ItemKeyMarker.instance -> {
                homeViewModel.openCreateUserSubprofile()
            }
        }
    }

    override fun onItemDown(item: Any) {
        if (!isBound) return
        when {
            item is UserProfile2 -> {
                homeViewModel.openUserProfile()
            }
            // Only family admins can open a subprofile's editor with a down press. For non-admins
            // this case does nothing.
            item is UserSubprofile && isAdmin -> {
                homeViewModel.openEditUserSubprofile(item.id)
            }
        }
    }

    override fun onItemFocused(item: Any, focused: Boolean) {
        if (!isBound) return
        // The main profile always shows the setup hint. A subprofile shows the edit hint to admins
        // and the not-admin notice to everyone else. Losing focus, or focusing any other item,
        // hides both texts.
        when {
            focused && item is UserProfile2 -> {
                profileHintText.setVisible(true)
                profileHintText.setText(R.string.hd_child_mode_profile_hint_setup)
                isNotAdminText.setVisible(false)
            }
            focused && item is UserSubprofile -> {
                if (isAdmin) {
                    profileHintText.setVisible(true)
                    profileHintText.setText(R.string.hd_child_mode_profile_hint_edit)
                } else {
                    profileHintText.setVisible(false)
                    profileHintText.text = null
                }
                isNotAdminText.setVisible(!isAdmin)
            }
            else -> {
                profileHintText.setVisible(false)
                profileHintText.text = null
                isNotAdminText.setVisible(false)
            }
        }
        // Losing focus leaves the stored selection unchanged, so the last focused item survives
        // until the next load.
        if (focused) {
            when {
                item is UserProfile2 -> {
                    selected = Selection.UserProfile
                }
                item is UserSubprofile -> {
                    // The position is kept with the id, so focus can fall back to the same slot if
                    // the id is gone after a reload.
                    selected = Selection.Subprofile(
                        id = item.id,
                        position = profilesAdapter.indexOfItem(item)
                    )
                }
                item == ItemKeyMarker.instance -> {
                    // Records the subprofiles that are visible now, so that onDataLoaded can find
                    // one that was not there before.
                    val subprofiles = profilesAdapter.visibleItems.mapNotNull { it as? UserSubprofile }.toSet()
                    selected = Selection.Marked(subprofiles = subprofiles)
                }
                item == AddProfileMarker -> {
                    val subprofiles = profilesAdapter.visibleItems.mapNotNull { it as? UserSubprofile }.toSet()
                    selected = Selection.AllMarked(subprofiles = subprofiles)
                }
            }
        }
    }

    override fun onDataLoaded(
        userProfile: UserProfile2,
        userSubprofiles: List<UserSubprofile>
    ) {
        super.onDataLoaded(userProfile, userSubprofiles)
        isAdmin = userProfile.family?.isAdmin ?: false
        hasFamily = userProfile.family?.canCreateSubprofile ?: false
        // Example for a Subprofile with id 7 at position 2. If id 7 is still present, focus goes
        // to its index. Otherwise, if position 2 exists and still holds a subprofile, focus goes
        // to 2. Failing that, focus goes to the last visible subprofile, or else to the main
        // profile.
        selected?.let { cached ->
            val index = when (cached) {
                Selection.UserProfile -> {
                    profilesAdapter.indexOfFirst { it is UserProfile2 }.takeIf { it >= 0 }
                }
                is Selection.Subprofile -> {
                    profilesAdapter.indexOfFirst { it is UserSubprofile && it.id == cached.id }.takeIf { it >= 0 }
                        ?: if (cached.position < profilesAdapter.itemCount && profilesAdapter.getItem(cached.position) is UserSubprofile) {
                            cached.position
                        } else {
                            profilesAdapter.visibleItems.indexOfLast { it is UserSubprofile }.takeIf { it >= 0 }
                                ?: profilesAdapter.indexOfFirst { it is UserProfile2 }.takeIf { it >= 0 }
                        }
                }
                is Selection.Marked -> {
                    // Prefers the first subprofile that was not visible when the marker was
                    // focused. If none is found, focus returns to the marker itself.
                    profilesAdapter.indexOfFirst { it is UserSubprofile && it !in cached.subprofiles }.takeIf { it >= 0 }
                        ?: profilesAdapter.indexOfFirst { it is ItemKeyMarker }.takeIf { it >= 0 }
                }
                is Selection.AllMarked -> {
                    profilesAdapter.indexOfFirst { it is UserSubprofile && it !in cached.subprofiles }.takeIf { it >= 0 }
                        ?: profilesAdapter.indexOfFirst { it is AddProfileMarker }.takeIf { it >= 0 }
                }
            } ?: return
            profilesCarousel.focusOnPositionWithoutScroll(index)
        }
    }

    override fun showHintHeeded(): Boolean = homeViewModel.disabledUserSubprofileFocusCountPreference.item < 1

    override fun onExit() {
        homeViewModel.loadResult.removeObserver(stateObserver)
        homeViewModel.currentSubprofile.removeObserver(subprofileObserver)
        isBound = false
        // Only the flag set from onEnter is cleared. The flag set from onStart is left as it is.
        loaderHelper.secondReady = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isNotAdminText = view.findViewById(R.id.isNotAdminHintText)
        // While scrolling, the drawer closes once the scroll offset exceeds half the carousel
        // width minus the focused child's width, and it collapses otherwise. Example: with a 1920
        // px carousel and a 300 px child the threshold is 660, so an offset of 700 closes the
        // drawer and 500 collapses it.
        profilesCarousel.addOnScrollListener(ScrolledListener { recyclerView, _, _ ->
            recyclerView.focusedChild?.let { focusedChild ->
                val width = focusedChild.width
                if (recyclerView.computeHorizontalScrollOffset() > recyclerView.width / 2 - width) {
                    navigationViewModel.navigationManager.close()
                } else {
                    navigationViewModel.navigationManager.collapse()
                }
            }
        })
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
