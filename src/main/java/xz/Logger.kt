package xz

/** The app's log facade under the name that these callers import. */
typealias Logger = logging.Logger
