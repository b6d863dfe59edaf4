/*
 * Confirmation screen for leaving the profile. It shows the profile avatar and two buttons, No and
 * Yes, in a BaseButtonsGroup. No exits through the view model's router and reports a statistics
 * event, and Yes calls logout. viewModel must be assigned before onCreate, because the avatar load
 * reads it first.
 */
package ru.syreno.tv.presentation.user

import android.os.Bundle
import android.widget.ImageView
import ru.syreno.domain.viewmodel.LogoutViewModel
import ru.syreno.tv.presentation.base.BaseActivity
import ru.syreno.tv.presentation.base.view.BaseButtonsGroup
import ru.syreno.tv.utils.loadImage
import ru.syreno.zeasn.tv.R
import app.animation.ButtonItem
import app.animation.ButtonItem as TextButton

class LogoutActivity : BaseActivity() {

    lateinit var viewModel: LogoutViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logout)

        val avatarView: ImageView = findViewById(R.id.userAvatar)
        avatarView.loadImage(viewModel.profileId, R.drawable.ic_default_avatar)

        val buttonsGroup: BaseButtonsGroup = findViewById(R.id.button_group)
        val noButton = TextButton.ButtonBuilder(null).apply {
            textRes = R.string.button_title_no
            setOnClick {
                viewModel.directions.appRouter.exit()
                viewModel.logoutStat.report("A:ExitProfileNoClick")
            }
        }
        val yesButton = TextButton.ButtonBuilder(null).apply {
            textRes = R.string.button_title_yes
            setOnClick { viewModel.logout() }
        }
        buttonsGroup.setButtons(noButton, yesButton)
        // The screen-view event is reported on each creation, after the buttons are set.
        viewModel.logoutStat.report("D:ExitProfileView")
    }

}
