/*
 * Fetches the withdrawal summary and pages of withdrawal records over HTTP and hands the results
 * to the view. Each load has its own in-flight flag, so a call made while the same request is
 * running does nothing; the flag clears on both success and error. List requests ask for 10 rows
 * from a start offset. A page of exactly 10 marks the activity as having more, and the activity's
 * scroll listener reads that value.
 */
package com.zenbelia.mall.feature.withdraw;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.bean.WithdrawCash;
import com.zenbelia.mall.bean.WithdrawCashList;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class WithdrawPresenter implements WithdrawContract.Presenter {

    private final WithdrawContract.View2 view;
    /**
     * Rows requested per list page.
     */
    private final int pageSize = 10;
    private boolean cashLoading = false;
    private boolean listLoading = false;

    public WithdrawPresenter(@NonNull WithdrawContract.View2 view) {
        this.view = view;
    }

    @Override
    public void loadCashInfo(final Context context, SourceData sourceData) {
        // Calls made while a request is pending are dropped, not queued.
        if (!cashLoading) {
            JsonObject baseHttpParams = HttpLoader.getBaseHttpParams(sourceData);
            cashLoading = true;
            HttpLoader.post("https://api.mall.example/api/android/user/WithdrawCash", baseHttpParams, true, new JsonCallback<BaseResponse<WithdrawCash>>() {
                @Override
                public void onSuccess(BaseResponse<WithdrawCash> drawCash, Call call, Response response) {
                    handleCashResponse(drawCash, call, response);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    cashLoading = false;
                    // Only the summary request hides the loading indicator; list responses don't
                    // touch it.
                    view.hideLoading();
                    ToastUtils.showShortToast(context, "网络异常,请稍后重试");
                }

                public void handleCashResponse(BaseResponse<WithdrawCash> withdrawCashBaseResponse, Call call, Response response) {
                    cashLoading = false;
                    view.hideLoading();
                    // Code 200 means success; any other code shows the server's message when it
                    // isn't empty.
                    if (withdrawCashBaseResponse.code == 200) {
                        view.showCash(withdrawCashBaseResponse.data);
                    } else
                    {
                        if (!TextUtils.isEmpty(withdrawCashBaseResponse.msg))
                            ToastUtils.showShortToast(context, withdrawCashBaseResponse.msg);
                    }
                }
            });
        }
    }

    @Override
    public void loadCashList(final Context context, int first,SourceData sourceData) {
        if (!listLoading) {
            JsonObject baseHttpParams = HttpLoader.getBaseHttpParams(sourceData);
            // start is the offset and rows the page size; for example, start 10 with rows 10 asks
            // for the second page.
            baseHttpParams.addProperty("start", first);
            baseHttpParams.addProperty("rows", pageSize);

            listLoading = true;
            HttpLoader.post("https://api.mall.example/api/android/user/GetWithdrawCashLish", baseHttpParams, true, new JsonCallback<BaseResponse<WithdrawCashList>>() {
                @Override
                public void onSuccess(BaseResponse<WithdrawCashList> drawCashList, Call call, Response response) {
                    handleCashListResponse(drawCashList, call, response);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    listLoading = false;
                    ToastUtils.showShortToast(context, "网络异常,请稍后重试");
                }

                public void handleCashListResponse(BaseResponse<WithdrawCashList> baseResponse, Call call, Response response) {
                    listLoading = false;
                    if (baseResponse.code == 200) {
                        WithdrawCashList data = baseResponse.data;
                        ArrayList<WithdrawCashList.WithdrawCashBean> withDrawCashList = data.getWithDrawCashList();
                        // A page of fewer than 10 is treated as the last; for example, 7 records
                        // set hasMore to false and stop further load-more requests. The context is
                        // cast to the activity, so callers must pass a WithdrawHomeActivity.
                        if (withDrawCashList.size() == 10) {
                            ((WithdrawHomeActivity) context).hasMore =true;
                        }else{
                            ((WithdrawHomeActivity) context).hasMore =false;
                        }
                        // hasMore is set before this call, so the adapter's footer receives the
                        // new value.
                        view.showCashList(withDrawCashList);
                    } else
                    {
                        if (!TextUtils.isEmpty(baseResponse.msg))
                            ToastUtils.showShortToast(context, baseResponse.msg);
                    }
                }
            });
        }
    }

    /**
     * Required by BasePresenter; does nothing here.
     */
    @Override
    public void execute() {

    }
}
