// Stand-in for Flutter's method channels; BinaryMessenger is the Dart side's end, for a caller playing it.
package io.flutter.plugin.common

class MethodCall(@JvmField val method: String, private val arguments: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun <T> argument(key: String): T? = (arguments as? Map<*, *>)?.get(key) as T?
}

class BinaryMessenger {
    internal val handlers = HashMap<String, MethodChannel.MethodCallHandler>()

    /** Each call that Java invoked toward Dart, in order. */
    val received: MutableList<MethodCall> = ArrayList()

    /**
     * Flutter's send ships encoded bytes; this calls the handler directly, returning its success
     * value, throwing IllegalStateException with the error code, or null when unhandled.
     */
    fun send(channel: String, method: String, arguments: Any?): Any? {
        var answer: Any? = null
        var errorCode: String? = null
        handlers[channel]?.onMethodCall(MethodCall(method, arguments), object : MethodChannel.Result {
            override fun success(result: Any?) {
                answer = result
            }
            override fun error(code: String, message: String?, details: Any?) {
                errorCode = code
            }
        })
        errorCode?.let { throw IllegalStateException(it) }
        return answer
    }
}

class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
    fun interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    interface Result {
        fun success(result: Any?)
        fun error(code: String, message: String?, details: Any?)
    }

    fun setMethodCallHandler(handler: MethodCallHandler) {
        messenger.handlers[name] = handler
    }

    fun invokeMethod(method: String, arguments: Any?) {
        messenger.received.add(MethodCall(method, arguments))
    }
}
