/*
 * Checks TonglianPayModule.payAllIn against the pay screen that it starts for a result. The tests
 * look at the parameters map sent in that intent, and at the answer that reaches the JS callback
 * when the screen returns.
 */
package com.telnelio.bnyc.bnycwangxiao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.allinpay.AllinPay;
import com.allinpay.AllinPayActivity;
import com.facebook.react.bridge.WritableNativeArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TonglianPayModuleTest {
    private MainActivity main;
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void startApp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Pays a one-element order array holding a yuan amount, adds each callback's second argument
     * to answers, and returns the intent started for a result, or null if nothing was started.
     */
    private ShadowActivity.IntentForResult pay(String yuan) {
        WritableNativeArray order = new WritableNativeArray();
        order.add(yuan);
        ((TonglianPayModule) main.getReactActivityDelegate().getReactInstanceManager().getCurrentReactContext().nativeModules.get("TonglianPayModule")).payAllIn(order, args -> answers.add(args[1]));
        return shadowOf(main).getNextStartedActivityForResult();
    }

    private static Map<?, ?> params(ShadowActivity.IntentForResult started) {
        return (Map<?, ?>) started.intent.getSerializableExtra(AllinPay.EXTRA_PARAMS);
    }

    @Test
    public void theAmountGoesInFenFromYuan() {
        // Yuan convert to fen by multiplying by 100: 12.5 gives 1250 and 0.01 gives 1. An empty
        // amount is passed on as an empty string.
        assertEquals("1250", params(pay("12.5")).get("trxamt"));
        assertEquals("1", params(pay("0.01")).get("trxamt"));
        assertEquals("", params(pay("")).get("trxamt"));
    }

    @Test
    public void thePayScreensUnpaidAnswerReachesTheCallbackOnce() {
        ShadowActivity.IntentForResult started = pay("12.5");
        assertTrue(((String) params(started).get("reqsn")).matches("\\d+"));
        assertEquals("30", params(started).get("validtime"));
        ShadowActivity payScreen = shadowOf(Robolectric.buildActivity(AllinPayActivity.class, started.intent).setup().get());
        for (int i = 0; i < 2; i++) {
            // The same result is delivered twice, yet only one answer may appear, because a React
            // Native callback may be invoked only once.
            shadowOf(main).receiveResult(started.intent, payScreen.getResultCode(), payScreen.getResultIntent());
        }
        assertEquals("[unpaid]", answers.toString());
    }
}
