/*
 * Host activity in which a payment runs. It starts the payment once on creation, passes returned
 * intents and results to PayManager, and closes itself when the user comes back to it.
 */
package com.zenbelia.mall.core.pay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public class ThirdPartyPayActivity extends Activity {

    private boolean skipNextResume;

    public static Intent createIntent(@NonNull Context context) {
        Intent intent = new Intent(context, ThirdPartyPayActivity.class);
        // A non-activity context such as the Application can only start an activity in a new task.
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first onResume follows creation directly and is skipped; the next one means the user
        // has come back from the payment screen, so the activity finishes.
        skipNextResume = true;
        // On recreation from saved state, dispatch is not run again, so the order is not requested
        // twice.
        if (savedInstanceState == null) {
            PayManager.dispatch(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (skipNextResume) {
            skipNextResume = false;
            return;
        }
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A result delivered as a new intent has no request or result code, so zeros are passed;
        // WeChatPayHandler reads the intent itself.
        PayManager.onActivityResult(0, 0, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PayManager.onActivityResult(requestCode, resultCode, data);
        finish();
    }
}
