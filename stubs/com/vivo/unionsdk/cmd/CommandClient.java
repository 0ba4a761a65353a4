package com.vivo.unionsdk.cmd;

import android.util.Log;

/**
 * Stand-in for vivo's account SDK link to vivo's service app, which is not here: logs the command
 * it would send.
 */
public class CommandClient {
    private static final CommandClient instance = new CommandClient();

    public static CommandClient getInstance() {
        return instance;
    }

    public void sendCommandToServer(String packageName, JumpCommand command) {
        Log.i("CommandClient", "sendCommandToServer " + packageName + " " + command);
    }
}
