package ru.yandex.video.data

/**
 * Stand-in for the player library's decoder reuse report (the library is not in the tree): it
 * comes with an input format change; no file of the tree reads its fields.
 */
class MediaCodecReuseLog
