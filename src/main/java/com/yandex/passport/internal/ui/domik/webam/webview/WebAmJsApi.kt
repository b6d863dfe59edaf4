/*
 * Bridges page JavaScript and native commands through the WebView. WebAmJsInterface.send is called
 * off the UI thread and posts each raw request to the WebView handler. processRequest parses the
 * requestId, message and optional data, builds a BridgeCall through CommandFactory, registers it
 * in requestRegistry under the requestId and executes it. ResponseCallback posts replies back to
 * the UI thread, where they are sent through window.nativeAMResponse.receive. Results and values
 * are sent only while their id is still registered, which allows at most one per request, but
 * errors are sent even when no entry is pending.
 */
package com.yandex.passport.internal.ui.domik.webam.webview

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import androidx.annotation.UiThread
import androidx.annotation.WorkerThread
import com.yandex.passport.account.Logger2
import com.yandex.passport.analytics.WebAmEvent
import com.yandex.passport.a.u.i.D.webbase.AccountChangeViewModel
import com.yandex.passport.a.u.i.D.webbase.BridgeCall
import com.yandex.passport.a.u.i.D.webbase.BridgeCall.ErrorType
import com.yandex.passport.a.u.i.D.webbase.BridgeCall.Method
import com.yandex.passport.a.u.i.D.webbase.BridgeCall.ResultHandler
import com.yandex.passport.a.u.i.D.webbase.CommandRegistry
import com.yandex.passport.a.u.i.D.webbase.ResetWebAmAction
import org.json.JSONException
import org.json.JSONObject

/**
 * Обрабатывает взаимодействие jsInterface и вебвью.
 */
