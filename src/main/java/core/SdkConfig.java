package core;

/**
 * The SDK's configuration, shared by every request. configure must be called before any request
 * is built or unparceled.
 */
public final class SdkConfig {

    private static final SdkConfig INSTANCE = new SdkConfig();

    private String clientId;
    private SdkSettings settings;

    private SdkConfig() {
    }

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public void configure(String clientId, SdkSettings settings) {
        this.clientId = clientId;
        this.settings = settings;
    }

    public String getClientId() {
        return clientId;
    }

    public SdkSettings getSettings() {
        return settings;
    }
}
