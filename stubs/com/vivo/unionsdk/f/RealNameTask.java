package com.vivo.unionsdk.f;

import android.content.Context;

import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * Stand-in for vivo's account SDK: the real-name step of a login, asking the lookup with a
 * RealNameCallback.
 */
public class RealNameTask implements Runnable {
    final RealNameHelper helper;
    final Context context;

    public RealNameTask(RealNameHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public void run() {
        VivoUnionSDK.getRealNameInfo(context, new RealNameCallback(this));
    }
}
