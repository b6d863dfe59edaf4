/*
 * Shows a wallet's description and balance. On view creation it finds the description dock and the
 * balance badge, subscribes to the view model's wallet info, then asks the view model to load.
 * Each state update passes its loading part to the fragment host. Once content arrives, the dock
 * is rebuilt from scratch: every description block is mapped through blockLayouts to a layout and
 * a bottom spacing, and its text is built from parsed template parts with link styling. The
 * balance label is set last.
 */
package ru.syreno.tv.hd.presentation.wallet

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config.WalletDescriptionBlock
import app.android.res.getDimensionPixelSize
import ru.Marker
import ru.syreno.data.model.config.WalletDescriptionBlockType
import ru.syreno.domain.viewmodel.HdWalletInfoViewModel
import app.state2.ResourceState as State
import ru.syreno.tv.utils.BadgeDrawableFactory
import ru.syreno.tv.utils.TextSource
import ru.syreno.tv.utils.applyTextAppearance
import ru.syreno.tv.utils.createFragmentHost
import ru.syreno.tv.utils.inflate
import ru.syreno.tv.utils.parseApiTemplate
import ru.syreno.tv.utils.showOrClearMessageWithDefaults
import ru.syreno.zeasn.tv.R
import ui.overlay.BaseFragment
import user.Wallet

class HdWalletInfoFragment : BaseFragment(), Marker {

    /**
     * Lazy, so the host is created on first use in renderWallet.
     */
    private val fragmentHost by lazy { createFragmentHost(android.R.id.content) }

    /**
     * Must be assigned before onViewCreated runs, because that method reads it straight away.
     */
    lateinit var viewModel: HdWalletInfoViewModel

    lateinit var descriptionDock: ViewGroup
    private lateinit var balance: TextView


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        descriptionDock = view.findViewById(R.id.walletDescriptionDock)
        balance = view.findViewById<TextView>(R.id.walletBalance).apply {
            // Uses the height from the layout params, so the layout needs a fixed height here.
            // Half of it is passed, so a 40 px badge gets 20.
            background = BadgeDrawableFactory.createSecondaryRoundedDrawable(layoutParams.height / 2)
        }
        // The views above are bound first because renderWallet writes to them, possibly as soon as
        // observation starts.
        observe(viewModel.walletInfo, ::renderWallet)
        viewModel.load(descriptionDock.context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.hd_fragment_wallet_info, container, false)

    private fun renderWallet(state: State<Pair<List<WalletDescriptionBlock>, Wallet?>>?) {
        fragmentHost.showOrClearMessageWithDefaults(state?.loading)
        // Without content, only the loading message is updated, and the previous blocks and
        // balance stay on screen.
        val (descriptionBlocks, wallet) = state?.content ?: return
        descriptionDock.apply {
            removeAllViews()
            // Blocks whose type has no entry in blockLayouts are dropped. Each kept block yields
            // its inflated view and its spacing in pixels.
            val blockViews = descriptionBlocks.mapNotNull { block ->
                val (layoutId, spacing) = blockLayouts[block.type] ?: return@mapNotNull null
                (descriptionDock.inflate(layoutId) to descriptionDock.context.getDimensionPixelSize(spacing)).also { (view) ->
                    val text = view.findViewById<TextView>(R.id.walletDescriptionBlockText)
                    // A null block text leaves the TextView empty.
                    text.text = text.context.run {
                        // An empty parse result, or a single Resolved part, falls back to
                        // block.text unchanged.
                        block.text?.let(::parseApiTemplate)
                            // A single plain part is shown as the raw text
                            ?.takeIf { it.isNotEmpty() && (it.size > 1 || it[0] is TextSource.Literal) }
                            ?.let {
                                SpannableStringBuilder().apply {
                                    // Each "link" placeholder takes the next entry of block.links.
                                    // The index advances even when no link is found, so with one
                                    // link and two placeholders the second adds nothing. Literal
                                    // parts other than "link" add no text.
                                    var linkIndex = 0

                                    it.forEach { text ->
                                        when (text) {
                                            is TextSource.Literal -> when (text.text) {
                                                "link" -> block.links
                                                    ?.getOrNull(linkIndex)
                                                    ?.let { link ->
                                                        val position = length
                                                        // position marks where the link starts, so the text
                                                        // appearance covers exactly the appended link.
                                                        append(link)
                                                        applyTextAppearance(
                                                            this@run,
                                                            R.style.HdTextAppearance_Wallet_Description_Link,
                                                            position,
                                                            length,
                                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                                        )
                                                    }
                                                    .also { linkIndex++ }
                                            }

                                            is TextSource.Resolved -> append(text.text)
                                        }
                                    }
                                }
                            }
                            ?: block.text
                    }
                }
            }
            // Only views whose layout params support margins get spacing. For example, with three
            // blocks the first two get their type's bottom margin.
            blockViews.forEachIndexed { index, (view, spacing) ->
                addView(view)
                // Spacing only separates blocks, so the last one gets none
                if (index < blockViews.size - 1) {
                    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                        params.bottomMargin = spacing
                        // Assigning the params back makes the view pick up the changed margin.
                        view.layoutParams = params
                    }
                }
            }
        }
        // The balance is shown as a whole number via toInt. A missing wallet or balance shows 0.
        balance.text = (wallet?.balance?.value?.toInt() ?: 0).toString()
    }

    private companion object {
        /**
         * Maps each supported block type to its layout and to the dimension for the gap below it.
         * MASTERCARD uses the payment-system spacing.
         */
        private val blockLayouts = mapOf(
            WalletDescriptionBlockType.TITLE to (R.layout.hd_layout_wallet_block_title to R.dimen.hd_wallet_block_title_spacing),
            WalletDescriptionBlockType.TEXT to (R.layout.hd_layout_wallet_block_text to R.dimen.hd_wallet_block_text_spacing),
            WalletDescriptionBlockType.MASTERCARD to (R.layout.hd_layout_wallet_block_mastercard to R.dimen.hd_wallet_block_payment_system_spacing)
        )
    }
}
