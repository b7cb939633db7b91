package config;

/**
 * The gateway environment the SDK talks to; Production is every market without its own host.
 */
public enum Environment {
    Sandbox,
    Production,
    ProductionIndonesia
}
