/*
 * Keeps one shared Notification for the update download, always posted under the id UPDATE_CODE so
 * each notify replaces the previous one. sendNotification4Update builds it lazily through
 * instance() and refreshes the bar. The completion and failure methods finish it and drop the
 * reference, so the next progress call starts a new notification.
 */
package com.zendenor.ihr.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.common.receiver.UpdateReceiver;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.R;

public class NotificationUtil {
    private static final int UPDATE_CODE = 291;            // 更新
    private static Notification updateNotification;

    public static void sendNotification4Update(int progress) {
        instance();
        // Progress is out of 100: 45 shows a 45% bar with the text "45%", while 100 switches the
        // text to the finished message.
        String str = progress == 100?"下载完成": progress + "%";
        updateNotification.contentView.setProgressBar(R.id.progressBar1, 100, progress, false);
        updateNotification.contentView.setTextViewText(R.id.textView1, str);
        getNm().notify(UPDATE_CODE, updateNotification);
    }

    public static void cancelNotification4UpdateFailed() {
        // Does nothing if no progress update ever built the notification.
        if (updateNotification != null) {
            getNm().cancel(UPDATE_CODE);
            updateNotification = null;
        }
    }

    public static void sendNotification4UpdateComplete(String fileName) {
        if (updateNotification != null) {
            updateNotification.contentView.setProgressBar(R.id.progressBar1, 100, 100, false);
            updateNotification.contentView.setTextViewText(R.id.textView1, "下载完成");
            // Tapping the finished notification fires the pending intent that UpdateReceiver
            // builds from the file name. FLAG_AUTO_CANCEL removes the notification after the tap.
            updateNotification.contentIntent = UpdateReceiver.getUpdateCompletePendingIntent(
                    fileName);
            updateNotification.flags |= Notification.FLAG_AUTO_CANCEL;
            getNm().notify(UPDATE_CODE, updateNotification);
            updateNotification = null;
        }
    }

    private static synchronized void instance() {
        // Creates the notification with a custom layout starting at 0%, but only when none exists
        // yet.
        if (updateNotification == null) {
            updateNotification = new Notification.Builder(MyApp.context).setTicker(MyApp.context
                    .getText(R.string.app_name)).setWhen(System.currentTimeMillis()).setLargeIcon(
                    BitmapFactory.decodeResource(MyApp.context.getResources(), R.mipmap.ic_launcher))
                    .setSmallIcon(R.mipmap.ic_app_small).build();
            updateNotification.contentView = new RemoteViews(MyApp.getContext().getPackageName(),
                    R.layout.ly_noty_update);
            updateNotification.contentView.setProgressBar(R.id.progressBar1, 100, 0, false);
            updateNotification.contentView.setTextViewText(R.id.textView1, "0%");
        }
    }

    private static NotificationManager getNm() {
        return (NotificationManager) MyApp.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
