package ru.yandex.tellavik.internal;

/**
 * A data stream of a UniProxyClient that UniProxyClientListener's callbacks name; the engine
 * itself is not in the tree, so it holds no state here.
 */
public class UniProxyDataStream {
}
