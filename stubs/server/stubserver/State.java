// Stands in for the app backend's data: the catalogue read from seed.json plus everything the stub
// server is sent (accounts, codes, tokens, answers, wrong questions, favourites, records, orders, feedback).
package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The server's in-memory model. Read it under synchronized(state) while the server runs. */
public final class State {

    // ---- seed (catalogue) ----
    public static final class Account {
        public String username;
        public String phone;
        public String password;
        public long id;
        public String name;
        public String crmName;
        public String img;
        public int gender;
        public List<String> vipProducts = new ArrayList<>();
        public List<Integer> purchased = new ArrayList<>();
        public List<Integer> expired = new ArrayList<>();
        public boolean audition;
        public long createTime;
        public List<String> devices = new ArrayList<>();
    }

    public static final class Product {
        public String productType;
        public String name;
        public int port;
    }

    public static final class Price {
        public int id;
        public String productType;
        public String type;
        public String name;
        public double price;
        public String discount;
        public String adpic;
        public String memo;
        public String freeVip;
    }

    public static final class Banner {
        public String productType;
        public String adpic;
        public String link;
        public String title;
    }

    public static final class Replay {
        public String recordId;
        public String roomId;
        public long recordVideoDuration;
    }

    public static final class Live {
        public int id;
        public String productType;
        public int dayOffset;
        public String start;
        public String end;
        public Integer startMinutesFromNow;
        public Integer durationMinutes;
        public String title;
        public String teacherName;
        public String teacherImg;
        public String className;
        public String classId;
        public String address;
        public String recordId;
        public int priceId;
        public List<Replay> replays = new ArrayList<>();
        public transient long startMs;
        public transient long endMs;
        public transient Set<String> booked = new LinkedHashSet<>();
        public transient Set<String> signed = new LinkedHashSet<>();
    }

    public static final class Question {
        public int questionId;
        public String questionType;
        public String testSubject;
        public String answerA;
        public String answerB;
        public String answerC;
        public String answerD;
        public String answerE;
        public String questionAnswer;
        public String analysis;
        public String feedId;
        public transient int chapterId;
    }

    /** A chapter, unit or paper of the question bank; units nest, leaves hold question ids. */
    public static final class Node {
        public int id;
        public String name;
        public List<Node> units = new ArrayList<>();
        public List<Integer> questions = new ArrayList<>();
        public float hardness;
    }

    public static final class Video {
        public String shipinId;
        public String title;
        public String ccIdNew;
        public long duration;
        public boolean audition;
    }

    public static final class CourseChapter {
        public int chapterId;
        public String title;
        public List<Video> videos = new ArrayList<>();
    }

    public static final class CourseClass {
        public int classId;
        public String className;
        public List<CourseChapter> chapters = new ArrayList<>();
    }

    public static final class CourseGroup {
        public String title;
        public List<CourseClass> classes = new ArrayList<>();
    }

    /** A recorded course; its id is also its price id. */
    public static final class Course {
        public int id;
        public String productType;
        public String name;
        public String memo;
        public double price;
        public boolean isActivity;
        public String detailUrl;
        public List<CourseGroup> groups = new ArrayList<>();
    }

    public static final class Version {
        public String apkName;
        public String apkVersion;
        public long apkVersionCode;
        public String apkVersionDesc;
        public int apkVersionType;
    }

    static final class Seed {
        List<Account> accounts = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        List<Price> prices = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        List<Live> lives = new ArrayList<>();
        List<Question> questions = new ArrayList<>();
        Map<String, List<Node>> chapters = new HashMap<>();
        Map<String, List<Node>> exams = new HashMap<>();
        Map<String, List<Node>> historyExams = new HashMap<>();
        Map<String, List<Node>> accurate = new HashMap<>();
        Map<String, Integer> accuratePrice = new HashMap<>();
        List<Course> courses = new ArrayList<>();
        List<Version> versions = new ArrayList<>();
        Map<String, String> pages = new HashMap<>();
        List<String> bannedWords = new ArrayList<>();
        int signAfterMinutes = 10;
    }

    // ---- runtime ----
    /** Sent answers: user|product|kstype|questionId -> answer. */
    public static final class Answer {
        public String username;
        public String productType;
        public String kstype;
        public int chapterId;
        public int questionId;
        public String ansow;
        public long time;
    }

    public static final class Wrong {
        public int questionId;
        public int count;
        public int state;
        public String ansow = "";
        public long updateTime;
    }

    public static final class Order {
        public String orderNo;
        public String username;
        public String productId;
        public String orderType;
        public String totalPrice;
        public String payPrice;
        /** 0 unpaid. Nothing in the stub makes an order paid. */
        public int status;
        public long createTime;
        public Map<String, String> form = new LinkedHashMap<>();
    }

    String baseUrl;
    final Seed seed;
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    /** token -> username, for the one live token of each account. */
    public final Map<String, String> tokens = new HashMap<>();
    /** tokens replaced by a later login or removed by cancellation. */
    public final Set<String> staleTokens = new LinkedHashSet<>();
    /** phone|operateType -> SMS code waiting to be used. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** phone|operateType -> number of codes sent. */
    public final Map<String, Integer> smsSent = new HashMap<>();
    /** phone -> picture code shown. */
    public final Map<String, String> captchas = new HashMap<>();
    /** phone|operateType whose picture code was passed; the next send uses it up. */
    public final Set<String> captchaPassed = new LinkedHashSet<>();
    public final Map<String, Answer> answers = new LinkedHashMap<>();
    /** user|product -> questionId -> wrong entry. */
    public final Map<String, Map<Integer, Wrong>> wrongs = new HashMap<>();
    /** user|product -> favourite question ids. */
    public final Map<String, Set<Integer>> favourites = new HashMap<>();
    /** user|product -> key -> chapter record as sent. */
    public final Map<String, Map<String, JsonObject>> chapterRecords = new HashMap<>();
    /** user|product -> shipinId -> video record as sent (plus lastTime). */
    public final Map<String, Map<String, JsonObject>> videoRecords = new HashMap<>();
    /** practice/exam submissions and video study uploads, as sent. */
    public final List<Map<String, String>> topicSubmissions = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Map<String, String>> feedback = new ArrayList<>();
    public final List<Map<String, String>> complaints = new ArrayList<>();
    public final List<Map<String, String>> deviceInfo = new ArrayList<>();
    /** watch statistics, playback logs, sign-ins, ratings, exits: path plus fields. */
    public final List<Map<String, String>> logs = new ArrayList<>();
    public final List<String> requests = new ArrayList<>();
    public final List<String> unknownPaths = new ArrayList<>();

