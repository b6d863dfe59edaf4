/*
 * Opens the devices screen. On a fresh start it reads the gift action, the communication id and
 * the passport uid from the launching intent, then adds a DevicesFragment to the content root with
 * those three values as arguments.
 */
package ru.syreno.tv.presentation.device

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.yandex.passport.api.PassportUid
import fragments.FragmentLauncher
import text2.toPassportUid
import ru.syreno.domain.gift.GiftAction
import ru.syreno.domain.model.ActionAndCommunicationId
import ru.syreno.tv.presentation.base.BaseFragmentActivity

class DevicesActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState != null) return
        val transaction = supportFragmentManager.beginTransaction()
        val giftAction = intent.getParcelableExtra<Parcelable>("GIFT_ACTION_EXTRA") as? GiftAction
        val actionAndCommunicationId =
            intent.getParcelableExtra<Parcelable>("ACTION_AND_COMMUNICATION_ID_EXTRA") as? ActionAndCommunicationId
        // The uid is required: a missing bundle or a null conversion throws
        // IllegalArgumentException, while the other two extras may be null.
        val passportUid: PassportUid = requireNotNull(intent.getBundleExtra("PASSPORT_UID_EXTRA")?.toPassportUid()) {
            "${Intent::class.java.simpleName} must has PassportUid extra by key PASSPORT_UID_EXTRA"
        }
        FragmentLauncher.add(
            arrayOf<Any?>(giftAction, actionAndCommunicationId, passportUid), 3,
            DevicesFragment::class.java, transaction, android.R.id.content
        )
    }
}
