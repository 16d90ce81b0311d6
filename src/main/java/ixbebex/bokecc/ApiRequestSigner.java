package ixbebex.bokecc;

import android.net.Uri;

import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the request URL of the CC play-address API: the parameters in key order plus the time.
 * The account keys of the service are not in the project, so no hash is added.
 */
public class ApiRequestSigner {
    private final boolean legacy;

    public ApiRequestSigner(boolean legacy) {
        this.legacy = legacy;
    }

    public String buildSignedUrl(String url, Map<String, String> params, long time) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        builder.appendQueryParameter("legacy", legacy ? "1" : "0");
        builder.appendQueryParameter("time", String.valueOf(time / 1000));
        return builder.build().toString();
    }
}
