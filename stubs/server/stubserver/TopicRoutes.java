// Stands in for the app backend's question-bank paths: chapter, exam, past-paper and drill-pack lists,
// questions and their details, answers, wrong questions, favourites, chapter records and practice submissions.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubserver.StubServer.Request;
import stubserver.StubServer.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.result;

final class TopicRoutes {

    static final String V = "tiku/v5.0.0/";

    private TopicRoutes() {
    }

    static void register(StubServer server, State state) {
        server.route(V + "getChapterList.do", r -> ok(obj("charpterList", chapterList(state.seed.chapters.get(r.param("productType"))))));
        server.route(V + "getExamList.do", r -> ok(obj("charpterList", paperList(state, r, state.seed.exams.get(r.param("productType"))))));
        server.route(V + "getHistoryExamList.do", r -> ok(obj("charpterList", paperList(state, r, state.seed.historyExams.get(r.param("productType"))))));
        server.route(V + "getAccurate.do", r -> accurate(state, r));
        server.route(V + "getQuesAbbList.do", r -> descsByChapter(state, r));
        server.route("tiku/v5.0.0/getQuesAbbListByIds.do", r -> descs(state, r, ids(r.param("questionIds", r.param("ids", "")))));
        server.route("tiku/v5.0.0/getQuesDetailList.do", r -> details(state, r));
        server.route("tiku/v5.0.0/getQuesExtension.do", r -> extensions(state, r));
        server.route("tiku/v5.0.0/uploadAnswer.do", r -> submitAnswer(state, r));
        server.route(V + "changeAnswerType.do", r -> clearChapterAnswers(state, r));
        server.route(V + "getQuestionIds.do", r -> questionIdList(state, r));
        server.route(V + "getFeedId.do", r -> {
            State.Question q = state.question(r.intParam("questionId", 0));
            return q == null ? result(404, "题目不存在", null) : Response.json(obj("code", 200, "feedId", q.feedId));
        });
        server.route(V + "getWrongList.do", r -> wrongList(state, r));
        server.route(V + "deleteWrong.do", r -> deleteWrongs(state, r));
        server.route("tiku/uploadWrongTopics.do", r -> uploadWrongs(state, r));
        server.route("tiku/v5.0.0/addLike.do", r -> favourite(state, r, true));
        server.route("tiku/v5.0.0/removeLike.do", r -> favourite(state, r, false));
        server.route(V + "submitRecord.do", r -> submission(state, r));
        server.route("tiku/uploadChapterRecorders.do", r -> uploadRecorders(state, r));
        server.route("tiku/getChapterRecorders.do", r -> {
            String user = UserRoutes.username(state, r);
            if (user == null) {
                return UserRoutes.notLoggedIn(state, r);
            }
            Map<String, JsonObject> kept = state.chapterRecords.getOrDefault(State.key(user, r.param("productType")), Map.of());
            return Response.json(obj("code", 200, "msg", "success", "list", new ArrayList<>(kept.values())));
        });
        server.route("webq/synans.do", r -> syncAnswers(state, r));
        server.routePattern("TestEveryDay/del/{productType}/{userName}.do", r -> deleteHistory(state, r));
        server.route("tiku/getJzyt.do", r -> yaTi(state, r));
    }

