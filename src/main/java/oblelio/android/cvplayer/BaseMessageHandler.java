package oblelio.android.cvplayer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

/**
 * Dispatches messages to the callback registered for their code, and forwards a message's
 * payload (arg1, arg2, obj, data) to another handler.
 */
abstract class BaseMessageHandler implements Handler.Callback {
    private final SparseArray<MessageCallback> callbacks = new SparseArray<>();

    protected void register(int what, MessageCallback callback) {
        callbacks.put(what, callback);
    }

    protected void sendMessage(Message to, Message from) {
        to.arg1 = from.arg1;
        to.arg2 = from.arg2;
        to.obj = from.obj;
        Bundle data = from.peekData();
        if (data != null) {
            to.setData(new Bundle(data));
        }
        to.sendToTarget();
    }

    @Override
    public boolean handleMessage(Message msg) {
        MessageCallback callback = callbacks.get(msg.what);
        return callback != null && callback.handleMessage(msg);
    }
}
