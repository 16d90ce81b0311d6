package ixbebex.bokecc.vod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The play addresses of one video as the play-address API returns them: {"video":[{"playurl":..}]},
 * one entry per definition.
 */
public class PlayUrlResult {
    private final String json;
    private final String vendor;

    public PlayUrlResult(String json, String vendor) {
        this.json = json;
        this.vendor = vendor;
    }

    /**
     * The address of the given definition; a definition past the list takes the last one.
     */
    public String getUrl(int quality) throws BokeccVodException {
        try {
            JSONArray videos = new JSONObject(json).getJSONArray("video");
            if (videos.length() == 0) {
                throw new BokeccVodException(10, "没有播放地址");
            }
            return videos.getJSONObject(Math.min(Math.max(quality, 0), videos.length() - 1)).getString("playurl");
        } catch (JSONException e) {
            throw new BokeccVodException(10, "播放地址解析失败(" + vendor + ")", e);
        }
    }

    public String get() throws BokeccVodException {
        return getUrl(0);
    }
}
