/*
 * Empty type; OnlineRecognizer's builder passes null for it.
 */
package ru.yandex.tellavik;

public class UnusedOptions {
}
