// Stands in for the app backend's course and price paths: course guide and prices, banners, my courses,
// course intro, detail and chapter videos (purchase state from the account), free-course claims,
// video feedback, the CC play addresses and the HLS playlists they point at, and the play records kept
// per user and product.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubserver.StubServer.Request;
import stubserver.StubServer.Response;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.result;

final class CourseRoutes {

    /** The paths of the app's VideoApi (api/VideoApi.kt). */
    static final String VA = "timeTable/5.40.0/";

    private CourseRoutes() {
    }

    static void register(StubServer server, State state) {
        server.route("select/v4.6.0/tableList.do", r -> courseGuidePage(state, r));
        server.route("select/v4.6.0/checkJumpCourse.do", r -> {
            State.Account a = UserRoutes.user(state, r);
            String productType = r.param("productType");
            for (State.Price p : state.seed.prices) {
                if (p.productType.equals(productType) && "free".equals(p.type)) {
                    return ok(obj("isReceive", state.purchased(a, p.id), "priceId", p.id, "productName", p.name));
                }
            }
            return ok(obj("isReceive", false, "priceId", 0, "productName", ""));
        });
        server.route("timeTable/v4.5.0/showClass.do", r -> myCourses(state, r));
        server.route("xtk/price.do", r -> {
            State.Price p = priceOfType(state, r.param("productType"), "tiku");
            return p == null ? Response.json(obj("code", 404, "price", null))
                    : Response.json(obj("code", 200, "price", priceJson(p, state.isVip(UserRoutes.user(state, r), p.productType))));
        });
        server.route("xtk/pricead.do", r -> {
            List<Object> list = new ArrayList<>();
            for (State.Banner b : state.seed.banners) {
                if (b.productType.equals(r.param("productType"))) {
                    list.add(obj("adpic", b.adpic, "link", state.abs(b.link), "title", b.title));
                }
            }
            return Response.json(obj("basepath", state.baseUrl, "code", 1, "list", list));
        });
        server.route("select/v4.6.0/getCourseGuide.do", r -> courseGuide(state, r));
        server.route("select/v4.6.0/openCourse.do", r -> openFreeCourse(state, r));
        server.route("select/v4.6.0/getMyCourses.do", r -> myCourseDetail(state, r));
        server.route(VA + "getCourseIntro.do", r -> intro(state, r));
        server.route(VA + "activeFeeCourse.do", r -> {
            State.Account a = UserRoutes.user(state, r);
            State.Course c = state.course(r.intParam("courseId", 0));
            if (a == null) {
                return UserRoutes.notLoggedIn(state, r);
            }
            if (c == null || !c.isActivity) {
                return result(4030, "该课程需要购买", null);
            }
            if (!a.purchased.contains(c.id)) {
                a.purchased.add(c.id);
            }
            return result(200, "领取成功", null);
        });
        server.route(VA + "getCourseDetail.do", r -> detail(state, r));
        server.route(VA + "getVideoChapters.do", r -> chapterVideos(state, r));
        server.route(VA + "putVideoStatis.do", r -> {
            Map<String, String> s = new LinkedHashMap<>(r.params);
            s.put("username", UserRoutes.username(state, r));
            s.put("path", r.path);
            state.topicSubmissions.add(s);
            return ok(null);
        });
        server.route("api/videoFeedback.do", r -> {
            Map<String, String> f = new LinkedHashMap<>(r.params);
            f.put("username", UserRoutes.username(state, r));
            f.put("path", r.path);
            state.feedback.add(f);
            return result(200, "提交成功", null);
        });
        // The CC play address (BokeccVodPlayUrlLoader): a known video's HLS address, else INVALID_REQUEST.
        server.route("api/mobile", r -> {
            State.Video v = video(state, r.param("videoid"));
            return v == null ? Response.json(obj("error", "INVALID_REQUEST"))
                    : Response.json(obj("video", List.of(obj("playurl", state.baseUrl + "media/" + v.ccIdNew + ".m3u8"))));
        });
        // That address: the video's HLS playlist, one segment as long as the video (seed.json duration, seconds).
        server.routePattern("media/{ccId}.m3u8", r -> {
            State.Video v = video(state, r.param("ccId"));
            return v == null ? Response.status(404, "text/plain", "no such video") : Response.status(200, "application/vnd.apple.mpegurl",
                    "#EXTM3U\n#EXT-X-TARGETDURATION:" + v.duration + "\n#EXTINF:" + v.duration + ".0,\n" + v.ccIdNew + "-0.ts\n#EXT-X-ENDLIST\n");
        });
        server.route("timeTable/video/user/getVideoProgressByUser.do", r -> videoRecords(state, r));
        server.route("timeTable/5.40.0/putVideosByUser.do", r -> putVideoRecords(state, r));
    }

