// Stands in for the app backend's account paths: SMS and picture codes, SMS and password login, device
// check, user info by token, profile update, account cancellation, product login, device info upload.
package stubserver;

import stubserver.StubServer.Request;
import stubserver.StubServer.Response;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.result;

final class UserRoutes {

    static final String KICKED_OUT = "账号在其他设备上登录";
    static final int MAX_DEVICES = 3;
    private static final Random RANDOM = new Random();

    private UserRoutes() {
    }

    static void register(StubServer server, State state) {
        server.route("api/v4.4.0/sendCode.do", r -> sendCode(state, r));
        server.route("api/v4.4.0/v2/getCapt.do", r -> ok(newCaptcha(state, r.param("phone", ""))));
        server.route("api/v4.4.0/v2/verificationCapt.do", r -> verifyCaptcha(state, r));
        server.route("api/v4.4.0/v2/smsRegisterOrLogin.do", r -> smsLogin(state, r));
        server.route("api/login.do", r -> passwordLogin(state, r));
        server.route("api/deviceValidate.do", r -> validateDevice(state, r));
        server.route("api/v5.3.0/getUserByToken.do", r -> {
            State.Account a = user(state, r);
            return a == null ? notLoggedIn(state, r) : ok(userInfo(state, a, r.param("profession")));
        });
        server.route("myself/v5.6.0/updateUserInfo.do", r -> updateUserInfo(state, r));
        server.route("api/v4.9.0/cancellationUser.do", r -> cancel(state, r));
        server.route("api/v5.3.0/productLogin.do", r -> {
            State.Account a = user(state, r);
            if (a == null) {
                return notLoggedIn(state, r);
            }
            if (a.audition) {
                return result(306, "试用账号已到期", null);
            }
            return ok(userInfo(state, a, r.param("productType")));
        });
        server.routePattern("mobileUser/v2/{username}/deviceInfo.do", r -> {
            state.deviceInfo.add(r.params);
            return Response.json(obj("code", 1, "msg", "上传成功"));
        });
    }

    // ---- who is asking ----

    /** The account of the request's token header (or token field), or null. */
    static State.Account user(State state, Request r) {
        String token = r.header("token");
        if (token == null || token.isEmpty()) {
            token = r.param("token");
        }
        String username = token == null ? null : state.tokens.get(token);
        return username == null ? null : state.accounts.get(username);
    }

    /** The user by token, else by the username field legacy calls send, else null. */
    static String username(State state, Request r) {
        State.Account a = user(state, r);
        if (a != null) {
            return a.username;
        }
        for (String name : new String[]{"username", "userName", "userId", "UserName"}) {
            String v = r.param(name);
            if (v != null && !v.isEmpty() && state.accounts.containsKey(v)) {
                return v;
            }
        }
        return null;
    }

    /** A token replaced by another login gets the kicked-out message; no token gets code 401. */
    static Response notLoggedIn(State state, Request r) {
        String token = r.header("token");
        if (token != null && state.staleTokens.contains(token)) {
            return result(4010, KICKED_OUT, null);
        }
        return result(401, "请先登录", null);
    }

    // ---- SMS and picture codes ----

