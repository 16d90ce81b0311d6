/*
 * Starts its own looper thread in the constructor and sends every message on its Handler to
 * whichever callback is set. The callback can be swapped or cleared while running; release drops
 * it and all queued messages, then quits the looper.
 */
package oblelio.android.cvplayer;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

final class PlayerEventThread extends HandlerThread implements Handler.Callback {
    private final Handler handler;
    private volatile Handler.Callback callback;

    public PlayerEventThread() {
        super("CVPlayerEventHandlerThread");
        // getLooper returns null on a thread that was never started, so start must come first.
        start();
        handler = new Handler(getLooper(), this);
    }

    public Handler getHandler() {
        return handler;
    }

    public void release() {
        callback = null;
        handler.removeCallbacksAndMessages(null);
        quit();
    }

    PlayerEventThread setCallback(Handler.Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Reads the volatile field once, so a release between the null check and the call cannot
        // cause a call on null.
        Handler.Callback cb = callback;
        if (cb == null) {
            return false;
        }
        return cb.handleMessage(msg);
    }
}
