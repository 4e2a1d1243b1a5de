/*
 * Builds and posts three kinds of status-bar notification through the system NotificationManager:
 * a plain message that opens MainActivity, a progress bar advanced by a background timer, and a
 * heads-up notification carrying a full-screen intent. Each public method fetches the manager from
 * the given context and picks its own notification id, so the methods need no set-up order.
 * Posting with an id that is already showing replaces that notification. The progress and
 * full-screen methods reuse fixed ids 2 and 3, while the plain message draws a random id.
 */
package com.velbevo.xunyifub.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.velbevo.xunyifub.MainActivity;
import com.velbevo.xunyifub.R;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class NotificationUtil {
    /**
     * 显示通知栏点击跳转到指定Activity
     */
    public static void showNotification(Context context, String message, String title) {
        NotificationManager notifyManger = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = null;

        // nextInt(30) gives 0 to 29, so most messages get their own entry, but two calls that both
        // draw, say, 7 leave only the later one visible.
        int notificationid = new Random().nextInt(30);
        // From API 26 a notification must name a channel, so the framework builder gets channel id
        // "1". Older releases use the support builder, which takes no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(context,"1");

            // Both branches build the tap intent with request code 1 and FLAG_CANCEL_CURRENT, so
            // each post cancels the earlier PendingIntent with that code and target before making
            // a new one.
            builder
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentText(message)
                    .setContentTitle(title)
                    .setTicker("迅易付商务版")
                    .setLargeIcon(BitmapFactory.decodeResource(
                            context.getResources(), R.drawable.ic_launcher)) // 设置下拉列表中的图标(大图标)
                    .setWhen(System.currentTimeMillis()) // 设置时间发生时间
                    .setContentIntent(PendingIntent.getActivity(context, 1,
                            new Intent(context, MainActivity.class), PendingIntent.FLAG_CANCEL_CURRENT)) // 设置PendingIntent
                    .setOngoing(false) // ture，设置他为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式正在等待,因此占用设备(如一个文件下载,同步操作,主动网络连接)
                    .setBadgeIconType(Notification.BADGE_ICON_NONE)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)// 使用当前的用户默认设置添加声音和振动效果
                    .setAutoCancel(true);// 点击后自动清除
            notification = builder.build();
        } else {
            notification = new NotificationCompat.Builder(context)
                    .setLargeIcon(BitmapFactory.decodeResource(
                            context.getResources(), R.drawable.ic_launcher)) // 设置下拉列表中的图标(大图标)

                    .setSmallIcon(R.drawable.ic_launcher)// 设置小图标
                    .setTicker("迅易付商务版")
                    .setContentTitle(title)
                    .setContentText(message)
                    .setWhen(System.currentTimeMillis()) // 设置时间发生时间
                    .setAutoCancel(true) // 设置可以清除
                    .setOngoing(false) // ture，设置他为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式正在等待,因此占用设备(如一个文件下载,同步操作,主动网络连接)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)// 使用当前的用户默认设置添加声音和振动效果
                    .setContentIntent(
                            PendingIntent.getActivity(context, 1, new Intent(
                                    context, MainActivity.class),
                                    PendingIntent.FLAG_CANCEL_CURRENT)).build();// 设置PendingIntent

        }

        notifyManger.notify(notificationid, notification);

    }

    /**
     * 创建通知通道
     */
    private static void createNotificationChannel(Context context, String channelId, String channelName, int importance){
        // NotificationChannel exists only from API 26, so this must be reached only on that level
        // or higher.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }
    /**
     * 模拟下载通知 显示下载进度条通知
     */
    public static void showNotificationProgress(final Context context) {
        final NotificationCompat.Builder builderProgress = new NotificationCompat.Builder(context);
        builderProgress.setContentTitle("下载中");
        builderProgress.setSmallIcon(R.drawable.ic_launcher);
        builderProgress.setTicker("进度条通知");
        // Max 100, current 0 and determinate, so the bar starts empty before the timer fills it.
        builderProgress.setProgress(100, 0, false);
        Notification notification = builderProgress.build();

        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Every update below reuses id 2, so each notify redraws this one entry instead of
        // stacking new ones.
        notificationManager.notify(2, notification);

        final Timer localTimer = new Timer();
        // With a delay of 0 the task runs once, at once, on the Timer's own thread, so the sleeps
        // inside it do not block the caller.
        localTimer.schedule(new TimerTask() {
            int progress = 0;

            @Override
            public void run() {
                Log.i("progress", "" + progress);
                // progress starts at 0 and is raised before each update, so the loop makes 101
                // passes of 100 ms each, about ten seconds, before the notification is removed.
                while (progress <= 100) {
                    progress++;
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // 每0.1秒更新一次
                    builderProgress.setProgress(100, progress, false);
                    // The same builder is rebuilt on each pass, so title, icon and ticker carry
                    // over and only the progress value changes.
                    notificationManager.notify(2, builderProgress.build());

                }
                // Stops this task and its timer thread, then removes the progress notification.
                cancel();
                localTimer.cancel();
                notificationManager.cancel(2);
            }
        }, 0);
    }


    /**
     * 全屏悬浮通知
     */
    public static void showFullScreen(Context context,final String content) {
        NotificationCompat.Builder fullScreenBuilder = new NotificationCompat.Builder(context);

        // Tapping the notification body fires this VIEW intent for the parsed address, not the
        // activity below.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://blog.example/")), 0);

        fullScreenBuilder.setContentIntent(pendingIntent);
        fullScreenBuilder.setSmallIcon(R.drawable.ic_launcher);
        fullScreenBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_launcher));
        fullScreenBuilder.setAutoCancel(true);
        fullScreenBuilder.setContentTitle("悬挂式通知");
        fullScreenBuilder.setContentText(content);

        Intent fullScreenIntent = new Intent();

        fullScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fullScreenIntent.setClass(context, MainActivity.class);

        // Both PendingIntents use request code 0 but wrap different intents, so they stay
        // separate. FLAG_CANCEL_CURRENT drops any earlier one that matches this intent.
        PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(context, 0, fullScreenIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        fullScreenBuilder.setFullScreenIntent(fullScreenPendingIntent, true);

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // With the fixed id 3, a second call replaces the first banner instead of adding another.
        mNotificationManager.notify(3, fullScreenBuilder.build());

    }



}
