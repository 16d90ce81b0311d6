package ixbebex.bokecc.vod;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import time.Clock;
import ixbebex.bokecc.ApiRequestSigner;
import ixbebex.bokecc.HttpUtils;

public class BokeccVodPlayUrlLoader implements PlayUrlLoader {
    public static final String API_URL = "https://union.bokecc.com/api/mobile";
    /**
     * Six days, which is 518400 seconds, sent as authtimeout.
     */
    public static final long AUTH_TIMEOUT_SECONDS = TimeUnit.DAYS.toSeconds(6);
    private static final String TAG = "BokeccVodPlayUrlLoader";
    private final OkHttpClient httpClient;

    public BokeccVodPlayUrlLoader(OkHttpClient client) {
        this.httpClient = client;
    }

    private String requestPlayUrl(String videoId, boolean legacy) throws BokeccVodException, JSONException, IOException {
        Map<String, String> params = new HashMap<>();
        params.put("videoid", videoId);
        params.put("hlsflag", String.valueOf(1));
        params.put("httpsflag", String.valueOf(1));
        params.put("authtimeout", String.valueOf(AUTH_TIMEOUT_SECONDS));
        String req = new ApiRequestSigner(legacy).buildSignedUrl(API_URL, params, Clock.now());
        timber.log.Timber.tag(TAG).d(req);
        String result = HttpUtils.get(this.httpClient, req);
        // A response with no "error" field yields null and is returned as it is.
        String error = new JSONObject(result).optString("error", null);
        // Both error groups use code 10, and the message carries the signed request URL.
        if ("INVALID_REQUEST".equals(error)) {
            throw new BokeccVodException(10, "视频状态异常\n" + req, null);
        } else if ("SERVICE_EXPIRED".equals(error) || "PERMISSION_DENY".equals(error) || "PROCESS_FAIL".equals(error)) {
            throw new BokeccVodException(10, "视频服务器异常\n" + req, null);
        } else {
            return result;
        }
    }

    @Override
    public PlayUrlResult getPlayUrl(@NonNull String videoId, boolean legacy) throws BokeccVodException {
        try {
            // Every failure, including those raised above, is rewrapped with code 10 and a generic
            // message. The original stays as the cause.
            return new PlayUrlResult(requestPlayUrl(videoId, legacy), "bokecc");
        } catch (Exception e) {
            throw new BokeccVodException(10, "获取播放地址失败", e);
        }
    }
}
