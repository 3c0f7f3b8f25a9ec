/*
 * Shows a web page in a WebView, either as a home-screen tab (openType 0) or inside another
 * activity, and bridges that page to native screens. newInstance stores the URL and openType as
 * arguments. initData reads them, sets the back button's visibility, fetches the sensor and
 * vibrator services and configures the WebView with a JsBridge exposed as ZenbeLiaApp. Each
 * onResume logs the page visit to the server and, once the server answers 200, loads the URL with
 * user and device parameters appended; it also restarts shake detection, which onPause stops.
 * openType also decides whether page-driven close actions finish the host activity, because the
 * home tab's activity has to stay.
 */
package com.zenbelia.mall.feature.classroom;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.AppUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenbelia.mall.R;
import com.zenbelia.mall.Zenbelia;
import com.zenbelia.mall.bean.GoodsShareQRCode;
import com.zenbelia.mall.bean.ShareParams;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseFragment;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.core.log.Logger;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.feature.goodsdetail.GoodsDetailActivity;
import com.zenbelia.mall.feature.html.HtmlActivity;
import com.zenbelia.mall.feature.login.LoginActivity;
import com.zenbelia.mall.feature.share.ShareActivity;
import com.zenbelia.mall.util.Navigator;

import okhttp3.Call;
import okhttp3.Response;

public class ClassroomFragment extends BaseFragment {