    private State(Seed seed) {
        this.seed = seed;
        for (Account a : seed.accounts) {
            a.devices = a.devices == null ? new ArrayList<>() : a.devices;
            accounts.put(a.username, a);
        }
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long now = System.currentTimeMillis();
        for (Live live : seed.lives) {
            if (live.startMinutesFromNow != null) {
                live.startMs = (now / 60000 + live.startMinutesFromNow) * 60000;
                live.endMs = live.startMs + 60000L * (live.durationMinutes == null ? 60 : live.durationMinutes);
            } else {
                long day = today + live.dayOffset * 86400000L;
                live.startMs = day + LocalTime.parse(live.start).toSecondOfDay() * 1000L;
                live.endMs = day + LocalTime.parse(live.end).toSecondOfDay() * 1000L;
            }
            live.booked = new LinkedHashSet<>();
            live.signed = new LinkedHashSet<>();
        }
        for (List<Node> list : List.of(seed.chapters, seed.exams, seed.historyExams, seed.accurate)
                .stream().flatMap(m -> m.values().stream()).toList()) {
            for (Node n : list) {
                markChapter(n);
            }
        }
    }

    private void markChapter(Node node) {
        for (int q : node.questions) {
            Question question = question(q);
            if (question != null && question.chapterId == 0) {
                question.chapterId = node.id;
            }
        }
        for (Node u : node.units) {
            markChapter(u);
        }
    }

    static State load(String file) throws IOException {
        Path path = Paths.get(file);
        InputStream in = Files.exists(path) ? Files.newInputStream(path) : State.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IOException("seed file not found: " + path.toAbsolutePath());
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new State(StubServer.GSON.fromJson(reader, Seed.class));
        }
    }

    // ---- lookups used by the routes and by tests ----

    /** A seed path made absolute on this server; absolute URLs stay as they are. */
    String abs(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return baseUrl + StubServer.normalize(path);
    }

    /** The last SMS code sent to this phone for this operateType (APP_LOGIN, CANCELLATION_USER), or null. */
    public synchronized String smsCode(String phone, String operateType) {
        return smsCodes.get(phone + "|" + operateType);
    }

    /** The picture code last shown for this phone, or null. */
    public synchronized String captcha(String phone) {
        return captchas.get(phone);
    }

    public synchronized Account account(String username) {
        return accounts.get(username);
    }

    Account accountByPhone(String phone) {
        for (Account a : accounts.values()) {
            if (phone.equals(a.phone) || phone.equals(a.username)) {
                return a;
            }
        }
        return null;
    }

    Question question(int id) {
        for (Question q : seed.questions) {
            if (q.questionId == id) {
                return q;
            }
        }
        return null;
    }

    public Live live(int id) {
        for (Live l : seed.lives) {
            if (l.id == id) {
                return l;
            }
        }
        return null;
    }

    Course course(int id) {
        for (Course c : seed.courses) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    Price price(int id) {
        for (Price p : seed.prices) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    boolean isVip(Account a, String productType) {
        return a != null && productType != null && a.vipProducts.contains(productType);
    }

    boolean purchased(Account a, int priceId) {
        return a != null && a.purchased.contains(priceId);
    }

    /** Finds a bank node (chapter, unit or paper) of a product by id in any of the four trees. */
    Node node(String productType, int id) {
        for (Map<String, List<Node>> tree : List.of(seed.chapters, seed.exams, seed.historyExams, seed.accurate)) {
            for (Map.Entry<String, List<Node>> e : tree.entrySet()) {
                if (productType != null && !productType.isEmpty() && !e.getKey().equals(productType)) {
                    continue;
                }
                Node found = find(e.getValue(), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Node find(List<Node> nodes, int id) {
        for (Node n : nodes) {
            if (n.id == id) {
                return n;
            }
            Node inner = find(n.units, id);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** All question ids under a node, in order. */
    static List<Integer> questionIds(Node node) {
        List<Integer> ids = new ArrayList<>(node.questions);
        for (Node u : node.units) {
            ids.addAll(questionIds(u));
        }
        return ids;
    }

    static String key(String username, String productType) {
        return username + "|" + productType;
    }

    /** Removes an account and everything kept for it. */
    void removeAccount(String username) {
        accounts.remove(username);
        tokens.values().removeIf(username::equals);
        answers.values().removeIf(a -> username.equals(a.username));
        wrongs.keySet().removeIf(k -> k.startsWith(username + "|"));
        favourites.keySet().removeIf(k -> k.startsWith(username + "|"));
        chapterRecords.keySet().removeIf(k -> k.startsWith(username + "|"));
        videoRecords.keySet().removeIf(k -> k.startsWith(username + "|"));
        for (Live l : seed.lives) {
            l.booked.remove(username);
        }
    }
}