    private static Response sendCode(State state, Request r) {
        String phone = r.param("up", "");
        String type = r.param("operateType", "APP_LOGIN");
        if (phone.isEmpty()) {
            return result(300, "手机号不能为空", null);
        }
        if (!phone.matches("1\\d{10}")) {
            return result(4001, "手机号格式错误", null);
        }
        if ("CANCELLATION_USER".equals(type) && state.accountByPhone(phone) == null) {
            return result(4001, "账号不存在", null);
        }
        String key = phone + "|" + type;
        // A second code for the same phone and purpose needs a passed picture code first.
        if (state.smsSent.getOrDefault(key, 0) > 0 && !state.captchaPassed.remove(key)) {
            return result(4003, "需要图形验证码校验", newCaptcha(state, phone));
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        state.smsCodes.put(key, code);
        state.smsSent.merge(key, 1, Integer::sum);
        StubServer.LOG.info("SMS code for " + phone + " (" + type + "): " + code);
        return result(200, "发送成功", null);
    }

    private static String newCaptcha(State state, String phone) {
        String code = String.format("%04d", RANDOM.nextInt(10_000));
        state.captchas.put(phone, code);
        StubServer.LOG.info("picture code for " + phone + ": " + code);
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(digitsPng(code));
    }

    private static Response verifyCaptcha(State state, Request r) {
        String phone = r.param("phone", "");
        String expected = state.captchas.get(phone);
        if (expected == null || !expected.equalsIgnoreCase(r.param("code", "").trim())) {
            return result(4005, "图形验证码错误", null);
        }
        state.captchas.remove(phone);
        state.captchaPassed.add(phone + "|" + r.param("operateType", "APP_LOGIN"));
        return result(200, "验证成功", null);
    }

    // ---- login ----

    private static Response smsLogin(State state, Request r) {
        String phone = r.param("bindPhoneNumber", "");
        String key = phone + "|APP_LOGIN";
        String expected = state.smsCodes.get(key);
        // The codes the login screens tell apart: 311 empty, 312 expired (none sent), 313 wrong.
        if (r.param("vcode", "").trim().isEmpty()) {
            return result(311, "验证码不能为空", null);
        }
        if (expected == null) {
            return result(312, "验证码已失效", null);
        }
        if (!expected.equals(r.param("vcode", "").trim())) {
            return result(313, "验证码错误", null);
        }
        state.smsCodes.remove(key);
        State.Account a = state.accountByPhone(phone);
        if (a == null) {
            a = new State.Account();
            a.username = phone;
            a.phone = phone;
            a.id = state.accounts.values().stream().mapToLong(x -> x.id).max().orElse(10000) + 1;
            a.createTime = System.currentTimeMillis();
            state.accounts.put(a.username, a);
            StubServer.LOG.info("registered " + phone);
        }
        return loggedIn(state, a);
    }

    private static Response passwordLogin(State state, Request r) {
        State.Account a = state.accountByPhone(r.param("bindPhoneNumber", ""));
        String sent = r.param("apple", "");
        if (a == null) {
            return result(307, "手机号未注册", null);
        }
        if (a.password == null || !(sent.equals(a.password) || sent.equalsIgnoreCase(md5(a.password)))) {
            return result(308, "账号或密码不正确", null);
        }
        return loggedIn(state, a);
    }

    /** A new token for the account; the account's earlier token stops working. */
    private static Response loggedIn(State state, State.Account a) {
        state.tokens.entrySet().removeIf(e -> {
            if (e.getValue().equals(a.username)) {
                state.staleTokens.add(e.getKey());
                return true;
            }
            return false;
        });
        String token = UUID.randomUUID().toString().replace("-", "");
        state.tokens.put(token, a.username);
        String session = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        return ok(obj("token", token)).header("Set-Cookie", "JSESSIONID=" + session + "; Path=/; HttpOnly");
    }

    private static Response validateDevice(State state, Request r) {
        State.Account a = user(state, r);
        if (a == null) {
            return notLoggedIn(state, r);
        }
        String device = r.param("phoneId", "");
        if (!a.devices.contains(device)) {
            if (a.devices.size() >= MAX_DEVICES) {
                return result(4009, "登录设备数已达上限", null);
            }
            a.devices.add(device);
        }
        return ok(null);
    }

    /** com.norrato.global.UserInfo as JSON. */
    static Map<String, Object> userInfo(State state, State.Account a, String productType) {
        boolean vip = state.isVip(a, productType);
        return obj("username", a.username, "crmName", a.crmName, "img", state.abs(a.img), "id", a.id, "name", a.name,
                "gender", a.gender, "videoSource", 0, "vip", vip, "vipType", vip ? "9" : "0",
                "vipStatus", vip ? "1" : "0", "endTime", 0, "audition", a.audition);
    }

    private static Response updateUserInfo(State state, Request r) {
        State.Account a = user(state, r);
        if (a == null) {
            return notLoggedIn(state, r);
        }
        if (r.param("imgUrl") != null) {
            a.img = r.param("imgUrl");
        }
        if (r.param("realname") != null) {
            a.name = r.param("realname");
        }
        if (r.param("gender") != null) {
            a.gender = r.intParam("gender", a.gender);
        }
        return result(200, "修改成功", null);
    }

    private static Response cancel(State state, Request r) {
        String phone = r.param("bindPhoneNumber", "");
        String key = phone + "|CANCELLATION_USER";
        String expected = state.smsCodes.get(key);
        State.Account a = state.accountByPhone(phone);
        if (a == null) {
            return result(4001, "账号不存在", null);
        }
        if (expected == null || !expected.equals(r.param("vcode", "").trim())) {
            return result(4006, "验证码错误", null);
        }
        state.smsCodes.remove(key);
        state.removeAccount(a.username);
        StubServer.LOG.info("cancelled account " + a.username);
        return result(200, "注销成功", null);
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- pictures (drawn with rectangles only, so no fonts are needed) ----

    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    static byte[] digitsPng(String digits) {
        BufferedImage img = new BufferedImage(24 * digits.length() + 8, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEF2F7));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new Color(0x1F3A93));
        for (int i = 0; i < digits.length(); i++) {
            int s = SEGMENTS[digits.charAt(i) - '0'];
            int x = 6 + i * 24;
            int y = 6;
            if ((s & 1) != 0) g.fillRect(x + 2, y, 12, 3);
            if ((s & 2) != 0) g.fillRect(x + 14, y + 2, 3, 12);
            if ((s & 4) != 0) g.fillRect(x + 14, y + 16, 3, 12);
            if ((s & 8) != 0) g.fillRect(x + 2, y + 27, 12, 3);
            if ((s & 16) != 0) g.fillRect(x, y + 16, 3, 12);
            if ((s & 32) != 0) g.fillRect(x, y + 2, 3, 12);
            if ((s & 64) != 0) g.fillRect(x + 2, y + 13, 12, 3);
        }
        g.dispose();
        return png(img);
    }

    static byte[] solidPng(int rgb) {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, 16, 16);
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