    public static final String TAG = ClassroomFragment.class.getName();
    @BindView(R.id.wv_html5)
    WebView webView;
    @BindView(R.id.pb_html5)
    ProgressBar mProgress;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.bt_back)
    Button mBack;
    private String baseUrl;
    private int openType;  //0--从首页打开; 1--从其他页打开
    private IWXAPI wxApi;

    private SensorManager sensorManager;//震动传感器
    private Vibrator vibrator; //震动器
    private long lastShakeTime = 0; //确保一次震动，执行一次JS -。-
    /**
     * Recreated on every onResume and stopped in onPause, so onPause relies on onResume having
     * created it.
     */
    private com.squareup.seismic.ShakeDetector shakeDetector;

    /**
     * The URL and openType travel in the arguments Bundle, which the fragment keeps when it is
     * recreated.
     */
    public static ClassroomFragment newInstance(String url, int openType) {
        Logger.logInfo(TAG + "   create");
        Bundle args = new Bundle();
        ClassroomFragment fragment = new ClassroomFragment();
        args.putString("HTML5_URL", url);
        args.putInt("openType", openType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classroom;
    }

    @Override
    protected void initData() {
        // Created before the arguments are read; JsBridge.AndroidAppOpenWeiXinAPP uses it.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), null);
        // With no arguments, baseUrl stays null and openType stays 0, so the fragment acts as a
        // home tab with nothing to load.
        if (getArguments() != null) {
            baseUrl = getArguments().getString("HTML5_URL");
            openType = getArguments().getInt("openType");
        }
        setupBackButton();
        initSystemServices();
        setupWebView();
    }

    private void setupBackButton() {
        // The home tab has no activity of its own to close, so the back button shows only when the
        // fragment was opened from another page.
        if (openType == 0) {
            mBack.setVisibility(View.GONE);
        } else {
            mBack.setVisibility(View.VISIBLE);
        }
    }

    private void initSystemServices() {
        // Kept for startShake, which runs later from onResume and needs both services.
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
    }

    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the page to reach the ZenbeLiaApp bridge registered below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDomStorageEnabled(true);
        // Makes every @JavascriptInterface method of JsBridge callable from page scripts as
        // ZenbeLiaApp.
        webView.addJavascriptInterface(new JsBridge(), "ZenbeLiaApp");
        webView.setWebChromeClient(new ClassroomChromeClient());
        webView.setWebViewClient(new ClassroomWebViewClient());
    }

    private void loadBaseUrl() {
        Logger.logDebug(TAG + "->baseUrl->" + baseUrl);
        // This runs on every resume, so coming back to the fragment sends the log and reloads the
        // page again.
        if (!TextUtils.isEmpty(baseUrl)) {
            baseUrl = baseUrl.trim();
            // This SourceData is only handed to HttpLoader.getBaseHttpParams for the logging
            // request.
            loadHtmlPage(baseUrl, new SourceData("11", 0, "22", "33"));
        } else {
            // An empty URL closes a standalone screen. The home tab is left blank instead, so
            // HomeActivity is not finished.
            if (openType != 0) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadBaseUrl();
        startShake();
    }

    @Override
    public void onPause() {
        super.onPause();
        shakeDetector.stop();
    }

    //开始检测摇一摇
    private void startShake() {
        // Each call builds a new detector over the saved SensorManager. Its callback runs the
        // page's shake handler.
        shakeDetector = new com.squareup.seismic.ShakeDetector(new com.squareup.seismic.ShakeDetector.Listener() {
            @Override
            public void hearShake() {
                long currTime = System.currentTimeMillis();
                // Ignores shakes within 1000 ms of the last handled one. For example, shakes at 0,
                // 600 and 1200 ms run the script at 0 and 1200 only.
                if (currTime - lastShakeTime > 1000) {
                    lastShakeTime = currTime;
                    // Vibrates for 500 ms as feedback, then calls the page's ZenbeliaHtmlShake
                    // function.
                    vibrator.vibrate(500);
                    webView.loadUrl("javascript:ZenbeliaHtmlShake()");
                }
            }
        });
        shakeDetector.start(sensorManager);
    }

    @OnClick({R.id.bt_back})
    public void onClick(View view) {
        // The back button is visible only when openType is not 0, so this finishes a standalone
        // host activity.
        switch (view.getId()) {
            case R.id.bt_back:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    public void loadHtmlPage(String baseUrl, SourceData sourceData) {
        // Sends a visit log for the page with the common request parameters. The page itself loads
        // only after the server accepts the log.
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(sourceData);
        jsonObject.addProperty("htmlUrl", baseUrl);
        HttpLoader.post("https://appservice.mall.example/api/android/system/LoadHtmlPageLog", jsonObject, true, new JsonCallback<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> baseResponse, Call call, Response response) {
                // The fragment may be detached by the time the response arrives; the result is
                // dropped then, instead of touching views.
                if (getActivity() == null) {
                    return;
                }
                if (baseResponse.code == 200) {
                    // Loads the field baseUrl, already trimmed in loadBaseUrl, not this method's
                    // parameter, which only goes into the log as htmlUrl.
                    String urlWithParams = buildUrlWithParams(ClassroomFragment.this.baseUrl);
                    Logger.logDebug(TAG + "->loadUrl->" + urlWithParams);
                    webView.loadUrl(HttpLoader.resolve(urlWithParams));
                } else if (!TextUtils.isEmpty(baseResponse.msg)) {
                    ToastUtils.showShortToast(getActivity(), baseResponse.msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Errors are left to JsonCallback's own handling, and no page is loaded.
                super.onError(call, response, e);
            }
        });
    }

    private String buildUrlWithParams(String baseUrl) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("AppType", 3);
        jsonObject.addProperty("AppUserId", Zenbelia.userId);
        jsonObject.addProperty("AppAuth", Zenbelia.auth);
        jsonObject.addProperty("AppVersion", AppUtils.getAppVersionName(getActivity()));
        jsonObject.addProperty("ChannelCode", Zenbelia.channel);
        jsonObject.addProperty("MobileSN", Zenbelia.deviceId);

        if (baseUrl.contains("?")) {
            baseUrl += "&param=" + jsonObject.toString();
        } else {
            baseUrl += "?param=" + jsonObject.toString();
        }
        return baseUrl;
    }

    class ClassroomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only the app's own sites and the site it opened stay here with the bridge; other pages open in the browser.
            String host = Uri.parse(url).getHost();
            // baseUrl goes through HttpLoader.resolve here, as it does before loading, so the host
            // is compared with what the WebView actually loaded. A URL with no host, such as a
            // mailto: link, goes to the else branch.
            if (HtmlActivity.isOwnPage(url) || host != null && host.equals(Uri.parse(HttpLoader.resolve(baseUrl)).getHost())) {
                // Shows the bar again because the chrome client hid it when the previous page
                // reached 100.
                mProgress.setVisibility(View.VISIBLE);
                view.loadUrl(url);
            } else {
                try {
                    // When no app handles the URL, ActivityNotFoundException is caught and the
                    // current page simply stays.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // Returning true in both branches means the WebView never navigates on its own; in-app
            // loads go through the loadUrl call above.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时不再继续加载
            handler.cancel();
        }
    }


    class ClassroomChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress runs from 0 to 100, and the bar is hidden only at exactly 100.
            mProgress.setProgress(newProgress);
            if (newProgress == 100) {
                mProgress.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The header shows the title the page reports.
            mTvTitle.setText(title);
        }
    }


    /**
     * Each public method can be called from page scripts through ZenbeLiaApp. Arguments come
     * straight from the page, and the numeric ones are converted with Integer.parseInt.
     */
    final class JsBridge {

        @JavascriptInterface
        public void AndroidAppShowAlert(String msg) {
            //js回调android原生方法，以toast展示
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void AndroidAppShare(String shareTitle, String shareContent, String shareLink, String shareImgUrl) {

            // Price and QR code URL stay empty here; only the goods share in shareGoods fills
            // them.
            Intent intent = new Intent(getActivity(), ShareActivity.class);
            ShareParams shareParams = new ShareParams();
            shareParams.setShareType(1);//与商品借口共用一个界面，1表示推广分享，0表示商品详情分享
            shareParams.setPrice("");
            shareParams.setQrCodeUrl("");
            shareParams.setShareTitle(shareTitle);
            shareParams.setShareContent(shareContent);
            shareParams.setShareImgUrl(shareImgUrl);
            shareParams.setShareLink(shareLink);
            intent.putExtra("share_info", shareParams);
            startActivity(intent);
        }


        @JavascriptInterface
        public void AndroidAppLoadUrlByNewWindow(String url) {
            // Opens the URL in a separate HtmlActivity on top, leaving this page underneath.
            Intent intent = new Intent(getActivity(), HtmlActivity.class);
            intent.putExtra("HTML5_URL", url);
            startActivity(intent);
        }

        @JavascriptInterface
        public void AndroidAppGoBack() {
            // On the home tab there is nothing to close, so the call does nothing.
            if (openType != 0) {
                getActivity().finish();
            }
        }

        @JavascriptInterface
        public void AndroidAppCloseAndOpenNewWindowLoadUrl(String url) {
            // The new window starts before this screen finishes. With openType 0 the new page
            // opens over the home tab, which stays in place.
            Intent intent = new Intent(getActivity(), HtmlActivity.class);
            intent.putExtra("HTML5_URL", url);
            startActivity(intent);
            if (openType != 0) {
                getActivity().finish();
            }
        }

        @JavascriptInterface
        public void AndroidAppOpenWeiXinAPP() {
            // Registers again before each open. If WeChat is missing, a toast tells the user to
            // install it.
            wxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
            if (wxApi.isWXAppInstalled()) {
                wxApi.openWXApp();
            } else {
                Toast.makeText(getActivity(), "您还未安装微信客户端！", Toast.LENGTH_SHORT).show();
            }
        }

        @JavascriptInterface
        public void AndroidAppJumpLogin(String url) {
            // The url argument is not passed on; LoginActivity only learns that the login came
            // from a web page.
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("LOGIN_FROM", "LOGIN_FROM_HTML");
            startActivity(intent);
        }

        @JavascriptInterface
        public void AndroidAppShareByType(String shareType, String shareTitle, String shareContent, String shareLink, String shareImgUrl) {
            //type, shareTitle, shareContent,link,img
            Intent intent = new Intent(getActivity(), ShareActivity.class);
            ShareParams shareParams = new ShareParams();
            shareParams.setShareType(1);//与商品借口共用一个界面，1表示推广分享，0表示商品详情分享
            shareParams.setPrice("");
            shareParams.setQrCodeUrl("");
            shareParams.setShareTitle(shareTitle);
            shareParams.setShareContent(shareContent);
            shareParams.setShareImgUrl(shareImgUrl);
            shareParams.setShareLink(shareLink);
            // shareType must be an integer string. It travels as a separate shareType2 extra,
            // while the share params keep type 1.
            intent.putExtra("shareType2", Integer.parseInt(shareType));
            intent.putExtra("share_info", shareParams);
            startActivity(intent);
        }

        @JavascriptInterface
        public void AndroidAppSelectShare(String shareTitle, String shareContent, String shareLink, String shareImgUrl,
                                          String price, String qrCodeImgUrl, String goodsId, String skuId) {
           // The price is passed in the fifth position, which shareGoods names shareType and
           // stores as the price.
           shareGoods(shareTitle, shareContent, shareLink, shareImgUrl, price, qrCodeImgUrl, goodsId, skuId);
        }


        @JavascriptInterface
        public void AndroidAppJumpGoodsDetail(String goodsId, String skuId) {
            // Both ids must be integer strings, and open type 0 is sent with them.
            Intent goodsIntent = new Intent(getActivity(), GoodsDetailActivity.class);
            goodsIntent.putExtra("GOODS_DETAILS_ID", Integer.parseInt(goodsId));
            goodsIntent.putExtra("GOODS_DETAILS_SKU_ID", Integer.parseInt(skuId));
            goodsIntent.putExtra("GOODS_DETAILS_OPEN_TYPE", 0);
            startActivity(goodsIntent);
        }

        @JavascriptInterface
        public void AndroidAppJumpPage(String type) {
            int typeId=Integer.parseInt(type);
            // 44：返回首页，从首页打开时直接切回首页
            if(typeId==44&&openType==0){
                ((HomeActivity)getActivity()).showHomeTab();
            }else {
                // Every other id, and 44 on a standalone screen, goes to Navigator with this
                // fragment's activity.
                Navigator.navigate(getActivity(),typeId,"","",1,"");
            }

        }

    }


    /**
     * Asks the server for the goods' share QR code image for goodsId and skuId, then opens
     * ShareActivity with type 0, the price and the returned image URL. Nothing opens when the code
     * is not 200, and a request error shows a failure toast.
     */
    private void shareGoods(final String shareTitle, final String shareContent, final String shareLink, final String shareImgUrl,
                            final String shareType, String qrCodeImgUrl,final String goodsId,String skuId) {
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(new SourceData("",0,""));
        jsonObject.addProperty("goodsId", goodsId);
        jsonObject.addProperty("skuId", skuId);
        HttpLoader.post("https://appservice.mall.example/api/android/goods/GetGoodsQRCodeImg", jsonObject, true,
                new JsonCallback<BaseResponse<GoodsShareQRCode>>() {
                    @Override
                    public void onSuccess(BaseResponse<GoodsShareQRCode> response, Call call, okhttp3.Response response2) {
                        // Same detached-fragment guard as in loadHtmlPage.
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.code == 200) {
                            String shareQrCodeImgUrl = response.data.getShareGoodsQRCodeUrl();
                            Intent intent = new Intent(getActivity(), ShareActivity.class);
                            ShareParams params = new ShareParams();
                            params.setShareType(0);//与商品借口共用一个界面，1表示推广分享，0表示商品详情分享
                            params.setPrice(shareType);
                            params.setQrCodeUrl(shareQrCodeImgUrl);
                            params.setShareTitle(shareTitle);
                            params.setShareContent(shareContent);
                            params.setShareImgUrl(shareImgUrl);
                            params.setShareLink(shareLink);
                            intent.putExtra("share_info", params);
                            startActivity(intent);
                        }

                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        // The error toast also needs an attached activity.
                        if (getActivity() == null) {
                            return;
                        }
                        ToastUtils.showShortToast(getActivity(), "分享失败");
                    }
                });

    }
}
