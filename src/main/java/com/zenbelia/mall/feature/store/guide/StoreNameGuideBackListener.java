/*
 * Forwards a click to the store-name activity's onBackClick, placed between the trace engine's
 * enter and exit hooks so the engine records the click.
 */
package com.zenbelia.mall.feature.store.guide;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class StoreNameGuideBackListener implements View.OnClickListener {
    final StoreNameGuideActivity activity;

    StoreNameGuideBackListener(StoreNameGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.onBackClick();
        NBSEventTraceEngine.onClickEventExit();
    }
}
