package ru.syreno.data.exception

/**
 * The experiments response carried no config version, so it holds no experiments.
 */
class ExpsNotFoundException : Exception()
