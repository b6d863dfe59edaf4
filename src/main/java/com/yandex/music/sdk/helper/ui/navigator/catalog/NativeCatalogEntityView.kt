/*
 * Shows one catalog entity as a clickable tile inside a themed context. It inflates its layout,
 * keeps the image view for later loading, and forwards clicks to the Actions callback. Placeholder
 * and empty drawables are built lazily from theme attributes on first use, and setPlaceholder
 * picks one per entity kind through an EntityVisitor. Both setPlaceholder and imageTarget, which
 * is created once in init over the same image view, write into that view. Formatters and outline
 * providers live in the companion and are shared by every instance.
 */
package com.yandex.music.sdk.helper.ui.navigator.catalog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import content.AlbumEntity
import content.ArtistEntity
import content.CatalogEntity
import content.EntityVisitor
import content.PlaylistEntity
import content.TrackEntity
import video.FrameSink as ImageTarget
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import ui.outline.CircleOutlineProvider
import ui.outline.RoundRectOutlineProvider
import ru.syreno.zeasn.tv.R
import app.ui.player.PlaceholderImageTarget
import theme.resolveAttrData
import theme.resolveAttrResourceId
import app.ui.player.wrapWithTheme
import app.android.res.dpToPx

internal class NativeCatalogEntityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context.wrapWithTheme(), attrs, defStyleAttr) {

    /**
     * Pixel size from 148 dp, measured with the constructor's context rather than the themed one.
     * It is handed to the image target in init.
     */
    val imageSize = context.dpToPx(148f)

    // Resolved against the themed context
    private val emptyDrawable by lazy {
        ColorDrawable(this.context.resolveAttrData(R.attr.music_sdk_helper_native_catalog_entity_image_background))
    }

    /**
     * Same instance as emptyDrawable, so errors show the plain background color.
     */
    private val errorDrawable by lazy {
        emptyDrawable
    }

    /**
     * Each placeholder is built once per view on first access and then reused by setPlaceholder.
     */
    private val placeholderArtist by lazy {
        createPlaceholder(R.attr.music_sdk_helper_native_catalog_entity_placeholder_artist)
    }

    private val placeholderAlbum by lazy {
        createPlaceholder(R.attr.music_sdk_helper_native_catalog_entity_placeholder_album)
    }

    private val placeholderPlaylist by lazy {
        createPlaceholder(R.attr.music_sdk_helper_native_catalog_entity_placeholder_playlist)
    }

    /**
     * Base state with every drawable set to the plain background and the rounded-rectangle
     * outline.
     */
    private val emptyUiState by lazy {
        UiState(
            image = emptyDrawable,
            imageSize = 46,
            homeIcon = emptyDrawable,
            downloadIcon = emptyDrawable,
            imagePlaceholder = emptyDrawable,
            imageOutline = roundRectOutline,
        )
    }

    /**
     * Omitted fields fall back to image or errorDrawable. Because the class is inner, its defaults
     * can read this view's lazy drawables.
     */
    private inner class UiState(
        val title: CharSequence? = null,
        val stub: Boolean = false,
        val image: Drawable,
        val imageSize: Int = 46,
        val subtitle: CharSequence? = null,
        val homeIcon: Drawable = image,
        val downloadIcon: Drawable = image,
        val imagePlaceholder: Drawable = errorDrawable,
        val imageOutline: ViewOutlineProvider = roundRectOutline,
    )

    private lateinit var image: ImageView

    lateinit var imageTarget: ImageTarget
        private set

    var actions: Actions? = null

    init {
        inflate(this.context, R.layout.music_sdk_helper_view_native_navi_catalog_entity, this)
        val title: TextView = findViewById(R.id.navi_catalog_entity_title)
        val subtitle: TextView = findViewById(R.id.navi_catalog_entity_subtitle)
        image = findViewById(R.id.nav_catalog_entity_image)
        // Clipping makes the image draw only inside the view's outline, so its shape follows
        // whatever outline provider the view has.
        image.clipToOutline = true

        // Both lambdas return errorDrawable, so that drawable is resolved only when it is first
        // read.
        imageTarget = PlaceholderImageTarget(
            image,
            imageSize,
            true,
            { errorDrawable },
            { errorDrawable },
        )

        // While actions is null, clicks do nothing. Assigning it later takes effect without
        // registering the listener again.
        setOnClickListener {
            actions?.onAction()
        }
    }

    fun setPlaceholder(entity: CatalogEntity) {
        entity.accept(object : EntityVisitor<Drawable> {
            // Tracks have no placeholder of their own and reuse the playlist one.
            override fun visitTrack(track: TrackEntity) = placeholderPlaylist
            override fun visitAlbum(album: AlbumEntity) = placeholderAlbum
            override fun visitArtist(artist: ArtistEntity) = placeholderArtist
            override fun visitPlaylist(playlist: PlaylistEntity) = placeholderPlaylist
        }).let { image.setImageDrawable(it) }
    }

    // Background color layered under the themed placeholder icon
    private fun createPlaceholder(@AttrRes type: Int): Drawable {
        val placeholders = arrayOfNulls<Drawable>(2)
        placeholders[0] = ColorDrawable(
            context.resolveAttrData(R.attr.music_sdk_helper_native_catalog_entity_image_background)
        )
        // The attribute holds a resource id, which is turned into a drawable against this themed
        // context.
        placeholders[1] = ContextCompat.getDrawable(
            context,
            context.resolveAttrResourceId(type)
        )

        return LayerDrawable(placeholders)
    }

    interface Actions {
        fun onAction()
    }

    companion object {
        /**
         * Uses the default locale with grouping, so 12345 becomes 12,345 in an English locale.
         */
        private val likesFormatter by lazy {
            NumberFormat.getInstance().apply {
                isGroupingUsed = true
            }
        }

        /**
         * A single provider with 4 dp corners is shared by all tiles. emptyUiState uses it as its
         * outline.
         */
        private val roundRectOutline by lazy {
            RoundRectOutlineProvider.withRadiusDp(4)
        }

        private val circleOutline by lazy {
            CircleOutlineProvider()
        }

        /**
         * Shows day and month with two digits each, so 5 March becomes 05.03.
         */
        private val dateFormatter = SimpleDateFormat("dd.MM", Locale.ENGLISH)
    }
}
