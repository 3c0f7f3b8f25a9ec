/*
 * Plain stand-in for com.thirdparty.sdk.SdkInitializer, a placeholder third-party SDK entry point
 * that no published library provides. Initialising it does nothing.
 */
package com.thirdparty.sdk;

import android.content.Context;

public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void init(Context context) {
    }
}
