/*
 * Parses fixed JSON fixtures into each response model and checks values, defaults for absent keys,
 * ordering by sequenceNo, behaviour on malformed input and Parcel round trips. The get helper
 * reads private fields by name through nested objects and superclasses, reaching parsed values
 * that have no getter, and bytes marshals a model so two instances can be compared byte for byte.
 * The fixtures use single-quoted JSON, which org.json's tokenizer accepts.
 */
package payment.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import app.checkout.model.CardDetails2;
import app.checkout.model.InstallmentPlan;
import app.checkout.model.PlanGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResponseParseTest {

    /**
     * Categories and groups arrive out of sequenceNo order, recurring uses chargeNextDate, and the
     * fx block has mcp and dcc but no apmMcc, so sorting, key renames and defaults can all be
     * checked.
     */
    static final String PAYMENT_INIT = "{'respCode':'0000','respDesc':'Success','paymentToken':'tok',"
            + "'merchantDetails':{'id':'M1','name':'Shop','email':'m@shop'},"
            + "'userDetails':{'address':{'billing':{'address1':'1 Road','city':'Bangkok'}}},"
            + "'channelCategories':[{'sequenceNo':2,'name':'Wallet','code':'W','groups':"
            + "[{'sequenceNo':3,'code':'G3'},{'sequenceNo':1,'code':'G1','default':true}]},"
            + "{'sequenceNo':1,'name':'Card','code':'C'}],"
            + "'transactionDetails':{'amount':'10.00','currencyCode':'THB','invoiceNo':'INV1',"
            + "'recurring':{'amount':'5','interval':30,'count':3,'chargeNextDate':'2027-01-01'},"
            + "'paymentItems':[{'code':'P1','name':'Pen','quantity':2,'price':1.5}]},"
            + "'configuration':{'payment':{'tokenize':true,'fx':{'mcp':{'active':true,'terms':'mcp terms'},"
            + "'dcc':{'terms':'dcc terms'}}},'notification':{'line':true}}}";

    /**
     * Card types, channels and plans arrive out of sequenceNo order, and the channel's input and
     * validation give only cardNo, so the other fields must come from defaults.
     */
    static final String CHANNEL_GROUP = "{'respCode':'0000','name':'Cards','categoryCode':'CC','groupCode':'G1',"
            + "'validation':{'cardNo':{'prefixes':['4','5'],'regex':'^[0-9]+$'},"
            + "'cardTypes':[{'sequenceNo':2,'name':'Master'},{'sequenceNo':1,'name':'Visa','prefixes':['4']}]},"
            + "'channels':[{'sequenceNo':2,'name':'Two','currencyCodes':['THB'],'payment':{"
            + "'code':{'channelCode':'CC'},'input':{'cardNo':'M'},"
            + "'validation':{'cardNo':'V','additional':{'cardNo':{'luhn':false},'amount':{'min':1,'max':100}}},"
            + "'info':{'terms':'t','plans':[{'sequenceNo':2,'period':6},{'sequenceNo':1,'period':3}],"
            + "'customData':[{'sequenceNo':9,'type':'b'},{'sequenceNo':4,'type':'a'}]}}},"
            + "{'sequenceNo':1,'name':'One'}],'totalChannel':2,'configuration':{'payment':{'tokenizeOnly':true}}}";

    /**
     * A single token with no status key, so the card's status falls back to its default.
     */
    static final String CARD_TOKENS = "{'respCode':'0000','paymentToken':'tok','cardTokens':"
            + "[{'token':'t1','cardNo':'4111xxxx1111','name':'Ann','expiryDate':'12/30'}]}";

    /**
     * Response codes here are not 0000, showing parsing still fills the model without a success
     * code.
     */
    static final String ADDITIONAL_INFO = "{'respCode':'2000','respDesc':'ok','channelCode':'IPP','invoiceNo':'INV1',"
            + "'additionalInfo':{'merchantDetails':{'id':'M1','name':'Shop'},"
            + "'transactionDetails':{'amount':'10.00','invoiceNo':'INV1','interestRate':0.8,"
            + "'monthlyPayment':3.5,'installmentPeriod':3},"
            + "'paymentResultDetails':{'code':'00','frontendReturnUrl':'https://return','autoRedirectTimer':5}}}";

    /**
     * No fallbackData key, so its default is what gets checked.
     */
    static final String INVOICE = "{'respCode':'1001','channelCode':'QR','invoiceNo':'INV1','type':'QR',"
            + "'data':'qr-data','expiryTimer':600,'expiryDescription':'10 min'}";

    /** Reads a private field, following a path of field names through nested models. */
    static Object get(Object target, String... path) throws Exception {
        // Each name steps one level deeper: the value found becomes the next target.
        for (String name : path) {
            Class<?> type = target.getClass();
            // Fields may be declared on a superclass, so the search climbs until the name is
            // found; once past Object, getSuperclass returns null and the NoSuchFieldException is
            // rethrown.
            while (true) {
                try {
                    Field field = type.getDeclaredField(name);
                    field.setAccessible(true);
                    target = field.get(target);
                    break;
                } catch (NoSuchFieldException e) {
                    type = type.getSuperclass();
                    if (type == null) throw e;
                }
            }
        }
        return target;
    }

    static byte[] bytes(Parcelable model) {
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Marshalling captures the exact written bytes, so equal arrays mean the copy writes
        // identically to the original.
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    @Test
    public void paymentInitResponseParses() throws Exception {
        PaymentInitResponse response = (PaymentInitResponse) new PaymentInitResponse().parseJson(PAYMENT_INIT);
        assertEquals("0000", response.getRespCode());
        assertEquals("tok", response.getPaymentToken());
        assertEquals("M1", response.getMerchantDetails().getMerchantId());
        assertEquals("Shop", response.getMerchantDetails().getMerchantName());
        assertEquals("Bangkok", response.getUserDetails().getBillingInfo().getBilling().getCity());
        // State is absent from the billing fixture and reads as an empty string.
        assertEquals("", response.getUserDetails().getBillingInfo().getBilling().getState());
        List<PlanGroup> categories = response.getChannelCategories();
        // Categories come back sorted by sequenceNo: Card (1) before Wallet (2), and Wallet's
        // groups G1 (1) before G3 (3).
        assertEquals("C", categories.get(0).getCode());
        // A category without a groups key keeps null rather than an empty list.
        assertNull(categories.get(0).getGroups());
        assertEquals("G1", categories.get(1).getGroups().get(0).getCode());
        assertEquals("G3", categories.get(1).getGroups().get(1).getCode());
        assertEquals("INV1", response.getTransactionDetails().getInvoiceNo());
        // The JSON key chargeNextDate is read into getNextChargeDate.
        assertEquals("2027-01-01", response.getTransactionDetails().getRecurring().getNextChargeDate());
        assertEquals(1.5, response.getTransactionDetails().getPaymentItems().get(0).getPrice(), 0);
        assertEquals("mcp terms", response.getConfiguration().getPayment().getFx().getMcp().getTerms());
        // No apmMcc object in the fixture, yet a default child with empty terms is present.
        assertEquals("", response.getConfiguration().getPayment().getFx().getApmMcc().getTerms());
        // tokenize and line have no getters, hence the reflective reads.
        assertEquals(true, get(response.getConfiguration(), "payment", "tokenize"));
        assertEquals(true, get(response.getConfiguration(), "notification", "line"));
    }

    @Test
    public void channelGroupResponseParses() throws Exception {
        ChannelGroupResponse response = (ChannelGroupResponse) new ChannelGroupResponse().parseJson(CHANNEL_GROUP);
        assertEquals("Cards", response.getName());
        assertEquals(2, response.getTotalChannel());
        assertEquals(List.of("4", "5"), response.getValidation().getCardInfo().getPrefixes());
        // luhn is absent from the group-level cardNo block and defaults to true.
        assertEquals(true, get(response.getValidation(), "cardInfo", "luhn"));
        // Card types are sorted too: Visa (1) ahead of Master (2).
        assertEquals("Visa", response.getValidation().getCardTypes().get(0).getName());
        assertEquals("One", response.getChannels().get(0).getName());
        Object payment = get(response.getChannels().get(1), "payment");
        assertEquals("CC", get(payment, "code", "channelCode"));
        // Input cardNo lands in cardNumber; pin, missing from the input block, defaults to I,
        // while a missing validation pin defaults to empty.
        assertEquals("M", get(payment, "input", "cardNumber"));
        assertEquals("I", get(payment, "input", "pin"));
        assertEquals("V", get(payment, "validation", "cardNumber"));
        assertEquals("", get(payment, "validation", "pin"));
        // The channel's additional.cardNo.luhn of false overrides the true default and is read
        // into a field named card.
        assertEquals(false, get(payment, "validation", "additional", "card", "luhn"));
        // max is held as a double, so the integer 100 in the JSON compares as 100.0.
        assertEquals(100.0, get(payment, "validation", "additional", "amount", "max"));
        // Plans sorted by sequenceNo put period 3 (sequence 1) first; customData likewise puts
        // type a (sequence 4) before b (sequence 9).
        assertEquals(3, get(((List<?>) get(payment, "info", "plans")).get(0), "period"));
        assertEquals("a", get(((List<?>) get(payment, "info", "customData")).get(0), "type"));
        assertEquals(true, get(response.getConfiguration(), "payment", "tokenizeOnly"));
    }

    @Test
    public void cardTokenResponseParses() {
        CardTokenResponse response = (CardTokenResponse) new CardTokenResponse().parseJson(CARD_TOKENS);
        assertEquals("tok", response.getPaymentToken());
        CardDetails2 card = response.getCardTokens().get(0);
        assertEquals("4111xxxx1111", card.getCardNumber());
        assertEquals("Ann", card.getHolderName());
        assertEquals("", card.getStatus());
    }

    @Test
    public void additionalInfoResponseParses() {
        AdditionalInfoResponse response = (AdditionalInfoResponse) new AdditionalInfoResponse().parseJson(ADDITIONAL_INFO);
        assertEquals("2000", response.getRespCode());
        assertEquals("IPP", response.getChannelCode());
        assertEquals("Shop", response.getAdditionalInfo().getMerchantDetails().getMerchantName());
        InstallmentPlan plan = response.getAdditionalInfo().getTransactionDetails();
        assertEquals("10.00", plan.getAmount());
        // Numeric fields keep their JSON types: monthlyPayment as a double, installmentPeriod as
        // an int, while amount stays a string.
        assertEquals(3.5, plan.getMonthlyPayment(), 0);
        assertEquals(3, plan.getInstallmentPeriod());
        assertEquals("https://return", response.getAdditionalInfo().getPaymentResultDetails().getFrontendReturnUrl());
        assertEquals(5, response.getAdditionalInfo().getPaymentResultDetails().getAutoRedirectTimer());
    }

    @Test
    public void invoiceDetailResponseParses() {
        InvoiceDetailResponse response = (InvoiceDetailResponse) new InvoiceDetailResponse().parseJson(INVOICE);
        assertEquals("1001", response.getRespCode());
        assertEquals("QR", response.getType());
        assertEquals("qr-data", response.getData());
        assertEquals(600, response.getExpiryTimer());
        assertEquals("", response.getFallbackData());
    }

    @Test
    public void absentKeysGiveTheDocumentedDefaults() throws Exception {
        // An empty object still yields a full tree of nested models, with empty strings for absent
        // text and null for absent lists.
        PaymentInitResponse init = (PaymentInitResponse) new PaymentInitResponse().parseJson("{}");
        assertEquals("", init.getRespCode());
        assertEquals("", init.getMerchantDetails().getMerchantId());
        assertNull(init.getChannelCategories());
        assertEquals("", init.getTransactionDetails().getRecurring().getAmount());
        assertNull(init.getTransactionDetails().getPaymentItems());
        assertEquals("", init.getConfiguration().getPayment().getFx().getDcc().getTerms());

        ChannelGroupResponse group = (ChannelGroupResponse) new ChannelGroupResponse().parseJson(
                "{'channels':[{'sequenceNo':1,'payment':{'info':{'customData':[{'sequenceNo':2},{'sequenceNo':1}]}}}]}");
        assertNull(group.getValidation().getCardTypes());
        // With no validation block at all, luhn still defaults to true.
        assertEquals(true, get(group.getValidation(), "cardInfo", "luhn"));
        Object info = get(group.getChannels().get(0), "payment", "info");
        // plans is absent here, so it stays null.
        assertNull(get(info, "plans"));
        assertEquals(2, get(((List<?>) get(info, "customData")).get(0), "sequenceNo"));
        // With no input block, cardholderName takes the default I.
        assertEquals("I", get(group.getChannels().get(0), "payment", "input", "cardholderName"));

        // A non-object array element still produces a card entry, with its token left null; an
        // absent cardTokens key gives a null list.
        CardTokenResponse tokens = (CardTokenResponse) new CardTokenResponse().parseJson("{'cardTokens':[1]}");
        assertNull(tokens.getCardTokens().get(0).getToken());
        assertNull(((CardTokenResponse) new CardTokenResponse().parseJson("{}")).getCardTokens());

        AdditionalInfoResponse additional = (AdditionalInfoResponse) new AdditionalInfoResponse().parseJson("{}");
        assertEquals("", additional.getAdditionalInfo().getTransactionDetails().getAmount());
        // An absent autoRedirectTimer reads as 0.
        assertEquals(0, additional.getAdditionalInfo().getPaymentResultDetails().getAutoRedirectTimer());
    }

    @Test
    public void malformedTextGivesAnEmptyModel() {
        // Plain text, empty text, null and a top-level array all fail to parse as an object,
        // leaving fields null, or 0 for the int timer, instead of throwing; unlike {}, no
        // empty-string defaults are filled in.
        for (String text : new String[] {"not json", "", null, "[]"}) {
            assertNull(((PaymentInitResponse) new PaymentInitResponse().parseJson(text)).getPaymentToken());
            assertNull(((ChannelGroupResponse) new ChannelGroupResponse().parseJson(text)).getChannels());
            assertNull(((CardTokenResponse) new CardTokenResponse().parseJson(text)).getRespCode());
            assertNull(((AdditionalInfoResponse) new AdditionalInfoResponse().parseJson(text)).getAdditionalInfo());
            InvoiceDetailResponse invoice = (InvoiceDetailResponse) new InvoiceDetailResponse().parseJson(text);
            assertNull(invoice.getRespCode());
            assertEquals(0, invoice.getExpiryTimer());
        }
    }

    @Test
    public void parsedResponsesSurviveParcel() {
        // Each model is paired by index with its creator below, so the two arrays must stay in the
        // same order.
        Parcelable[] parsed = {
                (Parcelable) new PaymentInitResponse().parseJson(PAYMENT_INIT),
                (Parcelable) new ChannelGroupResponse().parseJson(CHANNEL_GROUP),
                (Parcelable) new CardTokenResponse().parseJson(CARD_TOKENS),
                (Parcelable) new AdditionalInfoResponse().parseJson(ADDITIONAL_INFO),
                (Parcelable) new InvoiceDetailResponse().parseJson(INVOICE),
        };
        Parcelable.Creator<?>[] creators = {PaymentInitResponse.CREATOR, ChannelGroupResponse.CREATOR,
                CardTokenResponse.CREATOR, AdditionalInfoResponse.CREATOR, InvoiceDetailResponse.CREATOR};
        for (int i = 0; i < parsed.length; i++) {
            Parcel parcel = Parcel.obtain();
            parsed[i].writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Parcelable copy = (Parcelable) creators[i].createFromParcel(parcel);
            // The creator must read exactly what was written and stop at the parcel's end; a
            // mismatch in field order or count would leave data unread or read past it.
            assertEquals(parcel.dataSize(), parcel.dataPosition());
            parcel.recycle();
            // Re-marshalling the copy and comparing bytes checks every field, private ones
            // included, without per-type assertions.
            assertArrayEquals(parsed[i].getClass().getSimpleName(), bytes(parsed[i]), bytes(copy));
        }
    }
}
