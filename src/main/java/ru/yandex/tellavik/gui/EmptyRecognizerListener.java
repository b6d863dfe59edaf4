/*
 * Adds no members of its own to what RecognizerActivity.ActivityHooks declares.
 */
package ru.yandex.tellavik.gui;

public class EmptyRecognizerListener implements RecognizerActivity.ActivityHooks {
}
