/*
 * Success handler for the wallet info load. It turns the settings and wallet pair into the content
 * posted to walletInfo.
 */
package ru.syreno.domain.viewmodel

import android.content.Context
import app.config.WalletSettings
import presentation.createWalletDescription
import ru.syreno.data.model.config.WalletDescriptionBlockType
import ru.syreno.zeasn.tv.R
import security.toSecurityList
import state.postContent
import user.Wallet
import app.error.ValueHolder

/**
 * Holds the view model and context, so it should live only as long as the load it serves.
 */
internal class HdWalletInfoViewModelLoad2(
    private val model: HdWalletInfoViewModel,
    private val context: Context
) : (Pair<ValueHolder<WalletSettings>, ValueHolder<Wallet>>) -> Unit {
    override fun invoke(
        pair: Pair<ValueHolder<WalletSettings>, ValueHolder<Wallet>>
    ) {
        // The settings description is used only when it is non-null and non-empty; an empty list
        // falls back just like null. The wallet value is passed on as is, and may be null.
        model.walletInfo.postContent(
            Pair(
                pair.first.value.takeIf { !it?.description.isNullOrEmpty() }?.description
                    ?: context.run {
                        // run makes the context the receiver for these calls. The fallback holds
                        // five blocks in a fixed order: title, text, card, text, and text with a
                        // link.
                        toSecurityList(
                            createWalletDescription(WalletDescriptionBlockType.TITLE, R.string.hd_wallet_info_title),
                            createWalletDescription(WalletDescriptionBlockType.TEXT, R.string.hd_wallet_info_text1),
                            createWalletDescription(WalletDescriptionBlockType.MASTERCARD, R.string.hd_wallet_info_mastercard),
                            createWalletDescription(WalletDescriptionBlockType.TEXT, R.string.hd_wallet_info_text2),
                            createWalletDescription(
                                WalletDescriptionBlockType.TEXT, R.string.hd_wallet_info_text3,
                                R.string.hd_wallet_info_text3_link
                            )
                        )
                    },
                pair.second.value
            )
        )
    }
}
