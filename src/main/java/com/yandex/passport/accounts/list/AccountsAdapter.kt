/*
 * RecyclerView adapter that lists accounts, one row per account, and passes clicks back to the
 * caller. Each row's holder owns an AccountAvatarView built on the adapter's shared bitmap loader
 * and tracks its pending avatar load. setItems replaces the whole list. bind fills in the avatar,
 * plus background, names and social icon, and records the account that the click and long-click
 * callbacks receive.
 */
package com.yandex.passport.accounts.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.passport.R
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.account.SocialConfiguration
import com.yandex.passport.async.AvatarSubscription
import com.yandex.passport.api.request.BitmapLoader

class AccountsAdapter(
    private val imageLoadingClient: BitmapLoader,
    private val onAccountClick: (MasterAccount) -> Unit,
    private val onAccountLongClick: (MasterAccount) -> Unit
) : RecyclerView.Adapter<AccountsAdapter.AccountViewHolder>() {

    /**
     * addAll copies the entries into this list, so the caller's list is not kept.
     */
    private val accounts: MutableList<MasterAccount> = mutableListOf()

    override fun getItemCount(): Int {
        return accounts.size
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        holder.bind(accounts[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.passport_item_account, parent, false)

        return AccountViewHolder(view)
    }

    /**
     * notifyDataSetChanged makes every visible row rebind, because no per-item change information
     * is computed.
     */
    fun setItems(newItems: List<MasterAccount>) {
        accounts.clear()
        accounts.addAll(newItems)
        notifyDataSetChanged()
    }

    inner class AccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val avatarView =
            AccountAvatarView(
                itemView.findViewById(R.id.image_avatar),
                itemView.findViewById(R.id.image_avatar_background),
                imageLoadingClient
            )
        private val primaryNameView: TextView =
            itemView.findViewById(R.id.text_primary_display_name)
        private val secondaryNameView: TextView =
            itemView.findViewById(R.id.text_secondary_display_name)
        private val socialImage: ImageView =
            itemView.findViewById(R.id.image_social)

        /**
         * The click listeners read this field, so a click before the first bind would throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var displayedAccount: MasterAccount

        init {
            itemView.setOnClickListener { onAccountClick(displayedAccount) }
            itemView.setOnLongClickListener {
                onAccountLongClick(displayedAccount)
                // Returning true consumes the long click, so the normal click listener does not
                // also fire.
                true
            }
        }

        /**
         * Holds the pending avatar load for the currently bound account, or null when none was
         * started.
         */
        private var loadingRequest: AvatarSubscription? = null

        fun bind(masterAccount: MasterAccount) {
            displayedAccount = masterAccount
            // The old load is cancelled first; otherwise a late bitmap for the row's previous
            // account could overwrite this account's avatar.
            loadingRequest?.run {
                this.cancel()
            }

            loadingRequest = avatarView.loadAvatar(masterAccount)

            avatarView.setPlusBackground(masterAccount.hasPlus())

            primaryNameView.text = masterAccount.primaryDisplayName

            val secondaryDisplayNameMap = SocialConfiguration.textResources
            val secondaryDisplayNameRes = secondaryDisplayNameMap[masterAccount.socialConfiguration]

            // An explicit secondary name takes precedence, then a positive string resource mapped
            // from the social configuration; otherwise the view is hidden with GONE so it takes no
            // space.
            if (masterAccount.secondaryDisplayName != null) {
                secondaryNameView.text = masterAccount.secondaryDisplayName
                secondaryNameView.visibility = View.VISIBLE
            } else if (secondaryDisplayNameRes != null && secondaryDisplayNameRes > 0) {
                secondaryNameView.setText(secondaryDisplayNameRes)
                secondaryNameView.visibility = View.VISIBLE
            } else {
                secondaryNameView.visibility = View.GONE
            }

            // Zero means no icon, and setImageBitmap(null) clears the icon a reused row may still
            // show.
            val socialIcon = getSocialIconRes(masterAccount)
            if (socialIcon > 0) {
                socialImage.setImageResource(socialIcon)
            } else {
                socialImage.setImageBitmap(null)
            }
        }
    }

    companion object {
        // Only accounts of type 6 show a social network icon
        private fun getSocialIconRes(masterAccount: MasterAccount): Int {
            if (masterAccount.accountType != 6) {
                return 0
            }
            // Zero is also returned when there is no configuration or no icon mapped for it, and
            // bind treats that as showing no icon.
            val configuration = masterAccount.socialConfiguration ?: return 0

            return SocialConfiguration.iconResources[configuration] ?: 0
        }
    }

}
