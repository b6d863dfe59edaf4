/*
 * Hooks a snippet receives on enter and on exit, without arguments.
 */
package ru.syreno.tv.hd.presentation.base;

public interface SnippetCallbacks {
    void onEnter();

    void onExit();
}
