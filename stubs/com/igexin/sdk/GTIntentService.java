/* Stand-in for Getui push's GTIntentService (not served): the service the push SDK reports to.
 * With no push service behind it, starting it reports this process, the device-computed client
 * id (PushManager) and "online" to the subclass's callbacks; no message ever arrives. */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onReceiveServicePid(this, Process.myPid());
        String clientId = PushManager.getInstance().getClientid(this);
        if (clientId != null) {
            onReceiveClientId(this, clientId);
        }
        onReceiveOnlineState(this, true);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
