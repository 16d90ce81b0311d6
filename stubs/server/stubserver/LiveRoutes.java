// Stands in for the app backend's live paths: the timetable of lives by time range, the days that have
// lives, booking, live detail with replays, chat filtering, sign-in, rating, and watch/playback statistics.
package stubserver;

import stubserver.StubServer.Request;
import stubserver.StubServer.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.result;

final class LiveRoutes {

    static final String V = "timeTable/v5.18.0/";

    private LiveRoutes() {
    }

    static void register(StubServer server, State state) {
        server.route("timeTable/v4.5.0/getClassUpLive.do", r -> classUpLive(state, r));
        server.route("timeTable/v4.5.0/getRedSpotTodayClass.do", r -> redSpots(state, r));
        server.routePattern("mobileUser/v2/{username}/{liveLessonId}/{ShareUserName}/insertliveapt.do", r -> book(state, r));
        server.route("timeTable/5.40.0/getTimeTableById.do", r -> liveDetail(state, r));
        server.route("timeTable/5.14.0/filterTableSpeakText.do", r -> {
            String text = r.param("text", "");
            for (String word : state.seed.bannedWords) {
                if (text.contains(word)) {
                    return result(200, "含有敏感词", false);
                }
            }
            return ok(true);
        });
        server.route("timeTable/v5.18.0/putLiveLogStatis.do", r -> log(state, r));
        server.route("timeTable/v5.18.0/putLivePlaybackLogStatis.do", r -> log(state, r));
        server.route("timeTable/v5.6.0/inPlaybackLog.do", r -> log(state, r));
        server.route(V + "getSignConfig.do", r -> Response.json(obj("time", state.seed.signAfterMinutes)));
        server.route(V + "liveSign.do", r -> {
            State.Live live = state.live(r.intParam("liveId", 0));
            String user = UserRoutes.username(state, r);
            if (live == null || user == null) {
                return Response.json(obj("code", 404, "msg", live == null ? "直播不存在" : "请先登录"));
            }
            log(state, r);
            return Response.json(obj("code", live.signed.add(user) ? 200 : 8945, "msg", "签到成功"));
        });
        server.route(V + "submitExit.do", r -> {
            log(state, r);
            return Response.json(obj("code", 200, "msg", "success"));
        });
        server.route(V + "teacherEvaluate.do", r -> {
            int star = r.intParam("star", 0);
            if (star < 1 || star > 5) {
                return Response.text("400");
            }
            log(state, r);
            return Response.text("200");
        });
        server.route(V + "enterLive.do", r -> {
            log(state, r);
            return Response.json(obj("code", 200, "msg", "success"));
        });
        server.route(V + "putLiveWatch.do", r -> {
            log(state, r);
            return Response.json(obj("code", 200, "msg", "success"));
        });
    }

    private static Response log(State state, Request r) {
        Map<String, String> entry = new LinkedHashMap<>(r.params);
        entry.put("path", r.path);
        String user = UserRoutes.username(state, r);
        if (user != null) {
            entry.put("user", user);
        }
        state.logs.add(entry);
        return ok(null);
    }

    private static boolean canJoin(State state, State.Account a, State.Live live) {
        return live.priceId == 0 || state.purchased(a, live.priceId);
    }

    static Map<String, Object> timeTable(State state, State.Account a, State.Live live) {
        boolean booked = a != null && live.booked.contains(a.username);
        boolean signed = a != null && live.signed.contains(a.username);
        int role = canJoin(state, a, live) ? 7 : 0;
        return obj("address", live.address, "appointmentSum", live.booked.size(), "basepath", state.baseUrl,
                "classId", live.classId, "endTime", live.endMs, "flag", booked ? 1 : 0, "id", live.id,
                "livePath", "", "priceId", live.priceId, "recordId", live.endMs < System.currentTimeMillis() ? nz(live.recordId) : "",
                "role", role, "signin", role == 7 ? (signed ? 1 : 0) : (booked ? 1 : 0),
                "startTime", live.startMs, "teacherImg", live.teacherImg, "teacherName", live.teacherName,
                "title", live.title, "viewType", 2);
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static List<State.Live> livesBetween(State state, String productType, long from, long to) {
        List<State.Live> out = new ArrayList<>();
        for (State.Live l : state.seed.lives) {
            if (l.productType.equals(productType) && l.startMs >= from && l.startMs <= to) {
                out.add(l);
            }
        }
        out.sort((x, y) -> Long.compare(x.startMs, y.startMs));
        return out;
    }

    /** Lives starting in [from, to], grouped by class name in start order. */
    private static Response classUpLive(State state, Request r) {
        State.Account a = UserRoutes.user(state, r);
        Map<String, List<Object>> byClass = new LinkedHashMap<>();
        for (State.Live l : livesBetween(state, r.param("productType", ""), r.longParam("from", 0), r.longParam("to", Long.MAX_VALUE))) {
            byClass.computeIfAbsent(l.className, k -> new ArrayList<>()).add(timeTable(state, a, l));
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byClass.entrySet()) {
            out.add(obj("className", e.getKey(), "timeTableList", e.getValue()));
        }
        return ok(out);
    }

    private static Response redSpots(State state, Request r) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Set<String> days = new LinkedHashSet<>();
        for (State.Live l : livesBetween(state, r.param("productType", ""), r.longParam("from", 0), r.longParam("to", Long.MAX_VALUE))) {
            days.add(day.format(new Date(l.startMs)));
        }
        List<Object> out = new ArrayList<>();
        for (String d : days) {
            out.add(obj("showRedTime", d));
        }
        return ok(out);
    }

    /** Answers both field names the callers read: ret (SubscribeResult) and statusMessage (BookingStatus). */
    private static Response book(State state, Request r) {
        State.Account a = state.account(r.param("username", ""));
        State.Live live = state.live(parseInt(r.param("liveLessonId")));
        String code;
        String text;
        if (a == null || live == null) {
            code = "-1";
            text = a == null ? "请先登录" : "直播不存在";
        } else if (!canJoin(state, a, live)) {
            code = "27847";
            text = "您需要购买课程";
        } else if (!live.booked.add(a.username)) {
            code = "8945";
            text = "您已经预约成功，请勿重复预约";
        } else {
            code = "200";
            text = "预约成功";
        }
        return Response.json(obj("ret", code, "statusMessage", code, "msg", text));
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return -1;
        }
    }

    private static Response liveDetail(State state, Request r) {
        State.Live live = state.live(parseInt(r.param("tableId")));
        if (live == null) {
            return result(404, "直播不存在", null);
        }
        State.Account a = UserRoutes.user(state, r);
        Map<String, Object> detail = obj("address", live.address, "recordId", nz(live.recordId), "start_timeUn", live.startMs / 1000,
                "end_timeUn", live.endMs / 1000, "title", live.title, "teacher_name", live.teacherName, "teacher_img", state.abs(live.teacherImg),
                "appointmentSum", live.booked.size(), "signin", a != null && live.booked.contains(a.username) ? 1 : 0,
                "live_num", live.booked.size(), "is_new_address", "1");
        List<Object> replays = new ArrayList<>();
        if (live.endMs < System.currentTimeMillis()) {
            for (State.Replay rp : live.replays) {
                replays.add(obj("recordId", rp.recordId, "roomId", rp.roomId, "recordVideoDuration", rp.recordVideoDuration));
            }
        }
        return ok(obj("detail", detail, "liveInfo", detail, "replays", replays));
    }
}
