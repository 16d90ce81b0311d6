/*
 * Broadcasts order events to any observer through one process-wide hot stream, and reacts to some
 * order kinds itself. dispatchOrder wraps each OrderMessage as an IOrderInfo, pushes it into the
 * shared PublishSubject, then starts a task that refreshes the user's information. The constructor
 * attaches two internal filters that log for question-bank and course orders, and other code
 * subscribes through observeOrderInfo. A PublishSubject keeps no history, so a subscriber only
 * sees orders dispatched after it subscribed.
 */
package com.norrato.hukao.order;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import util.Preconditions;

import com.norrato.func.shop.order.OrderMessage;
import com.norrato.func.shop.order.OrderType;
import com.norrato.hukao.user.net.UpdateUserInfoTask;
import com.tellenix.contract.communicate.IOrderManager;

import java.util.Arrays;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * 订单/订单结果管理类 for 护考
 */
public class AppOrderManager implements IOrderManager {

    public static final String TAG = "AppOrderManager";
    /**
     * dispatchOrder emits into this subject and observeOrderInfo exposes it. The internal filters
     * are subscribed in the constructor, so they exist before the first dispatch.
     */
    private final PublishSubject<IOrderInfo> orderSubject = PublishSubject.create();
    private final Context context;

    /**
     * volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile AppOrderManager instance;

    /**
     * The context passed on the first call builds the instance, and later calls ignore their
     * argument. Only the application context is kept, so an Activity passed here is not retained.
     */
    public static AppOrderManager getInstance(Context context) {
        if (AppOrderManager.instance == null) {
            synchronized (AppOrderManager.class) {
                if (instance == null) {
                    AppOrderManager.instance = new AppOrderManager(context);
                }
            }
        }
        return AppOrderManager.instance;
    }

    /**
     * Don't allow external creation, please use {@link #getInstance(Context)} instead
     */
    private AppOrderManager(Context context) {
        Preconditions.checkNotNull(context);
        this.context = context.getApplicationContext();
        setupFilters(); //装备过滤器
    }

    private void setupFilters(){
        //监听题库VIP本地开通成功的结果
        orderSubject.filter(new Func1<IOrderInfo, Boolean>() {
            @Override
            public Boolean call(IOrderInfo iOrderInfo) {
                return iOrderInfo.getOrderType() == OrderType.TopicLib.getType();
            }
        }).subscribe(new Action1<IOrderInfo>() {
            @Override
            public void call(IOrderInfo iOrderInfo) {
                Log.i(TAG, "题库VIP本地开通成功");
            }
        });

        //监听课程相关的订单回调
        orderSubject.filter(new Func1<IOrderInfo, Boolean>() {
            @Override
            public Boolean call(IOrderInfo iOrderInfo) {
                return Arrays.asList(OrderType.CourseUpdate.getType(), OrderType.VideoCourse.getType())
                        .contains(iOrderInfo.getOrderType());
            }
        }).subscribe(new Action1<IOrderInfo>() {
            @Override
            public void call(IOrderInfo iOrderInfo) {
                Log.i(TAG, "买课程送题库");
            }
        });
    }


    /**
     * 分发自定义的订单类型
     */
    public void dispatchOrder(@NonNull OrderMessage orderMessage) {
        Preconditions.checkNotNull(orderMessage);
        // The internal filters run synchronously inside onNext, before the user-info refresh below
        // is started.
        orderSubject.onNext(new OrderInfoWrapper(orderMessage));
        new UpdateUserInfoTask().execute();
    }

    @Override
    public Observable<IOrderInfo> observeOrderInfo() {
        return orderSubject ;
    }

    /**
     * Adapts an OrderMessage to IOrderInfo without copying it: each getter reads the message when
     * it is called, and getOrderId always returns null.
     */
    private static class OrderInfoWrapper implements IOrderInfo {

        private final OrderMessage message;

        private OrderInfoWrapper(OrderMessage message) {
            Preconditions.checkNotNull(message);
            this.message = message;
        }

        @Override
        public String getOrderId() {
            return null;
        }

        @Override
        public int getOrderType() {
            // The type is reported as the enum constant's position, so reordering OrderType's
            // constants changes the numbers that observers receive.
            return message.getOrderType().ordinal();
        }

        @Override
        public String getProductId() {
            return message.getProduceId();
        }

        @Override
        public String getProductName() {
            return message.getProductName();
        }

        @Override
        public String getExtra() {
            // Throws NullPointerException if the message carries no data.
            return message.getData().toString();
        }
    }


}