@UiThread
internal class WebAmJsApi(
    private val webViewController: AccountChangeViewModel,
    private val commandFactory: CommandFactory,
    private val sendMetricaEvent: (WebAmEvent) -> Unit
) {

    internal val requestRegistry = CommandRegistry()

    init {
        // Exposes WebAmJsInterface.send to page scripts as nativeAMAndroid.send, and hands the
        // controller a reset action that holds this api.
        webViewController.addJavascriptInterface(WebAmJsInterface(), JS_BRIDGE_NATIVE_NAME)
        webViewController.addAction(ResetWebAmAction(this))
    }

    /**
     * Вызвать [WebAmJsApi.processRequest] из UI треде
     */
    private fun processRequest(request: String) {
        // Once the WebView is destroyed, posted requests are dropped without any reply.
        if(webViewController.isDestroyed) {
            return
        }
        // Declared outside try so error replies can still carry the id. If parsing fails before it
        // is read, it stays null, and the reply's id becomes the string "null".
        var requestId: String? = null
        try {
            Logger2.log("processRequest: $request")
            val json = JSONObject(request)
            // A missing requestId or message makes getString throw JSONException, which is
            // answered with BadTypesError.
            requestId = json.getString(KEY_CORRELATION_ID)
            val methodName = json.getString(KEY_MESSAGE_ID)
            sendMetricaEvent(WebAmEvent.MessageReceivedEvent(methodName))
            // Missing or non-object data becomes an empty object, so commands always get a
            // JSONObject.
            val data = json.optJSONObject(KEY_DATA) ?: JSONObject()
            val method = Method.lookup(methodName)
            // call is null only when the method name is unknown to Method.lookup.
            val call = method?.let { commandFactory.createCommand(it, data, ResponseCallback(methodName, requestId)) }
            if (call != null) {
                // The call must be registered before it can reply, because sendResult and
                // sendValue drop replies for ids that are not in the registry.
                requestRegistry.register(requestId, call)
                call.execute()
            } else {
                sendError(methodName, requestId, ErrorType.InvalidMessageError)
                logError("processRequest: invalid method: '$methodName', ignored")
            }
        } catch (e: JSONException) {
            logError("processRequest: invalid format: '$request', ignored", e)
            // "N/A" stands in for the message name, which may not have been read. createCommand
            // can also throw JSONException here on bad data.
            sendError("N/A", requestId, ErrorType.BadTypesError)
        } catch (e: Exception) {
            logError("processRequest: unknown error for request: '$request', ignored", e)
            sendError("N/A", requestId, ErrorType.UnknownError)
        }
    }

    private fun sendResult(messageId: String, correlationId: String, result: JSONObject) {
        // unregister returns non-null only for a pending id, so a second result, or a result after
        // an error, is silently dropped.
        if (requestRegistry.unregister(correlationId) != null) {
            sendResponse(messageId, correlationId, result)
        }
    }

    private fun sendResponse(messageId: String, correlationId: String?, result: JSONObject) {
        sendMetricaEvent(WebAmEvent.MessageSentEvent(messageId))
        val messageJson = result.toString()
        // The JSON is quoted into a JS string literal, so the page receives text; for example
        // {"a":1} is passed as "{\"a\":1}".
        val encodedMessageJson = JSONObject.quote(messageJson)
        val correlationIdJson = JSONObject.quote(correlationId.toString())
        webViewController.evaluateJavascript(
            "$JS_FUNCTION_RESPONSE_RECEIVE($correlationIdJson, $encodedMessageJson)"
        )
    }

    private fun sendError(messageId: String, correlationId: String?, type: ErrorType) {
        correlationId?.let { requestRegistry.unregister(it) }
        val result = JSONObject()
        result.put(KEY_ERROR, type.name)
        sendResponse(messageId, correlationId, result)
    }

    private fun sendValue(messageId: String, correlationId: String, value: Any?) {
        if (requestRegistry.unregister(correlationId) != null) {
            val result = JSONObject()
            // org.json drops the key when the value is null, so a null value is sent as {}.
            result.put(KEY_VALUE, value)
            sendResponse(messageId, correlationId, result)
        }
    }

    private fun logError(message: String, cause: Throwable? = null) {
        Logger2.log(IllegalStateException(message, cause))
    }


    /**
     * Throwing JSONException from createCommand makes processRequest answer with BadTypesError.
     */
    interface CommandFactory {
        @Throws(JSONException::class)
        fun createCommand(method: Method, data: JSONObject, callback: ResultHandler): BridgeCall
    }


    /**
     * Интерфейс обратного вызова, связанный с выполнаемой [BridgeCall]
     */
    inner class ResponseCallback(val methodName: String, val requestId: String) : ResultHandler {
        val api: WebAmJsApi get() = this@WebAmJsApi

        override fun onError(error: ErrorType) {
            postOnUi { sendError(methodName, requestId, error) }
        }

        override fun onResult(args: JSONObject) {
            postOnUi { sendResult(methodName, requestId, args) }
        }

        override fun onErrorMessage(message: String?) {
            postOnUi { sendValue(methodName, requestId, message) }
        }

        /**
         * Only the first pair must be non-null; a later pair with a null value leaves that key out
         * of the result.
         */
        override fun onResultFields(pair: Pair<String, Any>, vararg pairs: Pair<String, Any?>) {
            postOnUi {
                val result = JSONObject()
                result.put(pair.first, pair.second)
                for ((key, value) in pairs) {
                    result.put(key, value)
                }
                sendResult(methodName, requestId, result)
            }
        }
    }

    /**
     * Kept from shrinking because it is reached only from page JavaScript through the bridge.
     */
    @Keep
    @WorkerThread
    inner class WebAmJsInterface {
        val api: WebAmJsApi get() = this@WebAmJsApi

        @JavascriptInterface
        fun send(data: String) {
            // send runs on a WebView background thread, so all parsing and registry access is
            // moved to the UI thread.
            postOnUi { processRequest(request = data) }
        }
    }


    // Выполняет action в UI треде через handler вебвью
    @WorkerThread
    private fun postOnUi(action: () -> Unit) {
        webViewController.handler.post(action)
    }

    companion object {
        private const val JS_BRIDGE_NATIVE_NAME = "nativeAMAndroid"
        /**
         * Page function that receives the quoted correlation id and the quoted JSON reply.
         */
        private const val JS_FUNCTION_RESPONSE_RECEIVE = "window.nativeAMResponse.receive"
        private const val KEY_CORRELATION_ID = "requestId"
        private const val KEY_MESSAGE_ID = "message"
        private const val KEY_DATA = "data"
        private const val KEY_ERROR = "error"
        private const val KEY_VALUE = "value"

        // The bridge's replies and requests for the actions of webbase, which hold the api.
        fun sendError(api: WebAmJsApi, messageId: String, correlationId: String?, type: ErrorType) =
            api.sendError(messageId, correlationId, type)

        fun sendObject(api: WebAmJsApi, messageId: String, correlationId: String, result: JSONObject) =
            api.sendResult(messageId, correlationId, result)

        fun sendValue(api: WebAmJsApi, messageId: String, correlationId: String, value: Any?) =
            api.sendValue(messageId, correlationId, value)

        /**
         * Runs on the caller's thread with no posting, so callers must already be on the UI
         * thread.
         */
        fun processRequestStatic(api: WebAmJsApi, request: String) = api.processRequest(request)

        fun reportError(api: WebAmJsApi, message: String) = api.logError(message)
    }
}
