package ru.yandex.video.benchmark.models

/**
 * Stand-in for the player library's speed-metrics event (the library is not in the tree): an event
 * that a MetricsSink receives. The tree reports none yet, so it carries only its name.
 */
interface MetricsEvent {
    val name: String
}
