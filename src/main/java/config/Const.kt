package config

/** Build-wide switches; this build is a release build, without the debug-only track logging. */
object Const {
    const val Y_DEBUG = false
}
