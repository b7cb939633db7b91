package util;

import android.content.Context;
import android.provider.Settings;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The device's Settings.Secure.ANDROID_ID; null or empty where the device has none.
     */
    public static String getIdentifier(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
