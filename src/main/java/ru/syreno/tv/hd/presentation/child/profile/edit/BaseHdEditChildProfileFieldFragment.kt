/*
 * Base for fragments that edit one child-profile field: it inflates a layout holding a ViewPager
 * and fills that pager from a step factory and page state supplied by the subclass, followed by a
 * confirm page. It also watches the view model's update result, so loading, error and success
 * states are shown on the parent host. The view model must be assigned before onViewCreated runs,
 * because it is read there.
 */
package ru.syreno.tv.hd.presentation.child.profile.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import button.ButtonPresenter
import ru.Marker
import ru.syreno.domain.viewmodel.HdEditChildProfileViewModel
import ru.syreno.tv.hd.presentation.child.profile.confirm.HdChildProfileConfirmPresenter
import ru.syreno.tv.utils.createParentFragmentHost
import ru.syreno.tv.utils.showExtendedError
import ru.syreno.tv.utils.showOrClearMessageWithDefaults
import ru.syreno.zeasn.tv.R
import app.screen.PageView
import app.screen.PresenterPagerAdapter
import app.screen.ViewState
import ui.overlay.BaseFragment
import utils.toPageState
import app.view.base.SnippetViewHolder

abstract class BaseHdEditChildProfileFieldFragment<S : ViewState<T>, T> : BaseFragment(), Marker {

    lateinit var stepPages: ViewPager
    lateinit var viewModel: HdEditChildProfileViewModel
    val fragmentHost by lazy { createParentFragmentHost(android.R.id.content) }

    abstract val stepsFactory: SnippetViewHolder<S, T>
    abstract val stateProvider: () -> PageView<T>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stepPages = view.findViewById(R.id.stepPages)
        // Each update-result emission sets the host's loading message and error panel. The error
        // button retries through onConfirmEditClick. Non-null content is passed to
        // onEditProfileClick.
        observe(viewModel.updateResult) { userSubprofileState ->
            fragmentHost.showOrClearMessageWithDefaults(userSubprofileState?.loading)
            fragmentHost.showExtendedError(
                userSubprofileState?.error,
                onButtonClick = viewModel::onConfirmEditClick)
            userSubprofileState?.content?.let {
                viewModel.onEditProfileClick(it)
            }
        }
        // The same title source is shared by the step state and the button
        val buttonTitle = MutableLiveData<String>().apply { value = requireContext().getString(R.string.hd_child_mode_save_changes) }
        // stateProvider is called once here, when the pager is built. Its page state becomes the
        // confirm page's content. The page's click action calls onConfirmEditClick, and its title
        // starts as the save-changes string.
        stepPages.adapter = PresenterPagerAdapter(
            stepsFactory,
            HdChildProfileConfirmPresenter(
                ViewState.ButtonsState(
                    buttonTitle,
                    stateProvider().toPageState(),
                    { viewModel.onConfirmEditClick() }
                ),
                ButtonPresenter(
                    lifecycleProvider = { lifecycle },
                    titleSrc = buttonTitle,
                    0
                )
            )
        )
    }

    /**
     * The inflated layout must contain the stepPages view that onViewCreated looks up.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.hd_fragment_child_mode_edit_field, container, false)
    }
}
