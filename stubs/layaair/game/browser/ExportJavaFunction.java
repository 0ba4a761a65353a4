package layaair.game.browser;

import android.util.Log;

/**
 * Stand-in for the LayaAir engine's answer to a script call (the engine is not rebuilt here): logs
 * the callback it would run.
 */
public class ExportJavaFunction {
    public static void CallBackToJS(Class<?> cls, String methodName, String value) {
        Log.i("ExportJavaFunction", "CallBackToJS " + cls.getName() + "." + methodName + " " + value);
    }
}
