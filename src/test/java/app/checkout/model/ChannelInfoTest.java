/*
 * Checks that ChannelInfo's JSON round-trips through fromJson, that absent keys are written back
 * as empty strings, and that unparseable text leaves every field null and serializes to an empty
 * object.
 */
package app.checkout.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelInfoTest {

    @Test
    public void channelInfoReadsBackTheJsonItWrites() {
        String json = new ChannelInfo("CC", "AG", "AGC").toJsonString();
        ChannelInfo copy = ChannelInfo.fromJson(json);
        assertEquals("CC", copy.getChannelCode());
        // Identical output shows every field, not just channelCode, survived the round trip.
        assertEquals(json, copy.toJsonString());
    }

    @Test
    public void missingKeysBecomeEmptyAndMalformedTextLeavesNulls() {
        assertEquals("{\"channelCode\":\"\",\"agentCode\":\"\",\"agentChannelCode\":\"\"}",
                ChannelInfo.fromJson("{}").toJsonString());
        ChannelInfo malformed = ChannelInfo.fromJson("{channelCode");
        assertEquals(null, malformed.getChannelCode());
        assertEquals("{}", malformed.toJsonString());
    }
}
