/*
 * Runs a step-by-step child profile creation flow inside a ViewPager, with a page indicator kept
 * in step with the selected page. The first observer reflects the view model's initial data load
 * through the parent host. Once content arrives, it builds the pages, each pairing a step
 * presenter with a button presenter that share the same view-model LiveData. The confirm page
 * receives another set of those button presenters plus createChildProfile as its action. A second
 * observer tracks profile creation, showing progress and errors, and navigates back once a profile
 * arrives. loadInitialData is called only after both observers are registered.
 */
package ru.syreno.tv.hd.presentation.child.profile

import age.restriction.AgeRestrictionButton
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import app.childmode.BirthdayPresenter
import rv.ChildModeButtonPresenter
import app.android.res.ScreenSizeUriTransform
import javax.inject.Inject
import button.ButtonPresenter as OptionButton
import ru.Marker
import ru.syreno.domain.viewmodel.HdCreateChildProfileViewModel
import ru.syreno.tv.hd.presentation.child.profile.agerestriction.HdChildProfileAgeRestrictionPresenter
import ru.syreno.tv.hd.presentation.child.profile.birthday.HdChildProfileBirthdayPresenter
import ru.syreno.tv.hd.presentation.child.profile.confirm.HdChildProfileConfirmPresenter
import ru.syreno.tv.hd.presentation.child.profile.gender.HdChildProfileGenderPresenter
import ru.syreno.tv.hd.presentation.child.profile.name.HdChildProfileNamePresenter
import ru.syreno.tv.hd.presentation.child.profile.view.HdChildProfilePageIndicator
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.createParentFragmentHost
import ru.syreno.tv.utils.showExtendedError
import ru.syreno.tv.utils.showOrClearMessageWithDefaults
import ru.syreno.zeasn.tv.R
import app.screen.PresenterPagerAdapter
import app.screen.ViewState
import ui.overlay.BaseFragment

/**
 * Экран создания профиля ребенка
 */
class HdCreateChildProfileFragment : BaseFragment(), Marker {
    /**
     * Хост для отображения загрузки и ошибок
     */
    private val fragmentHost: FragmentHost by lazy {
        // Lazy, so the host is only created when an observer first needs to show loading or an
        // error, by which point the fragment is attached.
        createParentFragmentHost(android.R.id.content)
    }

    /**
     * Вью модель
     */
    @Inject
    lateinit var viewModel: HdCreateChildProfileViewModel

    /**
     * Определитель размера полноэкранных изображений
     */
    @Inject
    lateinit var fullscreenImageSizeSpecifier: ScreenSizeUriTransform

    /**
     * Индикатор текущего шага
     */
    private lateinit var pageIndicator: HdChildProfilePageIndicator

    /**
     * Вью пейджер, содержащий шаги установки профиля ребенка
     */
    private lateinit var stepPages: ViewPager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.hd_fragment_create_child_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pageIndicator = view.findViewById(R.id.pageIndicator)
        stepPages = view.findViewById(R.id.stepPages)
        // Only page selection moves the indicator; scroll progress and scroll state changes are
        // ignored.
        stepPages.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {

            override fun onPageSelected(position: Int) {
                pageIndicator.setPage(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) = Unit

            override fun onPageScrollStateChanged(state: Int) = Unit
        })

        // отображаем состояние загрузки настроек и строим шаги создания профиля
        observe(viewModel.profileDataLiveData) {
            // A null state passes null for both loading and error; the error's retry button reruns
            // the initial load.
            fragmentHost.showOrClearMessageWithDefaults(it?.loading)
            fragmentHost.showExtendedError(it?.error, onButtonClick = viewModel::loadInitialData)
            // Pages are built on every emission with non-null content, and each new adapter
            // replaces the previous one on the pager.
            it?.content
                ?.let { contentHolder ->
                    val content = contentHolder.value
                    val profileAges = getProfileAges(content)

                    // When the settings carry no age restriction, the default age falls back to 0.
                    val defaultAge = content?.ageRestriction?.defaultAge ?: 0
                    // Each provider is a lambda, so every call creates a fresh presenter. One
                    // instance goes to the step page and a separate one to the confirm page. Both
                    // read the same view-model LiveData but are not the same object.
                    val nameButtonProvider =
                        { ChildModeButtonPresenter( { lifecycle }, viewModel.nameLiveData, viewModel.defaultName, viewModel.avatarUrlLiveData) }

                    val ageButtonProvider =
                        { AgeRestrictionButton( { lifecycle }, viewModel.ageLiveData, profileAges, defaultAge) }

                    val genderButtonProvider =
                        { OptionButton( { lifecycle }, viewModel.genderLiveData, 1) }

                    val birthdayButtonProvider =
                        { BirthdayPresenter( { lifecycle }, viewModel.birthDateLiveData) }

                    // texts
                    val confirmButtonTextLiveData =
                        MutableLiveData<String>().apply {
                            // The confirm text is set once from resources and shared by the
                            // confirm page state and its button.
                            value = requireContext().getString(R.string.hd_child_mode_create_profile)
                        }

                    // презентеры страниц с шагами создания профиля ребенка
                    val adapter = PresenterPagerAdapter(
                        HdChildProfileNamePresenter(
                            { lifecycle },
                            ViewState.NameState(
                                viewModel.nameLiveData,
                                viewModel.defaultName,
                                viewModel.avatarUrlLiveData
                            ),
                            nameButtonProvider()
                        ),
                        HdChildProfileAgeRestrictionPresenter(
                            fullscreenImageSizeSpecifier,
                            ViewState.AgeRestrictionState(
                                viewModel.ageLiveData,
                                profileAges,
                                defaultAge,
                                content?.ageRestrictionImages.orEmpty()
                            ),
                            ageButtonProvider()
                        ),
                        HdChildProfileGenderPresenter(
                            ViewState.GenderState(
                                viewModel.genderLiveData
                            ),
                            genderButtonProvider()
                        ),
                        HdChildProfileBirthdayPresenter(
                            ViewState.BirthdayState(
                                viewModel.birthDateLiveData
                            ),
                            birthdayButtonProvider()
                        ),
                        HdChildProfileConfirmPresenter(
                            ViewState.ButtonsState(
                                confirmButtonTextLiveData,
                                listOf(
                                    nameButtonProvider(),
                                    ageButtonProvider(),
                                    genderButtonProvider(),
                                    birthdayButtonProvider()
                                ),
                                viewModel::createChildProfile
                            ),
                            OptionButton( { lifecycle }, confirmButtonTextLiveData, 0)
                        )
                    )
                    // The total is given to the indicator before the adapter is attached, so the
                    // indicator knows the page count when the first selection arrives.
                    pageIndicator.setPageNum(adapter.count)
                    stepPages.adapter = adapter
                }
        }

        // состояние создания профиля ребенка
        observe(viewModel.createProfileLiveData) {
            // Worked through: when loading is true, completed is false and progress is shown. When
            // content is present, completed is also false, so progress stays up while the screen
            // navigates back. When the state is null or idle with no content, loading is not true
            // and content is null, so completed is true and the message is cleared.
            val completed = it?.loading != true && it?.content == null
            fragmentHost.showOrClearMessageWithDefaults(!completed)
            it?.content?.let {
                // получен профиль ребенка -> уходим с экрана
                viewModel.navigator?.back()
            }
            // The retry button repeats createChildProfile, which the confirm page also triggers.
            fragmentHost.showExtendedError(it?.error, onButtonClick = viewModel::createChildProfile)
        }

        // Started last so that both observers are registered and its first states are not missed.
        viewModel.loadInitialData()
    }
}
