package ru.yandex.tellavik;

/**
 * The speech engine's synthesizer that VocalizerListener's callbacks name; the engine itself is
 * not in the tree, so it holds no state here.
 */
public class Vocalizer {
}
