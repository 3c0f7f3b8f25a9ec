/*
 * Hosts a login or share flow. createIntent tags the intent with 909 or 798, and onCreate routes
 * to LoginManager.performLogin or ShareManager.dispatch. Results that arrive as a new intent or as
 * an activity result are forwarded to the matching manager, and then the activity finishes.
 */
package com.zenbelia.mall.core.thirdparty;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Activity for forwarding the auth result to the official sdk
 */
public class ThirdPartyActionActivity extends Activity {

    // 909: 登录, 798: 分享
    private int actionType;
    /**
     * True only between onCreate and the first onResume. The activity therefore survives its first
     * resume and finishes on any later one, such as returning from another app without a result.
     */
    private boolean launched;

    public static Intent createIntent(@NonNull Context context, int type) {
        Intent intent = new Intent(context, ThirdPartyActionActivity.class);
        // An Application context has no task, so NEW_TASK is needed to start an activity from it.
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("third_party_login_or_share", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launched = true;
        // -1 when the extra is missing, which matches no case and starts no flow.
        actionType = getIntent().getIntExtra("third_party_login_or_share", -1);
        switch (actionType) {
            case 909:
                LoginManager.performLogin(this);
                break;
            case 798:
                ShareManager.dispatch(this);
                break;
            default:
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (launched) {
            launched = false;
        } else {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (actionType == 909) {
            // A new intent carries no request or result code, so 0 is passed for both.
            LoginManager.forwardResult(0, 0, intent);
        } else if (actionType == 798) {
            ShareManager.handleResult(intent);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (actionType == 909) {
            LoginManager.forwardResult(requestCode, resultCode, data);
        } else if (actionType == 798) {
            ShareManager.handleResult(data);
        }
        finish();
    }
}
