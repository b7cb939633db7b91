/*
 * Checks WebPaymentRequest's body: the payment token and configured clientID and locale at the top
 * level, channel code and payment data nested under payment, and a responseReturnUrl chosen from
 * the environment, the channel code and the device's ANDROID_ID. configure writes the device id
 * into Robolectric's secure settings before configuring the SDK, so each case controls the id the
 * request sees.
 */
package payment.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.provider.Settings;

import app.checkout.model.ChannelInfo;
import app.checkout.model.PaymentPayload;
import app.checkout.model.PaymentRequest;
import config.Environment;
import core.SdkConfig;
import core.SdkSettings;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebPaymentRequestTest {

    private static void configure(Environment environment, String deviceId) {
        // Passing null or empty simulates a device with no id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, deviceId);
        SdkConfig.getInstance().configure("client-1",
                new SdkSettings(RuntimeEnvironment.getApplication(), "en", environment));
    }

    /**
     * Builds a request whose payment holds a ChannelInfo with the given channel code and a
     * PaymentRequest with only a name set.
     */
    private static WebPaymentRequest request(String channelCode) {
        PaymentRequest data = new PaymentRequest();
        data.setName("Ann");
        PaymentPayload payload = new PaymentPayload();
        payload.setCode(new ChannelInfo(channelCode, "AG", "AGC"));
        payload.setData(data);
        WebPaymentRequest request = new WebPaymentRequest("tok");
        request.setPayment(payload);
        return request;
    }

    private static String returnUrl(Environment environment, String deviceId, String channelCode) throws Exception {
        configure(environment, deviceId);
        return new JSONObject(request(channelCode).toJsonString()).getString("responseReturnUrl");
    }

    @Test
    public void webPaymentBodyNestsThePayment() throws Exception {
        configure(Environment.Sandbox, "dev42");
        JSONObject body = new JSONObject(request("CC").toJsonString());
        assertEquals("tok", body.getString("paymentToken"));
        assertEquals("client-1", body.getString("clientID"));
        assertEquals("en", body.getString("locale"));
        // In sandbox with a card channel, the return URL is the sandbox web page ending in the
        // payment token, even though a device id is present.
        assertEquals("https://sandbox-pgw-ui.paygate.example/payment/4.1/#/info/tok", body.getString("responseReturnUrl"));
        JSONObject payment = body.getJSONObject("payment");
        assertEquals("CC", payment.getJSONObject("code").getString("channelCode"));
        assertEquals("AGC", payment.getJSONObject("code").getString("agentChannelCode"));
        assertEquals("Ann", payment.getJSONObject("data").getString("name"));
    }

    @Test
    public void returnUrlFollowsEnvironmentAndChannel() throws Exception {
        // The cases show the rule: for MOMO and SHPPAY with a device id, the URL is an app scheme
        // built from that id; otherwise, including a null or empty id, it is the environment's web
        // page with the payment token appended, Indonesia having its own host.
        assertEquals("https://pgwid-ui.paygate.example/payment/4.1/#/info/tok",
                returnUrl(Environment.ProductionIndonesia, null, "CC"));
        assertEquals("https://pgw-ui.paygate.example/payment/4.1/#/info/tok",
                returnUrl(Environment.Production, null, "CC"));
        assertEquals("pgwdev42://paygate", returnUrl(Environment.Production, "dev42", "MOMO"));
        assertEquals("pgwdev42://paygate", returnUrl(Environment.Sandbox, "dev42", "SHPPAY"));
        assertEquals("https://pgw-ui.paygate.example/payment/4.1/#/info/tok",
                returnUrl(Environment.Production, null, "SHPPAY"));
        assertEquals("https://sandbox-pgw-ui.paygate.example/payment/4.1/#/info/tok",
                returnUrl(Environment.Sandbox, "", "MOMO"));
    }

    @Test
    public void withoutPaymentTheBodyHasAnEmptyReturnUrl() throws Exception {
        configure(Environment.Sandbox, "dev42");
        // With no payment set, the return URL is empty rather than computed, yet the body still
        // holds an empty payment object.
        JSONObject body = new JSONObject(new WebPaymentRequest("tok").toJsonString());
        assertEquals("", body.getString("responseReturnUrl"));
        assertEquals("tok", body.getString("paymentToken"));
        assertEquals(0, body.getJSONObject("payment").length());
    }

    @Test
    public void webPaymentRequestSurvivesParcel() {
        configure(Environment.Sandbox, null);
        WebPaymentRequest request = request("MOMO");
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        byte[] original = parcel.marshall();
        // Rewind so the creator reads from the start of the written data.
        parcel.setDataPosition(0);
        WebPaymentRequest copy = WebPaymentRequest.CREATOR.createFromParcel(parcel);
        Parcel again = Parcel.obtain();
        copy.writeToParcel(again, 0);
        // Writing the copy again and comparing bytes shows the creator neither drops nor reorders
        // any field.
        assertArrayEquals(original, again.marshall());
        parcel.recycle();
        again.recycle();
    }
}
