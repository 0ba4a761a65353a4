package com.vivo.unionsdk.cmd;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for vivo's account SDK: a command asking vivo's service app to open one of its pages.
 */
public class JumpCommand {
    private final int jumpType;
    private final Map<String, String> data;

    public JumpCommand(Context context, int jumpType, Map<String, String> data) {
        this.jumpType = jumpType;
        this.data = data;
    }

    @Override
    public String toString() {
        return "JumpCommand " + jumpType + " " + data;
    }
}
