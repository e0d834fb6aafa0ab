/* Stand-in for Allinpay's payment SDK (billing): pay opens its pay screen for a result. */
package com.allinpay;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class AllinPay {
    public static final int REQUEST_CODE = 1356;
    public static final String EXTRA_PARAMS = "params";
    public static final String EXTRA_RESULT = "result";

    public static void pay(Activity activity, Map<String, String> params) {
        Intent intent = new Intent(activity, AllinPayActivity.class);
        intent.putExtra(EXTRA_PARAMS, new HashMap<>(params));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
