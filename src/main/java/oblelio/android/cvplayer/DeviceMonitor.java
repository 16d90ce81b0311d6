/*
 * Turns system broadcasts into handler messages for a player. The constructor registers one
 * receiver on the given context right away. Each headphone-unplug, screen-off or screen-on
 * broadcast then becomes a message, with a MonitorCodes value as its what, sent to the handler
 * passed in. The receiver stays registered from construction until unregister is called, and
 * unregister may safely be called more than once.
 */
package oblelio.android.cvplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;

import com.tellenix.contract.util.ToastUtil;

final class DeviceMonitor {
    private static final String TAG = "CvDeviceMonitor";
    private final Context context;
    private final Handler handler;
    private BroadcastReceiver receiver = null;

    public DeviceMonitor(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;

        registerReceiver();
    }

    private void registerReceiver() {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("alarm_alert");

        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Each handled action sends exactly one message with no arguments, so the handler
                // tells them apart by the what code alone.
                switch (intent.getAction()) {
                    case AudioManager.ACTION_AUDIO_BECOMING_NOISY: {

                        // The toast is shown here in the receiver before the message is queued, so
                        // it appears whatever the handler later does with AUDIO_NOISY.
                        ToastUtil.show(context, "耳机拔出");
                        handler.obtainMessage(MonitorCodes.AUDIO_NOISY)
                                .sendToTarget();
                         break;
                    }
                    case Intent.ACTION_SCREEN_OFF: {
                        handler.obtainMessage(MonitorCodes.SCREEN_OFF)
                                .sendToTarget();
                        break;
                    }
                    case Intent.ACTION_SCREEN_ON: {
                        handler.obtainMessage(MonitorCodes.SCREEN_ON)
                                .sendToTarget();
                        break;
                    }
                    default:
                        break;
                }
            }
        };
        context.registerReceiver(receiver, intentFilter);
    }

    /**
     * Only AUDIO_NOISY, SCREEN_OFF and SCREEN_ON are sent by this class, each as the what field of
     * a message on the handler.
     */
    public interface MonitorCodes {
        int CODE_10000 = 10000;
        int CODE_10001 = 10001;
        int CODE_10002 = 10002;
        int CODE_10003 = 10003;
        int CODE_10004 = 10004;
        int CODE_10005 = 10005;
        int CODE_10006 = 10006;
        int CODE_10007 = 10007;
        int CODE_10008 = 10008;
        int CODE_10009 = 10009;
        int CODE_10010 = 10010;
        /**
         * 拔耳机
         */
        int AUDIO_NOISY = 10011;
        /**
         * 屏幕关闭
         */
        int SCREEN_OFF = 10012;
        /**
         * 屏幕打开
         */
        int SCREEN_ON = 10013;
    }


    public void unregister() {
        if (receiver != null) {
            // Android throws IllegalArgumentException when the receiver is not registered with
            // this context; it is caught and printed so that case does not propagate to the
            // caller.
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
            // Clearing the field makes any later call skip the unregister entirely.
            receiver = null;
        }
    }

}
