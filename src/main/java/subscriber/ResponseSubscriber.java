package subscriber;

import com.norrato.util.AppLog;

import rx.Subscriber;

/**
 * An rx Subscriber whose onError logs the failure; callers add their own handling after super.
 */
public abstract class ResponseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onError(Throwable e) {
        AppLog.logException(ResponseSubscriber.class, e);
    }
}
