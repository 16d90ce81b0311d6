// Stands in for the app backend's order paths: creating an order record and checking its payment.
// Billing answers unpaid: an order stays at status 0 and no path here makes it paid.
package stubserver;

import stubserver.StubServer.Request;
import stubserver.StubServer.Response;

import java.util.LinkedHashMap;

import static stubserver.StubServer.obj;

final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(StubServer server, State state) {
        server.route("api/createOrder.do", r -> create(state, r));
        server.route("api/checkOrder.do", r -> {
            String orderNo = r.param("orderId", "");
            for (State.Order o : state.orders) {
                if (o.orderNo.equals(orderNo)) {
                    return Response.json(obj("code", 200, "msg", o.status == 1 ? "已支付" : "未支付",
                            "data", obj("orderNo", o.orderNo, "status", o.status)));
                }
            }
            return Response.json(obj("code", 404, "msg", "订单不存在", "data", null));
        });
    }

    /** Answers com.norrato.bean.Code: code 1 is success. */
    private static Response create(State state, Request r) {
        State.Account a = state.account(r.param("username", ""));
        if (a == null) {
            a = UserRoutes.user(state, r);
        }
        if (a == null) {
            return Response.json(obj("code", 10, "msg", "用户不存在"));
        }
        if (a.audition) {
            return Response.json(obj("code", 4, "msg", "试用账号不能购买"));
        }
        String productId = r.param("productId", "");
        if (productId.isEmpty()) {
            return Response.json(obj("code", 598, "msg", "参数为空"));
        }
        String orderNo = r.param("orderId", "");
        for (State.Order o : state.orders) {
            if (o.orderNo.equals(orderNo)) {
                return Response.json(obj("code", 19, "msg", "订单已存在"));
            }
        }
        State.Order o = new State.Order();
        o.orderNo = orderNo.isEmpty() ? "SO" + System.currentTimeMillis() : orderNo;
        o.username = a.username;
        o.productId = productId;
        o.orderType = r.param("orderType", "");
        o.totalPrice = r.param("totalPrice", "");
        o.payPrice = r.param("payPrice", "");
        o.status = 0;
        o.createTime = System.currentTimeMillis();
        o.form = new LinkedHashMap<>(r.params);
        state.orders.add(o);
        StubServer.LOG.info("order " + o.orderNo + " for " + a.username + ", product " + productId + ": unpaid");
        return Response.json(obj("code", 1, "msg", "下单成功", "orderNo", o.orderNo));
    }
}
