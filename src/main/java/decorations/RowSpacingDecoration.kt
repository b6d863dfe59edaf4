package decorations

import app.animation.SpacingItemDecoration

/** The gap between the rows of a vertical list; the first row gets none above it. */
class RowSpacingDecoration(spacing: Int) : SpacingItemDecoration(spacing, 0)
