package app.util

/**
 * A view that keeps its text cursor's state in [cursorHolder], so the state outlives the
 * controllers built for it.
 */
interface CursorHost {
    val cursorHolder: CursorHolder
}

class CursorHolder {
    var cursorState: CursorState? = null
}

/**
 * The cursor state a host keeps; created on first access by TextCursorController.getCursorState.
 */
class CursorState
