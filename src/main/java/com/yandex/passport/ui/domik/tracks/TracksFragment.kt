/*
 * Drives the sheet's RecyclerView without being a Fragment itself. The init block gives the
 * recycler a vertical list layout and the adapter, showTracks swaps in a whole new list, and the
 * adapter reads that list each time it counts or binds rows.
 */
package com.yandex.passport.ui.domik.tracks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.passport.R

/**
 * The list of the "open with" sheet: a row per app, with its icon and label. A click on a row
 * goes to onClick.
 */
class TracksFragment(recycler: RecyclerView, private val onClick: (AccountItem) -> Unit) {

    /**
     * Starts empty, so the list shows no rows until showTracks runs.
     */
    private var tracks: List<AccountItem> = emptyList()

    private val adapter = object : RecyclerView.Adapter<TrackHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            TrackHolder(LayoutInflater.from(parent.context).inflate(R.layout.passport_item_open_with, parent, false))

        override fun onBindViewHolder(holder: TrackHolder, position: Int) = holder.bind(tracks[position])

        override fun getItemCount() = tracks.size
    }

    init {
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.adapter = adapter
    }

    fun showTracks(tracks: List<AccountItem>) {
        this.tracks = tracks
        // The whole list is replaced at once, so every row is redrawn rather than diffed.
        adapter.notifyDataSetChanged()
    }

    inner class TrackHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val icon: ImageView = view.findViewById(R.id.image_app_icon)
        private val label: TextView = view.findViewById(R.id.text_app_name)

        fun bind(track: AccountItem) {
            label.text = track.label
            // The icon is looked up by package name each time a row is bound; the item itself
            // carries no icon.
            icon.setImageDrawable(itemView.context.packageManager.getApplicationIcon(track.packageName))
            // Each bind sets a new listener, so a recycled row opens the app it shows now, not the
            // one it showed before.
            itemView.setOnClickListener { onClick(track) }
        }
    }
}
