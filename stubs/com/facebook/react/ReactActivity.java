/* Stand-in for React Native's activity: it is the current one on resume and passes results on. */
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;

public class ReactActivity extends Activity {
    private final ReactActivityDelegate delegate = new ReactActivityDelegate(this);

    public ReactActivityDelegate getReactActivityDelegate() {
        return delegate;
    }

    @Override
    protected void onResume() {
        super.onResume();
        delegate.getReactInstanceManager().getCurrentReactContext().onHostResume(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        delegate.getReactInstanceManager().getCurrentReactContext().onActivityResult(this, requestCode, resultCode, data);
    }
}
