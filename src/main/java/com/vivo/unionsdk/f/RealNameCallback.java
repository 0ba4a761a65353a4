/*
 * Handles the result of a real-name info query by reporting a numeric status through
 * RealNameHelper.notifyResult on the task's helper. The status is 0 on success and 3 on failure.
 * When the query succeeds but the result flag is false, the outcome depends on the helper
 * session's auth state.
 */
package com.vivo.unionsdk.f;

import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.JumpCommand;
import com.vivo.unionsdk.e.AuthState;
import com.vivo.unionsdk.e.RealNameAuthState;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;

import java.util.HashMap;

class RealNameCallback implements VivoRealNameInfoCallback {
    final RealNameTask task;

    RealNameCallback(RealNameTask realNameTask) {
        this.task = realNameTask;
    }

    @Override // com.vivo.unionsdk.open.VivoRealNameInfoCallback
    public void onGetRealNameInfoSucc(boolean result, int auth) {
        if (result) {
            // A true result reports status 0 and skips the session-state checks below.
            RealNameHelper.notifyResult(this.task.helper, 0);
            return;
        }
        AuthState state = this.task.helper.session.getState();
        // If the state is not a RealNameAuthState, nothing is reported and no command is sent.
        if (state instanceof RealNameAuthState) {
            // A must-verify state reports status 4. Otherwise a jump command with code 53 and
            // from=7 is sent instead of a status.
            if (((RealNameAuthState) state).isMustVerify()) {
                RealNameHelper.notifyResult(this.task.helper, 4);
                return;
            }
            HashMap<String, String> data = new HashMap<>();
            data.put("from", "7");
            JumpCommand cmd = new JumpCommand(this.task.context, 53, data);
            CommandClient.getInstance().sendCommandToServer(this.task.context.getPackageName(), cmd);
        }
    }

    @Override // com.vivo.unionsdk.open.VivoRealNameInfoCallback
    public void onGetRealNameInfoFailed() {
        RealNameHelper.notifyResult(this.task.helper, 3);
    }
}
