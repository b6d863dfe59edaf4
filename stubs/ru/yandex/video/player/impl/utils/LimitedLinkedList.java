package ru.yandex.video.player.impl.utils;

import java.util.LinkedList;

/**
 * Stand-in for the player library's bounded history (the library is not in the tree): a list that
 * keeps only its newest maxSize elements, dropping the oldest as new ones are added.
 */
public class LimitedLinkedList<E> extends LinkedList<E> {
    private final int maxSize;

    public LimitedLinkedList(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public boolean add(E element) {
        boolean added = super.add(element);
        while (size() > maxSize) {
            removeFirst();
        }
        return added;
    }
}
