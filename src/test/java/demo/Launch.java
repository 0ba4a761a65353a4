package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/**
 * The program's start, with Robolectric as the phone; not a test (surefire's default includes skip
 * it). It starts MainActivity from the manifest with its permissions granted, then plays the script
 * calls given in -Dcalls ("name arg..." separated by ";") on JSBridge by name, as the engine does,
 * running the main looper after each. Activities of the app that the app starts are opened; any
 * other intent is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() throws Exception {
        Host.start();
        openStartedActivities();
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] words = call.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + call.trim());
            invoke(words);
            Host.idle();
            openStartedActivities();
        }
    }

    private static void invoke(String[] words) throws Exception {
        for (Method method : JSBridge.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(words[0]) || types.length != words.length - 1) {
                continue;
            }
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                String word = words[i + 1];
                args[i] = types[i] == double.class ? Double.valueOf(word)
                        : types[i] == boolean.class ? Boolean.valueOf(word)
                        : types[i] == JSONArray.class ? new JSONArray(word) : word;
            }
            method.invoke(null, args);
            return;
        }
        System.out.println("no JSBridge." + words[0] + " with " + (words.length - 1) + " arguments");
    }

    private static void openStartedActivities() throws Exception {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() == null || !intent.getComponent().getPackageName()
                    .equals(RuntimeEnvironment.getApplication().getPackageName())) {
                System.out.println("started " + intent);
                continue;
            }
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            Host.idle();
            System.out.println("opened " + cls.getName() + (activity.isFinishing() ? ", finished" : ""));
        }
    }
}
