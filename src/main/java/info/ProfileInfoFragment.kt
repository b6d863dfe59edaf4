/*
 * A QrInfoFragment whose profile view model comes from a lateinit field that must be assigned
 * before onViewCreated reads it.
 */
package info

import ru.Marker
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel

internal class ProfileInfoFragment : QrInfoFragment(), Marker {

    lateinit var userProfileAndBalanceViewModel: UserProfileAndBalanceViewModel

    override fun getUserProfileViewModel(): UserProfileAndBalanceViewModel = userProfileAndBalanceViewModel
}