    private static State.Video video(State state, String ccId) {
        for (State.Course c : state.seed.courses) {
            for (State.CourseGroup g : c.groups) {
                for (State.CourseClass k : g.classes) {
                    for (State.CourseChapter ch : k.chapters) {
                        for (State.Video v : ch.videos) {
                            if (v.ccIdNew.equals(ccId)) {
                                return v;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    static State.Price priceOfType(State state, String productType, String type) {
        for (State.Price p : state.seed.prices) {
            if (p.productType.equals(productType) && type.equals(p.type)) {
                return p;
            }
        }
        return null;
    }

    /**
     * A price row in the field names of the legacy price beans; goumai means it can still be bought,
     * goumaiV2 true answers as the current server (studentStatus then tells a bought course).
     */
    static Map<String, Object> priceJson(State.Price p, boolean bought) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("adpic", p.adpic);
        m.put("appleid", "");
        m.put("appleprice", p.price);
        m.put("auditionvip", "0");
        m.put("clickNum", 0);
        m.put("crmMemo", "");
        m.put("crmorderno", "");
        m.put("crmprice", String.valueOf(p.price));
        m.put("crmstatus", "1");
        m.put("discount", p.discount == null ? "" : p.discount);
        m.put("freeVip", p.freeVip == null ? "" : p.freeVip);
        m.put("goumai", !bought);
        m.put("goumaiV2", true);
        m.put("id", p.id);
        m.put("ishot", false);
        m.put("isshu", false);
        m.put("isxiti", "tiku".equals(p.type));
        m.put("livevip", "0");
        m.put("memo", p.memo);
        m.put("name", p.name);
        m.put("orderNo", 0);
        m.put("packages", "");
        m.put("paymode", 1);
        m.put("price", p.price);
        m.put("refund", "");
        m.put("refzhuanye", "");
        m.put("shulist", "");
        m.put("srange", "365");
        m.put("status", "1");
        m.put("studentStatus", bought ? 1 : 0);
        m.put("tags", "");
        m.put("tikuvip", "tiku".equals(p.type) ? "1" : "0");
        m.put("tpl", "");
        m.put("usemap", false);
        m.put("videoitems", "");
        m.put("videovip", "kecheng".equals(p.type) ? "1" : "0");
        m.put("zhuanye", p.productType);
        return m;
    }

    private static Response courseGuidePage(State state, Request r) {
        String productType = r.param("productType");
        State.Account a = UserRoutes.user(state, r);
        Map<String, List<Object>> byType = new LinkedHashMap<>();
        for (State.Price p : state.seed.prices) {
            if (p.productType.equals(productType)) {
                byType.computeIfAbsent(p.type, k -> new ArrayList<>()).add(priceJson(p, state.purchased(a, p.id)));
            }
        }
        List<Object> prices = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byType.entrySet()) {
            String name = switch (e.getKey()) {
                case "kecheng" -> "精品课程";
                case "free" -> "免费课程";
                case "tiku" -> "题库";
                default -> "其他";
            };
            prices.add(obj("name", name, "type", e.getKey(), "list", e.getValue()));
        }
        return ok(obj("basepath", state.baseUrl, "prices", prices));
    }

    private static Response myCourses(State state, Request r) {
        State.Account a = UserRoutes.user(state, r);
        if (a == null) {
            return UserRoutes.notLoggedIn(state, r);
        }
        String productType = r.param("productType");
        List<Object> paid = new ArrayList<>();
        List<Object> overdue = new ArrayList<>();
        for (State.Price p : state.seed.prices) {
            if (!p.productType.equals(productType)) {
                continue;
            }
            boolean expired = a.expired.contains(p.id);
            if (a.purchased.contains(p.id) || expired) {
                Map<String, Object> item = obj("c_time", a.createTime, "items", p.type, "memo", p.memo, "name", p.name,
                        "payment_phone", a.phone, "price_id", p.id, "sranges", 365, "status", expired ? 0 : 1,
                        "live_and_record", "kecheng".equals(p.type) ? "1" : "0");
                (expired ? overdue : paid).add(item);
            }
        }
        return ok(obj("isPayList", paid, "overdueList", overdue));
    }

    private static Response courseGuide(State state, Request r) {
        int id = r.intParam("priceId", 0);
        State.Price p = state.price(id);
        State.Course c = state.course(id);
        if (p == null) {
            return Response.json(obj("code", 13, "msg", "课程不存在"));
        }
        State.Account a = state.account(r.param("username", ""));
        boolean bought = state.purchased(a, id);
        Map<String, Object> detail = priceJson(p, bought);
        detail.put("courseDescUrl", c == null || c.detailUrl == null ? "" : c.detailUrl);
        detail.put("imgPathWeb", "");
        List<Object> videos = new ArrayList<>();
        if (c != null) {
            for (State.CourseGroup g : c.groups) {
                for (State.CourseClass k : g.classes) {
                    List<Object> chapters = new ArrayList<>();
                    for (State.CourseChapter ch : k.chapters) {
                        List<Object> items = new ArrayList<>();
                        for (State.Video v : ch.videos) {
                            items.add(obj("audition", v.audition ? "1" : "0", "duration", String.valueOf(v.duration), "img", "",
                                    "playControl", v.audition || bought ? 1 : 0, "polyvId", v.ccIdNew, "role", bought ? 1 : 0,
                                    "srt", "", "teacher", "", "title", v.title));
                        }
                        chapters.add(obj("charpterId", ch.chapterId, "charpterName", ch.title, "videos", items));
                    }
                    videos.add(obj("chapters", chapters, "parentId", k.classId, "parentName", k.className));
                }
            }
        }
        String url = c == null || c.detailUrl == null ? "" : c.detailUrl;
        return Response.json(obj("basepath", state.baseUrl, "code", 1,
                "course", obj("feedId", "", "sdesc", p.memo, "stitle", p.name, "surl", url, "tags", "", "url", url),
                "detail", detail, "videos", videos, "vip", bought));
    }

    /** Claims the product's free course of this type for the user: "essenceClass" is freeVip "1", "openClass" any other. */
    private static Response openFreeCourse(State state, Request r) {
        State.Account a = UserRoutes.user(state, r);
        if (a == null) {
            return UserRoutes.notLoggedIn(state, r);
        }
        String type = r.param("courseType", r.param("freeType", ""));
        for (State.Price p : state.seed.prices) {
            if (p.productType.equals(r.param("productType")) && "free".equals(p.type)
                    && (type.isEmpty() || "essenceClass".equals(type) == "1".equals(p.freeVip))) {
                if (a.purchased.contains(p.id)) {
                    return result(319, "您已开通该课程", null);
                }
                a.purchased.add(p.id);
                return result(200, "开通成功", null);
            }
        }
        return result(320, "没有可开通的免费课程", null);
    }

    private static Response myCourseDetail(State state, Request r) {
        State.Account a = UserRoutes.user(state, r);
        if (a == null) {
            return UserRoutes.notLoggedIn(state, r);
        }
        int priceId = r.intParam("priceId", 0);
        State.Course c = state.course(priceId);
        State.Price p = state.price(priceId);
        if (c == null || p == null) {
            return result(404, "课程不存在", null);
        }
        if (!a.purchased.contains(priceId)) {
            return result(4030, "您还未购买该课程", null);
        }
        List<Object> tableMaps = new ArrayList<>();
        for (State.CourseGroup g : c.groups) {
            List<Object> tables = new ArrayList<>();
            for (State.CourseClass k : g.classes) {
                List<Object> chapters = new ArrayList<>();
                for (State.CourseChapter ch : k.chapters) {
                    List<Object> videos = new ArrayList<>();
                    for (State.Video v : ch.videos) {
                        videos.add(obj("duration", String.valueOf(v.duration), "polyvId", v.ccIdNew, "polyvId1", v.shipinId,
                                "role", 1, "srt", "", "title", v.title));
                    }
                    chapters.add(obj("chapterId", ch.chapterId, "title", ch.title, "videos", videos));
                }
                tables.add(obj("chapters", chapters, "classId", k.classId, "className", k.className, "className1", k.className,
                        "description", "", "hasLive", 0, "status", true, "year", g.title));
            }
            tableMaps.add(obj("tableList", tables, "years", g.title));
        }
        return ok(obj("cmsProductPrice", priceJson(p, true), "tableListMap", tableMaps));
    }

    private static Response intro(State state, Request r) {
        State.Course c = state.course(r.intParam("courseId", 0));
        if (c == null) {
            return result(404, "课程不存在", null);
        }
        State.Account a = UserRoutes.user(state, r);
        List<Object> catalog = new ArrayList<>();
        for (State.CourseGroup g : c.groups) {
            List<Object> courses = new ArrayList<>();
            for (State.CourseClass k : g.classes) {
                List<Object> chapters = new ArrayList<>();
                for (State.CourseChapter ch : k.chapters) {
                    List<Object> trial = new ArrayList<>();
                    for (State.Video v : ch.videos) {
                        if (v.audition) {
                            trial.add(obj("videoId", v.ccIdNew, "recordId", v.shipinId, "title", v.title, "duration", v.duration));
                        }
                    }
                    chapters.add(obj("chapterId", ch.chapterId, "title", ch.title, "studyRecordList", trial));
                }
                courses.add(obj("title", k.className, "chapters", chapters));
            }
            catalog.add(obj("title", g.title, "courses", courses));
        }
        Map<String, Object> studyTimes = new LinkedHashMap<>();
        if (a != null) {
            Map<String, JsonObject> records = state.videoRecords.getOrDefault(State.key(a.username, c.productType), Map.of());
            for (JsonObject rec : records.values()) {
                String chapterId = rec.has("chapterId") ? rec.get("chapterId").getAsString() : "";
                long pos = rec.has("position") ? rec.get("position").getAsLong() : 0;
                studyTimes.merge(chapterId, pos, (x, y) -> (Long) x + (Long) y);
            }
        }
        return ok(obj("courseInfo", obj("courseName", c.name, "description", c.memo, "price", c.price,
                        "isActivity", c.isActivity, "productId", c.id),
                "isPurchased", state.purchased(a, c.id),
                "detail", obj("url", state.abs(c.detailUrl)),
                "catalog", catalog, "studyTimes", studyTimes));
    }

    private static Response detail(State state, Request r) {
        State.Course c = state.course(r.intParam("priceId", 0));
        if (c == null) {
            return result(404, "课程不存在", null);
        }
        List<Object> groups = new ArrayList<>();
        Map<String, Object> durations = new LinkedHashMap<>();
        for (State.CourseGroup g : c.groups) {
            List<Object> classes = new ArrayList<>();
            for (State.CourseClass k : g.classes) {
                List<Object> chapters = new ArrayList<>();
                for (State.CourseChapter ch : k.chapters) {
                    chapters.add(obj("chapterId", ch.chapterId, "title", ch.title));
                    long total = 0;
                    for (State.Video v : ch.videos) {
                        total += v.duration;
                    }
                    durations.put(String.valueOf(ch.chapterId), total);
                }
                classes.add(obj("classId", k.classId, "className", k.className, "chapters", chapters));
            }
            groups.add(obj("years", g.title, "tableList", classes));
        }
        return ok(obj("cmsProductPrice", obj("name", c.name, "memo", c.memo), "tableListMap", groups,
                "videoDdurationMap", durations));
    }

    /** A class's chapter (or its first) with videos; status tells whether the user bought the course. */
    private static Response chapterVideos(State state, Request r) {
        int classId = r.intParam("classId", 0);
        int chapterId = r.intParam("chapterId", 0);
        State.Account a = UserRoutes.user(state, r);
        for (State.Course c : state.seed.courses) {
            for (State.CourseGroup g : c.groups) {
                for (State.CourseClass k : g.classes) {
                    for (State.CourseChapter ch : k.chapters) {
                        if ((classId == 0 || k.classId == classId) && (chapterId == 0 || ch.chapterId == chapterId)) {
                            boolean bought = state.purchased(a, c.id);
                            List<Object> videos = new ArrayList<>();
                            for (State.Video v : ch.videos) {
                                videos.add(obj("title", v.title, "shipinId", v.shipinId, "polyvId", "", "ccIdNew", v.ccIdNew,
                                        "durationv2", v.duration, "role", bought ? 1 : 0, "srt", null, "audition", v.audition));
                            }
                            List<Object> chapters = new ArrayList<>();
                            chapters.add(obj("chapterId", String.valueOf(ch.chapterId), "title", ch.title, "videos", videos));
                            return Response.json(obj("code", 200, "msg", "success", "class", obj("classId", String.valueOf(k.classId),
                                    "className", k.className, "chapters", chapters, "status", bought)));
                        }
                    }
                }
            }
        }
        return Response.json(obj("code", 404, "msg", "章节不存在", "class", null));
    }

    private static Response videoRecords(State state, Request r) {
        String user = UserRoutes.username(state, r);
        if (user == null) {
            return UserRoutes.notLoggedIn(state, r);
        }
        long since = r.longParam("time", 0);
        List<Object> out = new ArrayList<>();
        for (JsonObject rec : state.videoRecords.getOrDefault(State.key(user, r.param("productType")), Map.of()).values()) {
            long last = rec.get("lastTime").getAsLong();
            if (last >= since) {
                out.add(obj("chapterId", str(rec, "chapterId"), "shipinId", str(rec, "shipinId"), "videoId", str(rec, "videoId"),
                        "position", rec.has("position") ? rec.get("position").getAsLong() : 0,
                        "duration", rec.has("duration") ? rec.get("duration").getAsLong() : 0, "lastTime", last));
            }
        }
        return ok(out);
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    /** videos: JSON list; a record is keyed by shipinId (or recordId) and keeps the newest one. */
    private static Response putVideoRecords(State state, Request r) {
        String user = UserRoutes.username(state, r);
        if (user == null) {
            return UserRoutes.notLoggedIn(state, r);
        }
        Map<String, JsonObject> kept = state.videoRecords.computeIfAbsent(State.key(user, r.param("productType")), k -> new LinkedHashMap<>());
        long now = System.currentTimeMillis();
        for (JsonElement e : JsonParser.parseString(r.param("videos", "[]")).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (!o.has("shipinId") && o.has("recordId")) {
                o.add("shipinId", o.get("recordId"));
            }
            long time = o.has("lastTime") ? o.get("lastTime").getAsLong() : o.has("updateTime") ? o.get("updateTime").getAsLong() : now;
            o.addProperty("lastTime", time);
            JsonObject old = kept.get(str(o, "shipinId"));
            if (old == null || old.get("lastTime").getAsLong() <= time) {
                kept.put(str(o, "shipinId"), o);
            }
        }
        return ok(null);
    }
}
