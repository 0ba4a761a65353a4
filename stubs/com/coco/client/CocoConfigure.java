package com.coco.client;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Coco distribution SDK, which no registry serves: init logs what it receives.
 */
public class CocoConfigure {
    private static final CocoConfigure instance = new CocoConfigure();

    public static CocoConfigure getInstance() {
        return instance;
    }

    public void init(Context context, String appKey, String channel) {
        Log.i("CocoConfigure", "init " + appKey + " " + channel);
    }
}
