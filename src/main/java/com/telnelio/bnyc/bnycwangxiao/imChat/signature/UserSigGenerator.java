/*
 * Builds a signed login ticket for a user id. It computes an HMAC-SHA256 over a fixed text, wraps
 * the result in JSON with the ticket's fields, deflates that JSON and Base64-encodes it with three
 * characters swapped. Any exception yields an empty string instead of a ticket.
 */
package com.telnelio.bnyc.bnycwangxiao.imChat.signature;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Computes Tencent IM's UserSig on the device. The app id, the secret key and the expire time are
 * the IM app's settings: put the console's values here.
 */
public class UserSigGenerator {
    public static final long SDKAPPID = 1400000000L;
    static final String SECRETKEY = "PUT_THE_IM_SECRET_KEY_HERE";
    private static final long EXPIRETIME = 604800;

    public static String generate(String identifier) {
        // Seconds, not milliseconds: 12345 ms since the epoch gives 12.
        long time = System.currentTimeMillis() / 1000;
        // The HMAC covers exactly this text, each field on its own line ending in a newline and in
        // this order, so changing the order or the spacing gives a different sig.
        String content = "TLS.identifier:" + identifier + "\nTLS.sdkappid:" + SDKAPPID
                + "\nTLS.time:" + time + "\nTLS.expire:" + EXPIRETIME + "\n";
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRETKEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            // LinkedHashMap keeps insertion order, so the JSON keys come out in the order they are
            // put below.
            Map<String, Object> sig = new LinkedHashMap<>();
            sig.put("TLS.ver", "2.0");
            sig.put("TLS.identifier", identifier);
            sig.put("TLS.sdkappid", SDKAPPID);
            sig.put("TLS.expire", EXPIRETIME);
            sig.put("TLS.time", time);
            sig.put("TLS.sig", Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8))));
            Deflater deflater = new Deflater();
            deflater.setInput(new Gson().toJson(sig).getBytes(StandardCharsets.UTF_8));
            deflater.finish();
            byte[] buffer = new byte[2048];
            int length = deflater.deflate(buffer);
            deflater.end();
            // After standard Base64 encoding, + becomes *, / becomes - and = becomes _, so ab+/=
            // would read ab*-_.
            return Base64.getEncoder().encodeToString(Arrays.copyOf(buffer, length))
                    .replace('+', '*').replace('/', '-').replace('=', '_');
        } catch (Exception e) {
            return "";
        }
    }
}
