/*
 * Verifies how request models build their JSON bodies from the shared SdkConfig: clientID and
 * locale come from the configuration, the token and optional fields from the request, and all of
 * it survives a Parcel round trip. The configure helper replaces the singleton's settings, and
 * setUp resets them to English sandbox before each test, because tests change that shared state.
 */
package payment.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Parcel;

import config.Environment;
import core.SdkConfig;
import core.SdkSettings;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestBodyTest {

    static void configure(String locale, Environment environment) {
        SdkConfig.getInstance().configure("client-1",
                new SdkSettings(RuntimeEnvironment.getApplication(), locale, environment));
    }

    /**
     * Runs before every test so a locale changed by one test does not leak into the next.
     */
    @Before
    public void setUp() {
        configure("en", Environment.Sandbox);
    }

    @Test
    public void configuredSdkFillsEveryRequest() throws Exception {
        // Values configured here, not setUp's, are the ones the body carries.
        configure("th", Environment.Production);
        JSONObject body = new JSONObject(new PaymentTokenRequest("tok").toJsonString());
        assertEquals("client-1", body.getString("clientID"));
        assertEquals("th", body.getString("locale"));
        assertEquals("tok", body.getString("paymentToken"));
    }

    @Test
    public void tokenOnlyBodiesCarryTheirKeys() throws Exception {
        JSONObject simple = new JSONObject(new SimplePaymentRequest("tok").toJsonString());
        // Only three keys, so nothing beyond the token and the configured fields is written.
        assertEquals(3, simple.length());
        assertEquals("tok", simple.getString("paymentToken"));

        AdditionalInfoRequest additional = new AdditionalInfoRequest("tok");
        // additionalInfo defaults to false and is written even when never set.
        assertEquals(Boolean.FALSE, new JSONObject(additional.toJsonString()).get("additionalInfo"));
        additional.setAdditionalInfo(true);
        JSONObject additionalBody = new JSONObject(additional.toJsonString());
        assertEquals(Boolean.TRUE, additionalBody.get("additionalInfo"));
        assertEquals("client-1", additionalBody.getString("clientID"));

        CategoryPaymentRequest category = new CategoryPaymentRequest("tok");
        JSONObject unset = new JSONObject(category.toJsonString());
        // Unset codes appear as empty strings rather than being left out.
        assertEquals("", unset.getString("categoryCode"));
        assertEquals("", unset.getString("groupCode"));
        category.setCategoryCode("CC");
        category.setGroupCode("GC");
        JSONObject set = new JSONObject(category.toJsonString());
        assertEquals("CC", set.getString("categoryCode"));
        assertEquals("GC", set.getString("groupCode"));
        assertEquals("en", set.getString("locale"));
    }

    @Test
    public void emptyOrNullLocaleIsLeftOut() throws Exception {
        // An empty configured locale drops the key entirely while clientID is still written; a
        // null set on the request itself has the same effect.
        configure("", Environment.Sandbox);
        JSONObject configuredEmpty = new JSONObject(new PaymentTokenRequest("tok").toJsonString());
        assertFalse(configuredEmpty.has("locale"));
        assertEquals("client-1", configuredEmpty.getString("clientID"));

        configure("en", Environment.Sandbox);
        SimplePaymentRequest request = new SimplePaymentRequest("tok");
        request.setLocale(null);
        assertFalse(new JSONObject(request.toJsonString()).has("locale"));
    }

    @Test
    public void requestSurvivesParcel() throws Exception {
        CategoryPaymentRequest request = new CategoryPaymentRequest("tok");
        request.setCategoryCode("CC");
        request.setGroupCode("GC");
        // Overriding the client id checks that the per-request value, not the singleton's, is what
        // gets parceled and written.
        request.setClientId("other-client");
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        // Rewind before reading, or createFromParcel would start at the end of the written data.
        parcel.setDataPosition(0);
        CategoryPaymentRequest copy = CategoryPaymentRequest.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(request.toJsonString(), copy.toJsonString());
        assertEquals("other-client", new JSONObject(copy.toJsonString()).getString("clientID"));
    }
}
