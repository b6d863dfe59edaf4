/*
 * Drives a consent screen's views. The constructor looks up the layout's widgets once and,
 * depending on the redesigned flag, attaches one of two list adapters for the permission scopes.
 * The hide and show methods switch between the content, error and progress states. Progress
 * appears either as an inline view or, when the layout has none, as a dialog created at
 * construction. App icon and avatar images are downloaded through the image loader, each
 * subscription is handed to the view model, and setItems forwards scope items to whichever adapter
 * was chosen.
 */
package com.yandex.passport.a.u.authresult

import android.app.Dialog
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.passport.R
import com.yandex.passport.api.request.BitmapLoader
import com.yandex.passport.internal.network.model.PermissionsResult
import com.yandex.passport.ui.common.ProgressDialogs
import com.yandex.passport.ui.widget.CenteredImageSpan
import com.yandex.passport.hosts.ViewUtils

internal class ConsentView constructor(
    view: View,
    private val redesigned: Boolean,
    private val imageLoadingClient: BitmapLoader
) {
    /**
     * Shows the permissions of all scopes as one flat bulleted list, with no scope titles.
     */
    class RedesignScopeAdapter : BaseScopeAdapter<PermissionViewHolder>() {
        private val permissions = mutableListOf<PermissionsResult.PermissionItem>()

        override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
            holder.bindPermission(permissions[position])
        }

        override fun getItemCount(): Int {
            return permissions.size
        }

        override fun setItems(newItems: List<PermissionsResult.ScopeItem>) {
            permissions.clear()
            // Example: scope A with permissions [p1, p2] and scope B with [p3] become [p1, p2,
            // p3]. An empty list clears the display.
            permissions.addAll(newItems.map { it.permission }.flatten())
            // The whole list is replaced, so the full-refresh notification is the one that fits.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
            return PermissionViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.passport_item_scope_redesign,
                    parent, false
                )
            )
        }
    }

    class PermissionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val permissionText: TextView = itemView.findViewById(R.id.text_permission)

        fun bindPermission(permission: PermissionsResult.PermissionItem) {
            permissionText.text = createBulletText(permission.name)
        }

        private fun createBulletText(text: String): Spannable {
            // The leading spaces leave room for the dot drawable placed over the first character.
            val result = SpannableString("  " + text)
            // The !! makes binding throw if resolveDrawable returns null.
            val drawable = ViewUtils.resolveDrawable(
                permissionText.context,
                permissionText.context.theme,
                R.attr.passportScopesDot,
                R.drawable.passport_scopes_dot_light
            )!!

            // A drawable's bounds start empty, so without this line the span would draw nothing.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            // The span covers only index 0, the first of the two added spaces, so the permission
            // name itself stays plain text.
            result.setSpan(
                CenteredImageSpan(drawable),
                0, 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            return result
        }
    }

    /**
     * Shows one row per scope, with its title above its permission names.
     */
    class ScopeAdapter : BaseScopeAdapter<ScopeViewHolder>() {
        private val items = mutableListOf<PermissionsResult.ScopeItem>()

        override fun onBindViewHolder(holder: ScopeViewHolder, position: Int) {
            holder.bindScope(items[position])
        }
        override fun getItemCount() : Int {
            return items.size
        }

        override fun setItems(newItems: List<PermissionsResult.ScopeItem>) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScopeViewHolder {
            return ScopeViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.passport_item_scope,
                    parent, false
                )
            )
        }
    }

    class ScopeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val scopeText: TextView = itemView.findViewById(R.id.text_scope)
        private val permissionsText: TextView = itemView.findViewById(R.id.text_permissions)

        fun bindScope(scope: PermissionsResult.ScopeItem) {
            scopeText.text = scope.title
            // Each name is followed by a newline, so the text ends with a trailing newline. A
            // scope with no permissions gets empty text.
            var permissions = SpannableStringBuilder()
            for (permission in scope.permissionNames) {
                permissions = permissions.append(permission).append("\n")

            }
            permissionsText.text = permissions

        }
    }

    /**
     * Lets ConsentView hold either adapter through one field and pass items to it without knowing
     * which layout is in use.
     */
    abstract class BaseScopeAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {
        abstract fun setItems(items: List<PermissionsResult.ScopeItem>)
    }

    /**
     * Views typed as nullable may be missing from the layout. The methods below check avatarView
     * and progressView before using them.
     */
    val toolbar: Toolbar? = view.findViewById(R.id.toolbar)
    val contentLayout: View = view.findViewById(R.id.layout_content)
    val errorLayout: View = view.findViewById(R.id.layout_error)
    val errorText: TextView = view.findViewById(R.id.text_error)
    val appNameText: TextView = view.findViewById(R.id.text_app_name)
    val appIconView: ImageView = view.findViewById(R.id.image_app_icon)
    val avatarView: ImageView? = view.findViewById(R.id.image_avatar)
    private val permissionsRecycler: RecyclerView = view.findViewById(R.id.recycler_permissions)
    val acceptButton: Button = view.findViewById(R.id.button_accept)
    val declineButton: View = view.findViewById(R.id.button_decline)
    val retryButton: View = view.findViewById(R.id.button_retry)
    val otherAccountButton: Button? = view.findViewById(R.id.button_other_account)
    val progressView: View? = view.findViewById(R.id.progress)
    /**
     * A dialog is built only when the layout has no inline progress view, so progress is shown
     * through the view or the dialog, never both.
     */
    private val progressDialog: Dialog? = if (progressView == null) ProgressDialogs.create(view.context) else null

    private val adapter: BaseScopeAdapter<*>

    init {
        permissionsRecycler.layoutManager = LinearLayoutManager(permissionsRecycler.context)
        if (redesigned) {
            // Nested scrolling is turned off only for the redesigned list.
            permissionsRecycler.isNestedScrollingEnabled = false
            adapter = RedesignScopeAdapter()
        } else {
            adapter = ScopeAdapter()
        }
        permissionsRecycler.adapter = adapter
    }

    /**
     * Hides every state, including progress, so a caller can then reveal just the one it needs.
     */
    fun hideContent() {
        contentLayout.visibility = View.GONE
        errorLayout.visibility = View.GONE
        hideProgress()
    }

    /**
     * Clearing content and error first means progress never shows on top of them.
     */
    fun showProgress() {
        hideContent()
        progressView?.visibility = View.VISIBLE
        progressDialog?.show()
    }

    fun hideProgress() {
        progressView?.visibility = View.GONE
        progressDialog?.dismiss()
    }

    fun setItems(items: List<PermissionsResult.ScopeItem>) {
        adapter.setItems(items)
    }

    fun loadAppIcon(url: String?, viewModel: LoginFlowViewModel) {
        // The avatar's left margin depends on whether an app icon is shown next to it.
        val appIconParams = avatarView?.layoutParams as ViewGroup.MarginLayoutParams?
        if (!TextUtils.isEmpty(url)) {
            // The URL is stored as the view's tag before the download starts, and the same URL is
            // passed to the success handler.
            appIconView.tag = url
            viewModel.addSubscription(
                imageLoadingClient.download(url!!)
                    .execute()
                    .subscribe(AppIconSuccessHandler(this, url), AppIconErrorHandler.instance)
            )
            // The margin dimension is truncated to whole pixels.
            appIconParams?.leftMargin = appIconView.context.resources.getDimension(R.dimen.passport_authsdk_avatar_margin_left).toInt()
        } else {
            // With a null or empty URL, the icon is hidden and the avatar's left margin is reset
            // to zero.
            appIconParams?.leftMargin = 0
            appIconView.visibility = View.GONE
        }
        // Reassigning the params makes the view apply the changed margin. When avatarView is null,
        // nothing is written.
        avatarView?.layoutParams = appIconParams
    }

    fun loadAvatar(avatar: String?, viewModel: LoginFlowViewModel) {
        // Layouts without an avatar view skip loading entirely.
        avatarView ?: return
        if (!TextUtils.isEmpty(avatar)) {
            // As with the app icon, the avatar URL is set as the tag and passed to the success
            // handler. A null or empty value hides the view instead.
            avatarView.tag = avatar
            viewModel.addSubscription(
                imageLoadingClient.download(avatar!!)
                    .execute()
                    .subscribe(AvatarSuccessHandler(this, avatar), AppIconErrorLogger.instance)
            )
        } else {
            avatarView.visibility = View.GONE
        }
    }
}
