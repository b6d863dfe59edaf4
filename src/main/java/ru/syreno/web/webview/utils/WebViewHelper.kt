/*
 * Lazily flattens a tree of web view commands into its JsInject leaves, recursing into each nested
 * Commands list.
 */
package ru.syreno.web.webview.utils

import web.command.WebViewCommand

public class WebViewHelper {

    /**
     * Depth-first search to get all [WebViewCommand.JsInject] in passed [webViewCommand].
     */
    public fun deepFilterJsInjectCommands(
        webViewCommand: WebViewCommand,
    ): Sequence<WebViewCommand.JsInject> = sequence {
        // A command of any other kind yields nothing.
        when (webViewCommand) {
            is WebViewCommand.JsInject -> yield(webViewCommand)
            is WebViewCommand.Commands -> yieldAll(
                webViewCommand.commands
                    .asSequence()
                    .flatMap(::deepFilterJsInjectCommands),
            )
        }
    }
}
