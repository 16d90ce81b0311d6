/*
 * Runs the purchase screen for one product: onCreate reads the routing extras, builds the
 * OrderParams and OrderState, binds the view controller and picks the per-OrderType strategy. The
 * pay button checks login, audition account and address, then calls the strategy's onPaying and
 * submitOrder. The createOrder request starts the alipay payment, and a successful payment calls
 * the strategy's onPaid. Most strategies then call confirmOrder, which on confirmation reports
 * statistics, shows OrderSuccessDialogFgt and posts an OrderMessage to EventBus and
 * AppOrderManager. The constructor must register exactly one strategy per OrderType value, or it
 * throws.
 */
package com.norrato.hukao.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norrato.bean.Code;
import com.norrato.func.shop.order.OrderMessage;
import com.norrato.func.shop.order.OrderParams;
import com.norrato.func.shop.order.OrderType;
import com.norrato.global.AppProduct;
import com.norrato.global.AppProductManager;
import com.norrato.global.LegacyUserAccessor;
import com.norrato.global.UserInfoManager;
import com.norrato.hukao.alipay.AlipayTask;
import com.norrato.hukao.alipay.PayOrder;
import com.norrato.net.async.InfiniteAsyncTask;
import com.norrato.ui.activity.base.BaseActivity;
import com.norrato.util.AppLog;
import com.norrato.util.ColorTextUtil;
import com.norrato.util.EventTracker;
import com.norrato.util.NumberFormatter;
import com.norrato.util.ToastHelper;
import com.google.android.material.snackbar.Snackbar;
import com.oblelio.views.LoadingDialog;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IPageNavigator;
import com.tellenix.contract.util.ToastUtil;
import com.tellenix.statistic.StatisticHelper;
import com.sytatia.escode.R;

