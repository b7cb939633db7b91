/*
 * Exercises PaymentRequest's JSON body against the configured SDK environment, using a freshly
 * generated RSA pair so the test can decrypt what the request encrypts. The body helper configures
 * the shared SdkConfig singleton first, because the token's first part follows its environment.
 * Each test then inspects the plain card fields, the five-part securePayToken, or the fallback
 * when no usable key is given.
 */
package app.checkout.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import config.Environment;
import core.SdkConfig;
import core.SdkSettings;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.MGF1ParameterSpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

@RunWith(RobolectricTestRunner.class)
public class PaymentRequestTest {

    /**
     * Shared by all tests: publicKey hands out its public half and decrypt uses the private half.
     */
    private static KeyPair keys;

    @BeforeClass
    public static void makeKeys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keys = generator.generateKeyPair();
    }

    /**
     * Reconfigures the singleton on every call, so the environment passed here decides the token
     * prefix even after another test changed it.
     */
    private static JSONObject body(Environment environment, String encryptionKey) throws Exception {
        SdkConfig.getInstance().configure("client-1",
                new SdkSettings(RuntimeEnvironment.getApplication(), "en", environment));
        PaymentRequest request = new PaymentRequest();
        request.setName("Ann");
        request.setEmail("ann@example.com");
        request.setCardTokenize(true);
        request.setInstallmentPeriod(6);
        request.setFxRateId("fx-9");
        request.setBillingCity("Bangkok");
        request.setEncryptionKey(encryptionKey);
        request.setKeyVersion(3);
        request.setKeyIndex(7);
        request.setCardToken("card-token-1");
        request.setCardAlias("my visa");
        return new JSONObject(request.toJsonString());
    }

    /**
     * Uses OAEP with SHA-256 for both the digest and MGF1; if the request encrypted with other
     * parameters, doFinal would throw instead of returning the plaintext.
     */
    private static String decrypt(String part) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate(), new OAEPParameterSpec(
                "SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
        return new String(cipher.doFinal(Base64.getDecoder().decode(part)), StandardCharsets.UTF_8);
    }

    private static String publicKey() {
        // X.509-encoded public key as Base64 text, the form handed to setEncryptionKey.
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    @Test
    public void cardPaymentBodyCarriesFieldsAndAnEncryptedToken() throws Exception {
        JSONObject body = body(Environment.Sandbox, publicKey());
        assertEquals("Ann", body.getString("name"));
        assertEquals(Boolean.TRUE, body.get("cardTokenize"));
        assertEquals(6, body.get("installmentPeriod"));
        assertEquals("fx-9", body.getString("fxRateID"));
        assertEquals("Bangkok", body.getString("billingCity"));
        // Key settings and raw card data must not appear as top-level keys; they travel only
        // inside securePayToken.
        for (String hidden : new String[] {"encryptionKey", "keyVersion", "keyIndex", "cardToken", "cardAlias"}) {
            assertFalse(hidden, body.has(hidden));
        }
        // Expected layout, split on dots: environment, key version, key index, then the encrypted
        // card token and the encrypted alias.
        String[] token = body.getString("securePayToken").split("\\.");
        assertEquals(5, token.length);
        assertEquals("SANDBOX", token[0]);
        assertEquals("3", token[1]);
        assertEquals("7", token[2]);
        assertEquals("card-token-1", decrypt(token[3]));
        assertEquals("my visa", decrypt(token[4]));
    }

    @Test
    public void everyEnvironmentButSandboxEncryptsForProduction() throws Exception {
        for (Environment environment : new Environment[] {Environment.Production, Environment.ProductionIndonesia}) {
            String token = body(environment, publicKey()).getString("securePayToken");
            assertEquals(environment.name(), "PRODUCTION", token.split("\\.")[0]);
        }
    }

    @Test
    public void missingOrBadKeyStillSendsTheBodyWithAnEmptyToken() throws Exception {
        // Both a null key and text that is not a key give an empty token, while the other fields
        // are still written.
        for (String key : new String[] {null, "not a key"}) {
            JSONObject body = body(Environment.Sandbox, key);
            assertEquals("", body.getString("securePayToken"));
            assertEquals("fx-9", body.getString("fxRateID"));
        }
    }
}
