package ru.syreno.domain.viewmodel

/**
 * The sport page loaded, but none of its collections holds an item.
 */
class SportCollectionsIsEmptyException : Exception("Sport collections are empty")