import util.Preconditions;
import api.ApiProvider;
import login.LoginGuard;
import subscriber.ResponseSubscriber;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 支付界面。
 * <p/>
 * {@link com.tellenix.contract.IPageNavigator#startOrder(Context, String, String, int, double, double, String, int, boolean, String)}
 */
@Route(path = "/order/order", name = "支付页面")
public class OrderActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener,
        View.OnClickListener {

    private static final String TAG = "OrderActivity";

    /**
     * 产品id字符串
     */
    @Autowired(name = "product_id", desc = "产品id", required = true)
    String productId;

    /**
     * 产品名称
     */
    @Autowired(name = "product_name", desc = "产品名称", required = true)
    String productName;

    /**
     * 原价,也是单价
     */
    @Autowired(name = "price", desc = "原价,也是单价", required = true)
    double price;

    /**
     * 订单类型
     *
     * @see OrderType
     */
    @Autowired(name = "order_type", desc = "订单类型", required = true)
    int orderType;

    /**
     * Passed into OrderParams; the pay click reads it back through isNeedUserMailAddress and
     * refuses to submit until an address has been entered.
     */
    @Autowired(name = "need_address", desc = "是否需要用户的收货地址", required = true)
    boolean needAddress;

    /**
     * 优惠价
     */
    @Autowired(name = "privilege_price", desc = "优惠价", required = true)
    double privilegePrice;


    /**
     * Marked required, so injection logs an error when it is missing, but a null value is still
     * passed on into OrderParams.
     */
    @Autowired(name = "privilege_desc", desc = "优惠描述", required = true)
    String privilegeDesc;

    /**
     * The injector keeps this initializer when the extra is absent, and onCreate raises anything
     * below 1 to 1 (0 or -3 both become 1).
     */
    @Autowired(name = "limit_count", desc = "最大的购买数量", required = false)
    int limitCount = 1;

    /**
     * May be null without any log; it is carried into OrderParams and into the OrderMessage posted
     * by onOrderConfirmed.
     */
    @Autowired(name = "extra", desc = "额外的数据，会发送到支付成功的回调", required = false)
    String extra;

    /**
     * 订单数据的抽象。所有的基本操作都是它来做的
     */
    private OrderState orderModel;

    /**
     * Null until startAlipayPay sets it to "alipay"; onOrderConfirmed reads it for the statistics
     * event and for calcPayAmount.
     */
    private String payChannel;

    /**
     * 付款时的界面基本控制类。
     */
    private OrderViewControler viewController;


    /**
     * 不同{@link OrderType}订单的分发策略
     *
     * @see OrderType
     */
    private final Map<OrderType, OrderTypeStrategy> strategies = new HashMap<>();

    /**
     * Chosen in onCreate by looking up the order type in strategies; the pay click and the payment
     * success callback both call through it, so it must be set before either can run.
     */
    private OrderTypeStrategy orderStrategy;

    /**
     * Builds one anonymous strategy per OrderType. Their bodies use orderModel and viewController,
     * which only exist after onCreate, so they run no earlier than onCreate's prepare call.
     */
    public OrderActivity() {
        OrderTypeStrategy strategy = new OrderTypeStrategy() {

            @Override
            public void prepare() {
            }

            // The server confirmation runs asynchronously, so the tracking event is recorded
            // whether or not confirmation later succeeds.
            @Override
            public void onPaid() {
                confirmCurrentOrder();
                EventTracker.track("LessonPayOff", new HashMap<>());
            }

            @Override
            public void onPaying() {
                EventTracker.track("LessonPaying", new HashMap<>());
            }

            @Override
            public OrderType getOrderType() {
                return OrderType.VideoCourse;
            }
        };
        // The map is keyed by the strategy's own getOrderType, so two strategies that returned the
        // same type would overwrite each other and fail the size check below.
        strategies.put(strategy.getOrderType(), strategy);

        strategy = new OrderTypeStrategy() {

            @Override
            public void prepare() {
            }

            @Override
            public void onPaid() {
                confirmCurrentOrder();
                EventTracker.track("TikuPayOff", new HashMap<>());
            }

            @Override
            public void onPaying() {
                EventTracker.track("TikuPaying", new HashMap<>());
            }

            @Override
            public OrderType getOrderType() {
                return OrderType.TopicLib;
            }
        };
        strategies.put(strategy.getOrderType(), strategy);

        strategy = new OrderTypeStrategy() {

            @Override
            public void prepare() {
            }

            @Override
            public void onPaid() {
                confirmCurrentOrder();
            }

            @Override
            public void onPaying() {
            }

            @Override
            public OrderType getOrderType() {
                return OrderType.Book;
            }
        };
        strategies.put(strategy.getOrderType(), strategy);


        strategy = new OrderTypeStrategy() {

            @Override
            public void prepare() {
            }

            @Override
            public void onPaid() {
                confirmCurrentOrder();
            }

            @Override
            public void onPaying() {
            }

            @Override
            public OrderType getOrderType() {
                return OrderType.LiveAudition;
            }
        };
        strategies.put(strategy.getOrderType(), strategy);

        strategy = new OrderTypeStrategy() {

            // If the params data has a positive "luck_buy_double_times" value, the coupon view is
            // shown with that count (e.g. 3) formatted into the double-cashback text; a missing
            // key or a value of 0 leaves the view as it is.
            @Override
            public void prepare() {
                JSONObject data = orderModel.getParams().getData();
                if (data != null) {
                    Object obj = data.opt("luck_buy_double_times");
                    if (obj != null) {
                        Integer luckBuyDoubleTime = (Integer) obj;
                        if (luckBuyDoubleTime > 0) {
                            TextView tvCouponUsed = viewController.getCouponView();
                            tvCouponUsed.setVisibility(View.VISIBLE);
                            tvCouponUsed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_back, 0, 0, 0);
                            tvCouponUsed.setText(String.format("前%s次参与双倍返现金券", NumberFormatter.format(luckBuyDoubleTime)));
                        }
                    }
                }
            }

            // Unlike the other types, this strategy never asks the server to confirm the order or
            // shows the success dialog; it only closes the screen.
            @Override
            public void onPaid() {
                if (TextUtils.isDigitsOnly(orderModel.getParams().getId())) {
                    JSONObject data = orderModel.getParams().getData();
                    if (data != null) {
                        Object stageId = data.opt("stageId");
                        if (stageId != null && stageId instanceof String && TextUtils.isDigitsOnly((String) stageId)) {
                            Integer.parseInt((String) stageId);
                        }
                    }
                }
                finish();
            }

            @Override
            public OrderType getOrderType() {
                return OrderType.LuckBuy;
            }

            @Override
            public void onPaying() {
            }
        };
        strategies.put(strategy.getOrderType(), strategy);

        strategy = new OrderTypeStrategy() {

            // A missing params data object throws NullPointerException inside the try, which is
            // rethrown as a RuntimeException and makes onCreate fail.
            @Override
            public void prepare() {
                try {
                    originalId = (String) orderModel.getParams().getData().opt("UPDATE_CLASS_AND_Relted_ORIGINAL_ID");
                    Preconditions.checkNotNull(originalId);
                } catch (NullPointerException e) {
                    throw new RuntimeException("你忘记加原始id这个参数了");
                }
            }

            // Confirms the original order named in the data rather than the order id of this
            // payment.
            @Override
            public void onPaid() {
                confirmOrder(originalId);
            }

            @Override
            public void onPaying() {
                EventTracker.track("LessonUpgrade", new HashMap<>());
            }

            @Override
            public OrderType getOrderType() {
                return OrderType.CourseUpdate;
            }


            // Per-instance state: written by prepare during onCreate and read when payment
            // succeeds.
            private String originalId;
        };
        strategies.put(strategy.getOrderType(), strategy);

        strategy = new OrderTypeStrategy() {

            @Override
            public void prepare() {
            }

            @Override
            public void onPaid() {
                confirmCurrentOrder();
            }

            @Override
            public void onPaying() {
            }

            @Override
            public OrderType getOrderType() {
                return OrderType.AccurateTopic;
            }
        };
        strategies.put(strategy.getOrderType(), strategy);

        // Each OrderType value needs a registered strategy, so adding a value without adding a
        // strategy here makes construction of the activity throw.
        if (strategies.size() != OrderType.values().length) {
            throw new RuntimeException("你没有注册全部的支付事件 " + OrderType.class.getSimpleName());
        }
    }

    private void confirmCurrentOrder() {
        confirmOrder(orderModel.getOrderId());
    }


    /**
     * Kept so that onDestroy can cancel the running payment; each retry from the failure dialog
     * replaces it with a new task.
     */
    AlipayTask payTask;


    /**
     * Builds the payment description JSON from the user, product and address, checks the order id
     * and amount, then hands a PayOrder to AlipayTask. Its callbacks route success to the
     * strategy, an unknown result to a network-error dialog, and failure to a dialog that can
     * retry this method.
     */
    private void startAlipayPay() {

        payChannel = "alipay";
        // Reported before any checks, so a begin event is sent even when the JSON or login check
        // below aborts the payment.
        reportPayBegin(payChannel, getGoodsType(orderType));

        final LegacyUserAccessor userInfoManager = new LegacyUserAccessor();
        final AppProduct product = AppProductManager.getCurrentProduct();
        String jsonStr;
        try {
            jsonStr = buildOrderJson(userInfoManager.getUserName(), orderModel.getParams().getId(),
                    product.getProductServerPort(), product.getProductType(), orderModel.getAddress());
        } catch (JSONException e) {
            ToastUtil.show(OrderActivity.this, "生成订单错误");
            e.printStackTrace();
            return;
        }

        String orderId = orderModel.getOrderId();
        double payPrice = orderModel.getPayPrice();
        // An empty order id or a pay price of 0 or less is reported to the user as not being
        // logged in, and no payment starts.
        if (TextUtils.isEmpty(orderId) || payPrice <= 0) {
            ToastHelper.show(getString(R.string.pay_error_usedontlogin),1);
            AppLog.e(TAG, "user haven't login");
            return;
        }

        // In a debug build every payment is charged 0.01 whatever the real price is.
        if (AppComponent.getInstance().getAppStaticConfig().isDebug()) {
            payPrice = 0.01d;
        }

        // The amount is narrowed to float for PayOrder.
        PayOrder order = new PayOrder(jsonStr, orderModel.getOrderId(), (float) payPrice);

        payTask = new AlipayTask(this, order, new AlipayTask.PayCallback() {
            @Override
            public void onSuccess() {
                orderStrategy.onPaid();
            }

            @Override
            public void onResultUnavailable() {
                new AlertDialog.Builder(OrderActivity.this)
                        .setCancelable(false)
                        .setTitle("网络错误,请稍后重试")
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }

            @Override
            public void onFail(String code, final String msg) {
                // Skips the dialog when the activity is finishing, because the dialog needs a live
                // window to attach to.
                if (!isFinishing()) {
                    new AlertDialog.Builder(OrderActivity.this)
                            .setCancelable(false)
                            .setTitle("支付失败")
                            .setMessage(msg + "，再给一次机会我们一定会成功的！(●′ω`●)")
                            .setPositiveButton("再试一次", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // A retry only repeats the payment step for the same order id;
                                    // the order is not submitted to the server again.
                                    startAlipayPay();
                                }
                            })
                            .setNegativeButton(android.R.string.cancel, null)
                            .show();
                }
            }
        });
        payTask.pay();
    }

    /**
     * 提交订单信息到服务器
     */
    private void submitOrder() {
        // Sends the order to the server's createOrder endpoint with the prices, coupon, address
        // and product id. On a success code it goes on to startAlipayPay; otherwise it shows a
        // toast and a Snackbar. The loading dialog is dismissed on both completion and error.
        final LoadingDialog loadingDialog = LoadingDialog.show(this, "提交订单中...");

        Subscription submitOrderSubscribe = ApiProvider.getService().createOrder(
                new LegacyUserAccessor().getCreateTime(),
                orderModel.getOrderId(), new LegacyUserAccessor().getAccountName(),
                orderModel.getTotalPrice(), orderModel.getPayPrice(), orderModel.getParams().getOrderType().getType(),
                "android", orderModel.getCouponUsed(), viewController.getCouponId(), 0,
                orderModel.getAddress().getAddress(), orderModel.getAddress().getMailPhoneNum(), orderModel
                        .getAddress().getMailUserName(), productId, orderModel.getAddress().getMailUserName(),
                orderModel.getAddress().getAddress(),
                "DOCTOR_COMMUNITY")
                .retry(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        loadingDialog.dismiss();
                    }
                }).subscribe(new ResponseSubscriber<Code>() {
                    @Override
                    public void onNext(Code code) {
                        if (null != code && code.isSuccess()) {
                            startAlipayPay();
                        } else {
                            showSubmitFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showSubmitFailure();
                    }

                    private void showSubmitFailure() {
                        ToastHelper.show("提交订单失败,请检查网络后重试",1);
                        Snackbar.make(viewController.getSnackbarAnchor(), "提交订单失败,请检查网络后重试", Snackbar.LENGTH_LONG)
                                .show();
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
        // Registered with the task holder together with the other requests of this screen.
        getTaskHolder().addSubscription(submitOrderSubscribe);
    }

    /**
     * Takes the integer order type as given in the extras, e.g. 1 or 7 gives "topic" and any value
     * not listed, such as 3, gives "other".
     */
    private String getGoodsType(int orderType) {
        switch (orderType) {
            case 0:
                return "course";
            case 1:
            case 7:
                return "topic";
            case 2:
                return "book";
        }
        return "other";
    }

    /**
     * 生成订单需要的JSON字符串。
     *
     * @param userName 用户名
     * @param id       课程id
     * @return 订单json字符串
     */
    static String buildOrderJson(String userName, String id, int productId, String productType,
                                 InputMailAddressActivity.OrderMailFgtDoorBell address) throws JSONException {


        // The street address is included only when both country and street are non-null. Otherwise
        // it stays null, and org.json's put drops the "mailAddress" key, as it also does for any
        // other null value.
        String addressStr = null;
        if (null != address.getMailAddressCountry() && null != address.getMailAddressStreet()) {
            addressStr = address.getMailAddressCountry() + address.getMailAddressStreet();
        }
        return new JSONObject()
                .put("username", userName)
                .put("goodsId", id)
                .put("productType", productType)
                .put("productId", productId)
                .put("mailUsername", address.getMailUserName())
                .put("mailPhoneNumber", address.getMailPhoneNum())
                .put("mailAddress", addressStr)
                .put("source", "ANDROID")
                .toString();
    }


    /**
     * For "alipay" the yuan price is converted to whole fen by truncation, e.g. 19.99 * 100 is
     * 1998.999... in double and becomes 1998. Any other channel, including null, only truncates
     * the yuan value.
     */
    private int calcPayAmount(String payChannel, double price) {
        if ("alipay".equals(payChannel)) {
            //以分为单位，即1.0元，返回100
            return (int) (price * 100);
        }
        return (int) price;
    }

    private void updatePriceView() {
    }

    /**
     * 付款成功后向服务器确认订单。
     *
     * @param orderId 订单id
     */
    private void confirmOrder(String orderId) {
        // CheckOrderSuccessTask checks the order id and reports a single boolean. True completes
        // the order; false shows a dialog that cannot be cancelled by the user and can open the
        // customer service page. The task is registered with the task holder like the other
        // requests.
        InfiniteAsyncTask<String, Integer, Boolean> task = new CheckOrderSuccessTask(mContext, orderId) {
            @Override
            protected void onResult(boolean confirmed) {
                if (confirmed) {
                    onOrderConfirmed();
                } else {
                    new AlertDialog.Builder(OrderActivity.this.mContext).setCancelable(false)
                            .setTitle("确认订单失败")
                            .setMessage(ColorTextUtil.colorize(OrderActivity.this.getString(R.string.sorryPaySuccessButOrderConfirmError), Color.RED))
                            .setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AppComponent.obtain(OrderActivity.this).getPageNavigator().startWeChatService(OrderActivity.this);
                                }
                            })
                            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                }
            }
        }.startWork();
        getTaskHolder().addRequest(task);
    }

    private void reportPaySuccess(String payChannel, String goodsType, int payAmount) {
        Map<String, Object> props = StatisticHelper.createParams
                (AppComponent.obtain(this).getAppInfoBridge().getProductInfo().getProductType());
        props.put("xh_channel", payChannel);
        props.put("xh_goodType", goodsType);
        props.put("xh_price", payAmount);
        StatisticHelper.getInstance().track(this, "xh_pay_success", props);
    }

    /**
     * Sends the same channel and goods type as reportPaySuccess, without an amount, under the
     * begin event.
     */
    private void reportPayBegin(String payChannel, String goodsType) {
        Map<String, Object> props = StatisticHelper.createParams
                (AppComponent.obtain(this).getAppInfoBridge().getProductInfo().getProductType());
        props.put("xh_channel", payChannel);
        props.put("xh_goodType", goodsType);
        StatisticHelper.getInstance().track(this, "xh_pay_begin", props);
    }

    private void onOrderConfirmed() {
        // Reports the list price, not the discounted pay price, as the paid amount, e.g. price
        // 19.99 on the alipay channel gives 1998.
        reportPaySuccess(payChannel, getGoodsType(orderType), calcPayAmount(payChannel, price));

        // The dialog shows the list price prefixed with the yuan sign; closing it finishes this
        // activity.
        OrderSuccessDialogFgt.newInstance(productName, "￥" + price, orderModel.getParams())
                .show(getSupportFragmentManager());

        ToastHelper.showMessage("订单完成", true);

        // Other screens are told about the order in two ways, through the EventBus post and
        // through AppOrderManager's dispatch.
        OrderMessage message = new OrderMessage(orderModel.getOrderId(), orderType, productId, productName, extra);
        EventBus.getDefault().post(message);
        AppOrderManager.getInstance(this).dispatchOrder(message);
    }


    /**
     * Starts this screen through the app's page navigator and passes the order type as its
     * ordinal, which onCreate turns back into an OrderType with OrderType.values()[orderType]. The
     * params data is passed as its JSON string.
     */
    public static void startOrderPage(Context context, OrderParams params) {

        AppComponent appComponent = (AppComponent) context.getApplicationContext().getSystemService(AppComponent.class.getName());
        Preconditions.checkNotNull(appComponent);
        IPageNavigator pageNavigator = appComponent.getPageNavigator();

        Preconditions.checkNotNull(pageNavigator);

        pageNavigator.startOrder(context, params.getId(), params.getProductName(), params.getOrderType().ordinal(), params.getPrice(),
                params.getPrivilegePrice(), params.getPrivilegeDesc(), params.getBuyCountLimit(),
                params.isNeedUserMailAddress(), params.getData().toString());
    }

    /**
     * 设置地址信息
     *
     * @param address 地址
     */
    public void setMailAddress(InputMailAddressActivity.OrderMailFgtDoorBell address) {
        // Stores the address in the order state first, so refreshAddress reads the new value.
        orderModel.setAddress(address);
        viewController.refreshAddress(orderModel);
    }

    /**
     * 具体某种类型的支付下的策略。
     * 判断该订单是属于哪种订单类型
     * strategy层，具体操作一种订单类型下会有的功能。然后
     * 根据{@link OrderType}去动态的分发，这种订单类型具体如何操作
     */
    private interface OrderTypeStrategy {
        /**
         * 告诉调用者,这个策略支持什么类型的支付
         */
        OrderType getOrderType();

        /**
         * 当我们第一次怎么去做某件事情，初始化的时候
         */
        void prepare();

        /**
         * 支付成功时要如何处理
         */
        void onPaid();

        /**
         * 当正在进行支付时
         */
        void onPaying();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        /* 地址信息返回 */
        if (resultCode == 200) {
            // A result code of 200 means the address screen returned an address in the "DATA1"
            // extra. Other result codes are only passed on to the superclass.
            InputMailAddressActivity.OrderMailFgtDoorBell bell =
                    (InputMailAddressActivity.OrderMailFgtDoorBell) data.getSerializableExtra("DATA1");
            if (null != bell) {
                orderModel.setAddress(bell);
                setMailAddress(bell);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The check state is passed straight to calculatePrice and refresh, so both the price and
        // the view follow the current check state.
        orderModel.calculatePrice(isChecked);
        viewController.refresh(isChecked, orderModel);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_mail_info:
                InputMailAddressActivity.start(OrderActivity.this, orderModel.getAddress());
                break;

            // Both ids only call updatePriceView.
            case R.id.rl_reduce_price:
            case R.id.btn_obtain_my_bond_retry:
                updatePriceView();
                break;
            case R.id.btn_pay:
                LoginGuard.runIfLoggedIn(mContext, new Runnable() {
                    @Override
                    public void run() {
                        // An audition account is stopped here with a Snackbar before any address
                        // check or order submission.
                        boolean isAuditionAccount = UserInfoManager.getInstance(getApplicationContext()).getUserInfo().isAuditionAccount();
                        if (isAuditionAccount) {
                            Snackbar.make(viewController.getSnackbarAnchor(), R.string.audition_account_can_buy_nothing, Snackbar.LENGTH_SHORT).show();
                            return;
                        }/*对填写详细地址进行判断*/
                        if (orderModel.getParams().isNeedUserMailAddress() && !orderModel.getAddress().userHasInputAddress()) {
                            Snackbar.make(viewController.getSnackbarAnchor(), R.string.please_input_ur_address, Snackbar.LENGTH_SHORT).show();
                            return;
                        }
                        // Called before submitOrder, so the paying tracking event fires even if
                        // the submission later fails.
                        orderStrategy.onPaying();
                        submitOrder();
                    }
                });
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order);
        // Injection has to come before the null check and before OrderParams is built, because
        // both read the injected fields.
        ARouter.getInstance().inject(this);
        Preconditions.checkAllNotNull(Arrays.asList(productId, productName));

        /* 设置购买限制 */
        limitCount = Math.max(limitCount, 1);
        orderModel = new OrderState(this);
        // orderType is used as an index into OrderType.values(), so a value outside 0..length-1
        // makes onCreate throw.
        OrderParams params = new OrderParams(OrderType.values()[orderType], productId, productName, price, needAddress,
                privilegePrice, privilegeDesc, limitCount, extra);

        orderModel.init(params);
        viewController = new OrderViewControler(this);
        viewController.bindOrderState(orderModel);
        // The lookup needs the OrderParams set by init, and the constructor's size check ensures
        // every OrderType has an entry.
        orderStrategy = strategies.get(orderModel.getParams().getOrderType());
        updatePriceView();
        viewController.refresh(true, orderModel);

        // Called last because some strategies read the params data or the coupon view, and those
        // exist only after the steps above.
        orderStrategy.prepare();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // payTask is null if no payment was started; cancel(false) is called without interrupting
        // the task.
        if (payTask != null) {
            payTask.cancel(false);
        }
    }
}
