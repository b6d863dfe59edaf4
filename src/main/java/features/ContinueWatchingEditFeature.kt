package features

/**
 * Whether the continue watching row can be edited; the selection window gets it from Koin.
 */
interface ContinueWatchingEditFeature : () -> Boolean
