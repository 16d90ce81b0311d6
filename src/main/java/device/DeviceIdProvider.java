package device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import appcontext.AppContextHolder;

/**
 * The id of this install, sent as phoneId when the server checks the login's device. Made once and
 * kept in the app's preferences.
 */
public final class DeviceIdProvider {

    private static final String PREFS = "device_id";
    private static final String KEY = "device_id";

    private DeviceIdProvider() {}

    public static synchronized String getDeviceId() {
        SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, id).apply();
        }
        return id;
    }
}
