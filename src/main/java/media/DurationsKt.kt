/*
 * Reads a playable's duration through a visitor. Each node kind supplies a Long, which durationMs
 * widens to Double.
 */
@file:JvmName("DurationsKt")

package media

import app.visitor.ConnectQueueVisitor
import app.visitor.MisaLixPlayable
import app.visitor.TrackNode
import app.visitor.Visitable
import app.visitor.Visitor

/** The length of the playable's track in milliseconds. */
fun Visitable.durationMs(): Double = accept(DurationVisitor).toDouble()

/**
 * Holds no state, so one object serves every call.
 */
private object DurationVisitor : Visitor<Long> {
    override fun visitTrack(node: TrackNode): Long = node.item.duration

    override fun visitQueue(node: ConnectQueueVisitor): Long = node.track.duration

    override fun visitItem(node: MisaLixPlayable): Long = node.duration()
}
