/*
 * Thin static wrappers over android.util.Log, each passing tag and message unchanged to the method
 * of the same level; the private constructor keeps the class from being instantiated.
 */
package rebel.ees.whirlpool.com.wrtcclientsdk.utils;

import android.util.Log;

/**
 * Logging of the WebRTC client SDK, one method per Android log level.
 */
public class LogHelper {

    private LogHelper() {
    }

    public static void Logv(String tag, String message) {
        Log.v(tag, message);
    }

    public static void Logd(String tag, String message) {
        Log.d(tag, message);
    }

    public static void Logi(String tag, String message) {
        Log.i(tag, message);
    }

    public static void Logw(String tag, String message) {
        Log.w(tag, message);
    }

    public static void Loge(String tag, String message) {
        Log.e(tag, message);
    }
}
