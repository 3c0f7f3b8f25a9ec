/*
 * Pairs a view that receives loaded codes with a presenter, itself a Task, that fetches them from
 * a context and request parameters.
 */
package com.zenbelia.mall.feature.invicodelist;

import android.content.Context;

import com.google.gson.JsonObject;
import com.zenbelia.mall.bean.InvitationCodeList;
import com.zenbelia.mall.core.base.Task;

import java.util.ArrayList;

public interface InviCodeListContract {
    interface View {
        void onCodesLoaded(ArrayList<InvitationCodeList.InvitationCode> codes);
    }

    interface Presenter extends Task {
        void fetchCodes(Context context, JsonObject params);
    }
}
