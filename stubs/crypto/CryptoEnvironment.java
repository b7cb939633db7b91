/*
 * Stand-in for the payment gateway's card-data encryption library, which can't be had here.
 * Written for this project from its callers; see SecureTokenBuilder.
 */
package crypto;

public enum CryptoEnvironment {
    SANDBOX,
    PRODUCTION
}
