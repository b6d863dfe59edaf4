/*
 * Extension form of TvScreenUtilsKt.performCommand, with the WebView as receiver.
 */
package app.tv.ui

import ru.syreno.web.webview.view.WebView
import web.command.WebViewCommand

fun WebView.performCommand(command: WebViewCommand) = TvScreenUtilsKt.performCommand(this, command)
