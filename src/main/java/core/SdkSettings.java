package core;

import android.content.Context;

import config.Environment;

import java.lang.ref.WeakReference;

/**
 * What the app sets once: locale, environment and its Context, held weakly so it is not leaked.
 */
public final class SdkSettings {

    private final String locale;
    private final Environment environment;
    private final WeakReference<Context> contextReference;

    public SdkSettings(Context context, String locale, Environment environment) {
        this.contextReference = new WeakReference<>(context);
        this.locale = locale;
        this.environment = environment;
    }

    public String getLocale() {
        return locale;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public WeakReference<Context> getContextReference() {
        return contextReference;
    }
}
