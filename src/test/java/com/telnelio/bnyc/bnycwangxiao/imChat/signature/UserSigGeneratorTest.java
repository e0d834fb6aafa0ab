/*
 * Checks that a UserSig from UserSigGenerator.generate is Base64 of zlib-compressed JSON holding
 * version 2.0, the identifier, the app id and an HMAC-SHA256 over those fields, keyed with
 * SECRETKEY.
 */
package com.telnelio.bnyc.bnycwangxiao.imChat.signature;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.Map;
import java.util.zip.InflaterInputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class UserSigGeneratorTest {
    @Test
    public void theSigDecodesToTheIdentifierAppIdAndHmac() throws Exception {
        String sig = UserSigGenerator.generate("13800000000");
        byte[] deflated = Base64.getDecoder().decode(sig.replace('*', '+').replace('-', '/').replace('_', '='));
        String json = new String(new InflaterInputStream(new ByteArrayInputStream(deflated)).readAllBytes(), UTF_8);
        Map<?, ?> fields = new Gson().fromJson(json, Map.class);
        // Gson reads every JSON number as a Double, so the app id is compared in double form; for
        // example, 12 is compared as 12.0.
        assertEquals("2.0 13800000000 " + (double) UserSigGenerator.SDKAPPID,
                fields.get("TLS.ver") + " " + fields.get("TLS.identifier") + " " + fields.get("TLS.sdkappid"));

        // The signed text is four key:value lines, each ending in a newline. Time and expire are
        // turned back into longs so they print with no decimal point.
        String content = "TLS.identifier:13800000000\nTLS.sdkappid:" + UserSigGenerator.SDKAPPID
                + "\nTLS.time:" + ((Double) fields.get("TLS.time")).longValue()
                + "\nTLS.expire:" + ((Double) fields.get("TLS.expire")).longValue() + "\n";
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(UserSigGenerator.SECRETKEY.getBytes(UTF_8), "HmacSHA256"));
        assertEquals(Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes(UTF_8))), fields.get("TLS.sig"));
    }
}