    static List<Integer> ids(String csv) {
        List<Integer> ids = new ArrayList<>();
        for (String s : csv.split(",")) {
            try {
                ids.add(Integer.parseInt(s.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        return ids;
    }

    private static List<Object> chapterList(List<State.Node> chapters) {
        List<Object> out = new ArrayList<>();
        for (State.Node c : chapters == null ? List.<State.Node>of() : chapters) {
            List<Object> units = new ArrayList<>();
            for (State.Node u : c.units) {
                units.add(obj("charpterId", u.id, "charpterName", u.name, "childrenCount", State.questionIds(u).size(), "freeCorrect", 0));
            }
            out.add(obj("charpterId", c.id, "charpterName", c.name, "charpterChildrenList", units, "freeCorrect", 0));
        }
        return out;
    }

    private static List<Object> paperList(State state, Request r, List<State.Node> groups) {
        String user = UserRoutes.username(state, r);
        List<Object> out = new ArrayList<>();
        for (State.Node g : groups == null ? List.<State.Node>of() : groups) {
            List<Object> papers = new ArrayList<>();
            for (State.Node p : g.units) {
                int best = 0;
                for (Map<String, String> s : state.topicSubmissions) {
                    if (String.valueOf(p.id).equals(s.get("charpterId")) && s.get("username") != null && s.get("username").equals(user)) {
                        best = Math.max(best, parse(s.get("correctCount")));
                    }
                }
                papers.add(obj("charpterId", p.id, "charpterName", p.name, "childrenCount", State.questionIds(p).size(),
                        "userMaxCorrect", best, "hardness", p.hardness));
            }
            out.add(obj("charpterId", g.id, "charpterName", g.name, "charpterChildrenList", papers));
        }
        return out;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    private static Map<String, Object> productPrice(State state, State.Price p, boolean bought) {
        if (p == null) {
            return null;
        }
        return obj("id", p.id, "name", p.name, "adpic", state.abs(p.adpic), "price", p.price,
                // The seed's discount is in tenths (8 = 八折); this client takes a percentage.
                "discount", parse(p.discount) * 10, "goumai", !bought);
    }

    /** The drill pack: papers only for a VIP of the product; others get the price to buy it. */
    private static Response accurate(State state, Request r) {
        String productType = r.param("productType");
        State.Account a = UserRoutes.user(state, r);
        boolean vip = state.isVip(a, productType);
        Integer priceId = state.seed.accuratePrice.get(productType);
        State.Price price = priceId == null ? null : state.price(priceId);
        return ok(obj("charpterList", vip ? paperList(state, r, state.seed.accurate.get(productType)) : List.of(),
                "isvip8", vip, "price", productPrice(state, price, vip)));
    }

    private static boolean inAccurate(State state, String productType, int nodeId) {
        List<State.Node> tree = state.seed.accurate.get(productType);
        if (tree == null) {
            return false;
        }
        for (State.Node g : tree) {
            if (g.id == nodeId) {
                return true;
            }
            for (State.Node p : g.units) {
                if (p.id == nodeId) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Response descsByChapter(State state, Request r) {
        String productType = r.param("productType");
        int chapterId = r.intParam("chapterId", r.intParam("charpterId", 0));
        State.Node node = state.node(productType, chapterId);
        if (node == null) {
            return result(404, "章节不存在", null);
        }
        if (inAccurate(state, productType, chapterId) && !state.isVip(UserRoutes.user(state, r), productType)) {
            return result(4030, "请先开通考前刷题", null);
        }
        return descs(state, r, State.questionIds(node));
    }

    private static Response descs(State state, Request r, List<Integer> ids) {
        String user = UserRoutes.username(state, r);
        String productType = r.param("productType");
        String kstype = r.param("answerType", r.param("kstype", ""));
        List<Object> list = new ArrayList<>();
        int index = 0;
        for (int id : ids) {
            State.Question q = state.question(id);
            if (q == null) {
                continue;
            }
            State.Answer saved = state.answers.get(answerKey(user, productType, kstype, id));
            list.add(obj("questionAnswer", q.questionAnswer, "questionBId", "", "questionId", String.valueOf(id),
                    "questionType", q.questionType, "charpterId", String.valueOf(q.chapterId), "testId", 0,
                    "ansow", saved == null ? "" : saved.ansow, "index", index++, "isHasModify", false, "isShowAnswer", false));
        }
        return ok(obj("quesAbbList", list));
    }

    private static Response details(State state, Request r) {
        String user = UserRoutes.username(state, r);
        String productType = r.param("productType");
        Set<Integer> fav = state.favourites.getOrDefault(State.key(user, productType), Set.of());
        Map<Integer, State.Wrong> wrong = state.wrongs.getOrDefault(State.key(user, productType), Map.of());
        List<Object> list = new ArrayList<>();
        for (int id : ids(r.param("ids", r.param("questionIds", "")))) {
            State.Question q = state.question(id);
            if (q == null) {
                continue;
            }
            List<String> options = new ArrayList<>();
            for (String o : new String[]{q.answerA, q.answerB, q.answerC, q.answerD, q.answerE}) {
                if (o != null && !o.isEmpty()) {
                    options.add(o);
                }
            }
            List<String> right = new ArrayList<>();
            for (char c : q.questionAnswer.toCharArray()) {
                right.add(String.valueOf(c));
            }
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("analysis", q.analysis);
            t.put("answerA", nz(q.answerA));
            t.put("answerB", nz(q.answerB));
            t.put("answerC", nz(q.answerC));
            t.put("answerD", nz(q.answerD));
            t.put("answerE", nz(q.answerE));
            t.put("charpterId", String.valueOf(q.chapterId));
            t.put("comments", 0);
            t.put("gifUrl", "");
            t.put("audioId", "");
            t.put("commonTestSubject", "");
            t.put("feedId", nz(q.feedId));
            t.put("hasExplain", 1);
            // The app reads "0" as favourite.
            t.put("isfavorite", fav.contains(id) ? "0" : "1");
            t.put("noteContent", "");
            t.put("preTestSubject", "");
            t.put("productType", nz(productType));
            t.put("questionAnswer", q.questionAnswer);
            t.put("questionBId", "");
            t.put("questionId", String.valueOf(id));
            t.put("questionType", q.questionType);
            t.put("status", 1);
            t.put("tempA", "");
            t.put("tempAnswer", "");
            t.put("testId", 0);
            t.put("testSubject", q.testSubject);
            t.put("wrongCount", wrong.containsKey(id) ? wrong.get(id).count : 0);
            t.put("optionsList", options);
            t.put("rightAnswerList", right);
            list.add(t);
        }
        return ok(obj("quesDetailList", list));
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /** Counts over all users: favourites, wrong answers, answers given. */
    private static Response extensions(State state, Request r) {
        List<Object> list = new ArrayList<>();
        for (int id : ids(r.param("questionIds", r.param("ids", "")))) {
            State.Question q = state.question(id);
            if (q == null) {
                continue;
            }
            int favs = 0;
            for (Set<Integer> s : state.favourites.values()) {
                favs += s.contains(id) ? 1 : 0;
            }
            int wrongs = 0;
            for (Map<Integer, State.Wrong> m : state.wrongs.values()) {
                wrongs += m.containsKey(id) ? m.get(id).count : 0;
            }
            int dos = 0;
            int right = 0;
            for (State.Answer a : state.answers.values()) {
                if (a.questionId == id) {
                    dos++;
                    right += q.questionAnswer.equals(a.ansow) ? 1 : 0;
                }
            }
            float difficulty = dos == 0 ? 3f : Math.round(50f * (dos - right) / dos) / 10f;
            list.add(obj("feedId", nz(q.feedId), "questionId", String.valueOf(id), "difficulty", difficulty,
                    "favorites", favs, "notes", 0, "wrongs", wrongs, "dos", dos));
        }
        return Response.json(obj("code", 200, "list", list));
    }

    static String answerKey(String user, String productType, String kstype, int questionId) {
        return user + "|" + productType + "|" + kstype + "|" + questionId;
    }

    private static void keepAnswer(State state, String user, String productType, String kstype, int chapterId, int questionId, String ansow) {
        State.Answer a = new State.Answer();
        a.username = user;
        a.productType = productType;
        a.kstype = kstype;
        a.chapterId = chapterId;
        a.questionId = questionId;
        a.ansow = ansow == null ? "" : ansow;
        a.time = System.currentTimeMillis();
        state.answers.put(answerKey(user, productType, kstype, questionId), a);
    }

    private static Response submitAnswer(State state, Request r) {
        String user = UserRoutes.username(state, r);
        if (user == null) {
            return UserRoutes.notLoggedIn(state, r);
        }
        int qid = r.intParam("questionId", 0);
        if (state.question(qid) == null) {
            return result(404, "题目不存在", null);
        }
        keepAnswer(state, user, r.param("productType"), r.param("answerType", r.param("kstype", "")), r.intParam("charpterId", 0), qid, r.param("userAnswer", r.param("ansow", "")));
        return ok(null);
    }

    /** Starting a chapter again: the user's answers in it for that answer mode are cleared. */
    private static Response clearChapterAnswers(State state, Request r) {
        String user = UserRoutes.username(state, r);
        if (user == null) {
            return UserRoutes.notLoggedIn(state, r);
        }
        String productType = r.param("productType");
        State.Node node = state.node(productType, r.intParam("charpterId", 0));
        if (node == null) {
            return result(404, "章节不存在", null);
        }
        for (int id : State.questionIds(node)) {
            state.answers.remove(answerKey(user, productType, r.param("kstype", ""), id));
        }
        return result(200, "success", null);
    }

    private static Response questionIdList(State state, Request r) {
        State.Node node = state.node(r.param("productType"), r.intParam("charpterId", 0));
        List<Object> list = new ArrayList<>();
        if (node != null) {
            for (int id : State.questionIds(node)) {
                list.add(obj("questionId", String.valueOf(id), "audioId", ""));
            }
        }
        return Response.json(list);
    }

    /** [{id, state}]: state 0 adds (or counts again) a wrong question, any other state removes it. */
    private static Response uploadWrongs(State state, Request r) {
        String user = UserRoutes.username(state, r);
        if (user == null) {
            return Response.json(obj("code", 401, "msg", "请先登录"));
        }
        String productType = r.param("productType");
        Map<Integer, State.Wrong> wrongs = state.wrongs.computeIfAbsent(State.key(user, productType), k -> new LinkedHashMap<>());
        JsonArray list = JsonParser.parseString(r.param("json", r.param("questions", "[]"))).getAsJsonArray();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            int id = o.get("id").getAsInt();
            int st = o.has("state") ? o.get("state").getAsInt() : 0;
            if (st == 0) {
                State.Wrong w = wrongs.computeIfAbsent(id, k -> new State.Wrong());
                w.questionId = id;
                w.count++;
                w.updateTime = System.currentTimeMillis();
                for (State.Answer a : state.answers.values()) {
                    if (a.questionId == id && user.equals(a.username)) {
                        w.ansow = a.ansow;
                    }
                }
            } else {
                wrongs.remove(id);
            }
        }
        return Response.json(obj("code", 200, "msg", "success"));
    }

    private static final String[] CATEGORY_NAMES = {"章节练习", "模拟考试", "历年真题", "考前刷题"};

    /** Wrong questions grouped category (bank part) -> chapter or paper group -> unit or paper -> question. */
    private static Response wrongList(State state, Request r) {
        String user = UserRoutes.username(state, r);
        if (user == null) {
            return UserRoutes.notLoggedIn(state, r);
        }
        String productType = r.param("productType");
        Map<Integer, State.Wrong> wrongs = state.wrongs.getOrDefault(State.key(user, productType), Map.of());
        List<Map<String, List<State.Node>>> trees = Arrays.asList(state.seed.chapters, state.seed.exams, state.seed.historyExams, state.seed.accurate);
        Map<String, Integer> allCount = new LinkedHashMap<>();
        List<Object> categories = new ArrayList<>();
        for (int c = 0; c < trees.size(); c++) {
            int categoryId = c + 1;
            List<Object> units = new ArrayList<>();
            int categoryCount = 0;
            for (State.Node top : trees.get(c).getOrDefault(productType, List.of())) {
                List<Object> chapters = new ArrayList<>();
                int unitCount = 0;
                for (State.Node leaf : top.units) {
                    List<Object> questions = new ArrayList<>();
                    for (int id : State.questionIds(leaf)) {
                        State.Wrong w = wrongs.get(id);
                        if (w == null) {
                            continue;
                        }
                        State.Question q = state.question(id);
                        questions.add(obj("ansow", w.ansow, "charpterId", String.valueOf(leaf.id), "count", w.count,
                                "productType", productType, "questionAnswer", q.questionAnswer, "questionID", String.valueOf(id),
                                "state", w.state, "testSubject", q.testSubject, "updateTime", String.valueOf(w.updateTime), "username", user));
                    }
                    if (!questions.isEmpty()) {
                        unitCount += questions.size();
                        chapters.add(obj("charpterId", leaf.id, "charpterName", leaf.name, "oneCharpterName", CATEGORY_NAMES[c],
                                "parentId", top.id, "threeCharpterName", leaf.name, "twoCharpterName", top.name,
                                "questionList", questions, "count", questions.size()));
                    }
                }
                if (!chapters.isEmpty()) {
                    categoryCount += unitCount;
                    // allCount holds the chapters' (or paper groups') counts too: the app reads it by both ids.
                    allCount.put(String.valueOf(top.id), unitCount);
                    units.add(obj("charpterId", top.id, "charpterName", top.name, "charpterThreeDtoChildrenList", chapters,
                            "oneCharpterName", CATEGORY_NAMES[c], "parentId", categoryId, "threeCharpterName", "",
                            "twoCharpterName", top.name, "count", unitCount));
                }
            }
            if (!units.isEmpty()) {
                allCount.put(String.valueOf(categoryId), categoryCount);
                categories.add(obj("charpterId", categoryId, "charpterName", CATEGORY_NAMES[c], "charpterTwoDtoChildrenList", units,
                        "oneCharpterName", CATEGORY_NAMES[c], "parentId", 0, "threeCharpterName", "", "twoCharpterName", "",
                        "count", categoryCount));
            }
        }
        return ok(obj("allCount", allCount, "wrongListOne", categories));
    }

    private static Response deleteWrongs(State state, Request r) {
        String user = UserRoutes.username(state, r);
        if (user == null) {
            return UserRoutes.notLoggedIn(state, r);
        }
        Map<Integer, State.Wrong> wrongs = state.wrongs.get(State.key(user, r.param("productType")));
        String ids = r.param("ids", r.param("questionIds", ""));
        if (wrongs != null) {
            if (ids.isEmpty()) {
                wrongs.clear();
            } else {
                wrongs.keySet().removeAll(ids(ids));
            }
        }
        return result(200, "删除成功", null);
    }

    /** Answers the plain text 200 on success, as the callers compare the whole answer to "200". */
    private static Response favourite(State state, Request r, boolean add) {
        String user = UserRoutes.username(state, r);
        int qid = r.intParam("questionId", 0);
        if (user == null || state.question(qid) == null) {
            return Response.text(user == null ? "401" : "404");
        }
        Set<Integer> fav = state.favourites.computeIfAbsent(State.key(user, r.param("productType")), k -> new LinkedHashSet<>());
        if (add) {
            fav.add(qid);
        } else {
            fav.remove(qid);
        }
        return Response.text("200");
    }

    private static Response submission(State state, Request r) {
        String user = UserRoutes.username(state, r);
        if (user == null) {
            return UserRoutes.notLoggedIn(state, r);
        }
        Map<String, String> s = new LinkedHashMap<>(r.params);
        s.put("username", user);
        s.put("path", r.path);
        state.topicSubmissions.add(s);
        return ok(null);
    }

    private static String first(JsonObject o, String... names) {
        for (String n : names) {
            if (o.has(n) && !o.get(n).isJsonNull()) {
                return o.get(n).getAsString();
            }
        }
        return "";
    }

    private static Response uploadRecorders(State state, Request r) {
        JsonElement body = null;
        try {
            body = r.jsonBody();
        } catch (Exception ignored) {
        }
        if (body == null || !body.isJsonArray()) {
            for (String v : r.params.values()) {
                if (v.trim().startsWith("[")) {
                    body = JsonParser.parseString(v);
                }
            }
        }
        if (body == null || !body.isJsonArray()) {
            return Response.json(obj("code", 598, "msg", "参数为空"));
        }
        String tokenUser = UserRoutes.username(state, r);
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            String user = tokenUser != null ? tokenUser : first(o, "username", "userName");
            String product = first(o, "productType", "product_type");
            if (product.isEmpty()) {
                product = r.param("productType", "");
            }
            String key = first(o, "testId", "id", "chapterId", "charpterId") + "|" + first(o, "topicMode", "topic_mode", "mode", "type");
            state.chapterRecords.computeIfAbsent(State.key(user, product), k -> new LinkedHashMap<>()).put(key, o);
        }
        return Response.json(obj("code", 200, "msg", "success"));
    }

    /** The legacy answer sync: form username, productType, endTime, answers (JSON list). */
    private static Response syncAnswers(State state, Request r) {
        String user = r.param("username");
        if (user == null || !state.accounts.containsKey(user)) {
            return Response.json(obj("ret", "false", "msg", "用户不存在"));
        }
        for (JsonElement e : JsonParser.parseString(r.param("answers", "[]")).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            int qid = parse(first(o, "questionId"));
            keepAnswer(state, user, r.param("productType"), first(o, "kstype"), parse(first(o, "charpterId")), qid, first(o, "ansow"));
        }
        return Response.json(obj("ret", "true", "msg", "success"));
    }

    private static Response deleteHistory(State state, Request r) {
        String user = r.param("userName");
        String productType = r.param("productType");
        String isAll = r.param("isAll", "");
        Set<Integer> ids = new LinkedHashSet<>(ids(r.param("ids", "")));
        boolean all = "1".equals(isAll) || "true".equalsIgnoreCase(isAll);
        state.answers.values().removeIf(a -> a.username.equals(user) && productType.equals(a.productType)
                && (all || ids.contains(a.questionId)));
        return Response.json(obj("code", 1, "msg", "删除成功"));
    }

    private static Response yaTi(State state, Request r) {
        String productType = r.param("productType");
        State.Account a = state.account(r.param("username", ""));
        boolean vip = state.isVip(a, productType);
        List<Object> units = new ArrayList<>();
        for (State.Node g : state.seed.accurate.getOrDefault(productType, List.of())) {
            List<Object> list = new ArrayList<>();
            for (State.Node p : g.units) {
                list.add(obj("charpterId", p.id, "charpterName", p.name, "parentId", String.valueOf(g.id), "total", State.questionIds(p).size()));
            }
            units.add(obj("ParentId", "0", "charpterId", String.valueOf(g.id), "charpterName", g.name, "list", vip ? list : List.of()));
        }
        Integer priceId = state.seed.accuratePrice.get(productType);
        State.Price price = priceId == null ? null : state.price(priceId);
        return Response.json(obj("charpters", units, "isvip8", vip, "price", price == null ? null : CourseRoutes.priceJson(price, vip)));
    }
}
