package handlers

/**
 * The hook handlers that App installs at start; DEFAULT is the one it sets.
 */
enum class Handlers {
    DEFAULT
}
