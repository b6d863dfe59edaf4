package ru

/**
 * Marks the activities, fragments and receivers that the DI graph injects.
 */
interface Marker
