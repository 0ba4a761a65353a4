package ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public abstract class BaseActivity extends Activity {
    private Context ctx;

    /**
     * Runs at the end of onCreate, after ctx is set, so subclasses may call startActivity and
     * showTip from it.
     */
    abstract protected void doInit();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ctx = this;
        doInit();

    }

    protected void startActivity(Class<? extends Activity> a) {
        Intent i = new Intent(ctx, a);
        startActivity(i);
    }

    protected void showTip(String txt) {
        Toast.makeText(this, txt, Toast.LENGTH_SHORT).show();
    }

    /**
     * The base always reports true; SplashActivity decides by how often it has started.
     */
    public boolean needStatistics(boolean isSdkInit) {
        return true;
    }
}
