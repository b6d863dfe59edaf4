package ru.yandex.video.player.impl.utils

/**
 * The app as the player's tracking arguments describe it; no file of the tree reads its fields.
 */
class AppInfo
