// Stands in for the app backend's remaining paths: app versions and the APK, the online timestamp,
// feedback, log upload and complaints, and the pictures and pages that the app loads by URL.
package stubserver;

import stubserver.StubServer.Request;
import stubserver.StubServer.Response;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.obj;

final class MiscRoutes {

    private MiscRoutes() {
    }

    static void register(StubServer server, State state) {
        server.route("mobileUser/v2/versionList.do", r -> {
            List<Object> out = new ArrayList<>();
            for (State.Version v : state.seed.versions) {
                String url = state.abs(v.apkName);
                out.add(obj("apkName", url, "apkVersion", v.apkVersion, "apkVersionCode", v.apkVersionCode,
                        "apkVersionDesc", v.apkVersionDesc, "apkVersionType", v.apkVersionType));
            }
            out.sort((x, y) -> Long.compare((Long) ((Map<?, ?>) y).get("apkVersionCode"), (Long) ((Map<?, ?>) x).get("apkVersionCode")));
            return Response.json(out);
        });
        server.route("rest/api3.do", r -> Response.json(obj("api", r.param("api", ""), "v", "*",
                "ret", List.of("SUCCESS::接口调用成功"), "data", obj("t", System.currentTimeMillis()))));
        server.route("api/feedback.do", r -> feedback(state, r));
        server.route("api/complaint.do", r -> {
            if (r.param("content", "").trim().isEmpty()) {
                return Response.json(obj("ret", 0, "msg", "内容不能为空"));
            }
            Map<String, String> c = new LinkedHashMap<>(r.params);
            state.complaints.add(c);
            return Response.json(obj("ret", 1, "msg", "提交成功"));
        });
    }

    /** Answers the {msg, code, data} envelope, code 1 (Code.CONST.SUCCESS, what both senders check) when kept. */
    private static Response feedback(State state, Request r) {
        if (r.param("advice", "").trim().isEmpty()) {
            return StubServer.result(0, "内容不能为空", false);
        }
        Map<String, String> f = new LinkedHashMap<>(r.params);
        f.put("path", r.path);
        state.feedback.add(f);
        return StubServer.result(1, "提交成功", true);
    }

    /** Pictures, pages and the APK, by file name; anything else is unknown (null: 404). */
    static StubServer.Handler fallback(State state) {
        return r -> {
            String p = r.path.toLowerCase();
            if (p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".gif") || p.endsWith(".webp")) {
                return Response.bytes("image/png", UserRoutes.solidPng(0x5B8DEF ^ (p.hashCode() & 0x3F3F3F)));
            }
            if (p.endsWith(".apk")) {
                byte[] apk = apk(r.path);
                return apk == null ? null : Response.bytes("application/vnd.android.package-archive", apk);
            }
            if (p.endsWith(".html")) {
                String name = r.path.substring(r.path.lastIndexOf('/') + 1);
                String text = state.seed.pages.get(name);
                if (text != null) {
                    return Response.status(200, "text/html; charset=utf-8",
                            "<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body>" + text + "</body></html>");
                }
            }
            return null;
        };
    }

    /**
     * The package file of that name beside seed.json, or null. hukao-5.9.0.apk is a package of this app
     * (com.norrato.hukao, versionCode 590) made with `aapt package -M AndroidManifest.xml -I
     * framework-res.apk` and signed by `jarsigner` with a stub release key (CN=hukao stub release).
     */
    private static byte[] apk(String path) throws IOException {
        Path file = Paths.get(StubServer.DEFAULT_SEED).resolveSibling(path.substring(path.lastIndexOf('/') + 1));
        return Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
    }
}
