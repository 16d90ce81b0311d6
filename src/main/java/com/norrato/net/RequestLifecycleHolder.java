/*
 * Collects pending Cancelable requests and Rx Subscriptions in one list so that cancelAll can stop
 * them together. Only Cancelables can be removed one at a time.
 */
package com.norrato.net;

import java.util.ArrayList;

import task.Cancelable;
import rx.Subscription;

public class RequestLifecycleHolder {
    /**
     * Typed as Object because it mixes two unrelated types; cancelAll tells them apart with
     * instanceof.
     */
    private final ArrayList<Object> pendingCancelables = new ArrayList<>();

    public void addRequest(Cancelable requester) {
        pendingCancelables.add(requester);
    }

    public void addSubscription(Subscription subscription) {
        pendingCancelables.add(subscription);
    }

    public void removeRequest(Cancelable requester) {
        pendingCancelables.remove(requester);
    }

    /**
     * Entries stay in the list after they are cancelled. The isCancel and isUnsubscribed checks
     * keep a repeated cancelAll from cancelling anything twice.
     */
    public void cancelAll() {
        for (int i = 0; i < pendingCancelables.size(); i++) {
            Object pendingCancelable = pendingCancelables.get(i);
            if (pendingCancelable instanceof Cancelable) {
                Cancelable cancelable = (Cancelable) pendingCancelable;
                if (!cancelable.isCancel()) {
                    cancelable.cancel();
                }
            } else if (pendingCancelable instanceof Subscription) {
                Subscription subscription = (Subscription) pendingCancelable;
                if (!subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
        }
    }
}
