/*
 * Plain stand-in for com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine (Tingyun /
 * NetworkBench APM agent, not served by Maven). No tracing is done: the click hooks do nothing.
 */
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public class NBSEventTraceEngine {

    public static void onClickEventEnter(View view, Object target) {
    }

    public static void onClickEventExit() {
    }
}
