package payment.model;

import android.os.Parcel;

import common.JsonModel;
import config.Environment;
import core.SdkConfig;
import json.JsonPayload;
import app.checkout.model.PaymentPayload;
import util.DeviceUtils;
import util.StringUtils;

import java.util.ArrayList;

/**
 * Builds the JSON body that submits a payment: the token, a return URL, the client id and locale,
 * and the payment details as a nested object. The return URL depends on the SDK environment and on
 * the channel code of the payment set through setPayment, which toJsonString reads. Token and
 * payment also travel through an Android Parcel.
 */
public final class WebPaymentRequest extends BaseRequest implements JsonModel {

    private String paymentToken;
    private PaymentPayload payment;

    private WebPaymentRequest() {

    }

    public WebPaymentRequest(String paymentToken) {
        this();
        this.paymentToken = paymentToken;
    }

    @Override
    public Object parseJson(String json) { return null; }

    @Override
    public String toJsonString() {
        String result = "";
        // Stays "" if the first block throws, for example when payment is null at
        // payment.getCode(); the second block still runs with that empty value.
        String responseReturnUrl = "";
        try {
            String channelCode = payment.getCode().getChannelCode();

            Environment environment = SdkConfig.getInstance().getSettings().getEnvironment();
            String host = "https://pgw-ui.paygate.example/";
            String infoPath = "payment/4.1/#/info/" + paymentToken;

            // Sandbox and ProductionIndonesia each swap in their own host; any other environment
            // keeps the default host.
            if (environment.equals(Environment.Sandbox)) {
                host = "https://sandbox-pgw-ui.paygate.example/";
            } else if (environment.equals(Environment.ProductionIndonesia)) {
                host = "https://pgwid-ui.paygate.example/";
            }

            // Channels that return to the app through a custom URL scheme when one is available
            ArrayList<String> channels = new ArrayList<>();
            channels.add("MOMO");
            channels.add("SHPPAY");
            // Only MOMO and SHPPAY qualify; an empty channel code never does.
            boolean usesAppScheme = !StringUtils.isEmpty(channelCode) && channels.contains(channelCode);

            if (usesAppScheme) {
                String deviceId = DeviceUtils.getIdentifier(SdkConfig.getInstance().getSettings().getContextReference().get());
                if (!StringUtils.isEmpty(deviceId)) {
                    responseReturnUrl = "pgw" + deviceId + "://paygate";
                } else responseReturnUrl = host + infoPath;
            } else responseReturnUrl = host + infoPath;
        } catch (Exception ignore) {

        }
        // A separate try, so the body is still attempted after the URL step has failed.
        try {
            JsonPayload payload = new JsonPayload();
            payload.put("paymentToken", paymentToken);
            payload.put("responseReturnUrl", responseReturnUrl);
            putCommonFields(payload);
            JsonPayload paymentPayload = new JsonPayload(payment);
            // The payment is wrapped in its own JsonPayload and nested under "payment" through
            // toJsonObject.
            payload.put("payment", paymentPayload.toJsonObject());
            result = payload.toString();
        } catch (Exception ignore) {

        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setPayment(PaymentPayload payment) {
        this.payment = payment;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(paymentToken);
        // The payment follows the token; the Parcel constructor reads it back with
        // PaymentPayload's class loader in the same position.
        dest.writeParcelable(payment, flags);
    }

    protected WebPaymentRequest(Parcel in) {
        super(in);
        paymentToken = in.readString();
        payment = in.readParcelable(PaymentPayload.class.getClassLoader());
    }

    public static final Creator<WebPaymentRequest> CREATOR = new Creator<WebPaymentRequest>() {
        @Override
        public WebPaymentRequest createFromParcel(Parcel in) {
            return new WebPaymentRequest(in);
        }

        @Override
        public WebPaymentRequest[] newArray(int size) {
            return new WebPaymentRequest[size];
        }
    };
}
