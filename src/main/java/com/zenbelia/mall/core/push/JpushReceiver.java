/*
 * Receives push broadcasts from the JPush SDK and logs each action with its extras, but only once
 * the device has a registration id. Only a notification-opened broadcast does real work.
 * reportPush posts a record of the tapped notification to the backend. openTargetPage then parses
 * the same extras JSON and starts a page chosen by its pushType, with the home page placed beneath
 * it so Back returns home. The registration id read in onReceive is kept in a field so savePushLog
 * can send it. Both methods read the extras from the bundle on their own.
 */
package com.zenbelia.mall.core.push;

import static com.zenbelia.mall.core.log.Logger.logDebugWithTag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.feature.goodsdetail.GoodsDetailActivity;
import com.zenbelia.mall.feature.goodsmanage.GoodsManageActivity;
import com.zenbelia.mall.feature.html.HtmlActivity;
import com.zenbelia.mall.feature.orderlist.OrderListActivity;
import com.zenbelia.mall.feature.store.manage.StoreManageActivity;

import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 集成推送相关接口
 *  {"pushType":"0","goodsId":"123456",skuId:"1234","htmlUrl":""}
 * pushType:  1 跳转到商品详情界面
 *            3 跳转到网页
 *           44 跳转到首页
 *           48 跳转到商品管理界面
 *           50 跳转到订单列表界面
 *           52 跳转到店铺管理界面
 *           没有pushType或者解析失败时跳转到首页
 * htmlUrl  跳转链接地址
 * goodsId  商品编号
 * skuId    商品skuId
 */
public class JpushReceiver extends BroadcastReceiver {

    /**
     * Tag used for every debug and Log message written by this receiver.
     */
    private static final String TAG = "JPush";

    /**
     * Overwritten at the start of each onReceive and read later by savePushLog when it builds the
     * report body.
     */
    private String registrationId;

    @Override
    public void onReceive(Context context, Intent intent) {
        // An empty id means the SDK has not finished registering, so the whole broadcast is
        // ignored, a notification tap included.
        registrationId = JPushInterface.getRegistrationID(context);
        if (!TextUtils.isEmpty(registrationId)){
            Bundle bundle = intent.getExtras();
            // formatExtras is built for this log line before the action is checked, so it runs for
            // every broadcast that passes the id check.
            logDebugWithTag(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + formatExtras(bundle));
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                logDebugWithTag(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                logDebugWithTag(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                logDebugWithTag(TAG, "[MyReceiver] 接收到推送下来的通知");
                logDebugWithTag(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                logDebugWithTag(TAG, "[MyReceiver] 用户点击打开了通知");
                // Reporting runs first, and reportPush catches its own exceptions, so a failed
                // report still lets the target page open.
                reportPush(context, bundle);
                openTargetPage(context, bundle);
            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                logDebugWithTag(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
            } else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                logDebugWithTag(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                logDebugWithTag(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        }
    }

    /**
     * Gathers the title, alert text, extras JSON and message id from the bundle and hands them to
     * savePushLog. Any exception, such as extras that do not parse, is printed and swallowed so
     * navigation can go on.
     */
    private void reportPush(Context context, Bundle bundle) {
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        String content = bundle.getString(JPushInterface.EXTRA_ALERT);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        String messageId = bundle.getString(JPushInterface.EXTRA_MSG_ID);
        try {
           savePushLog(context, messageId, title, content, extras);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the report body from the stored login session plus the push details. The user id,
     * auth token and user type come from the shared-preferences file.
     */
    private void savePushLog(Context context, String mssageId, String pushTitle, String pushContent, String pushExtras) {
        SPUtils sp = new SPUtils(context, "SP_XML_NAME");

        String userId = sp.getString("USERID");
        String auth = sp.getString("AUTH");
        int userType = sp.getInt("USERTYPE", 0);

        //构造发送给业务后台的数据
        JsonObject jsonObject = new JsonObject();
        // A user who never logged in is sent as userId "0". userType falls back to 0 when it was
        // never stored.
        jsonObject.addProperty("userId",TextUtils.isEmpty(userId)? "0":userId);
        jsonObject.addProperty("auth",auth);
        jsonObject.addProperty("userType",userType);

        //pushType单独取出,其他参数整体作为json数据上传
        JsonParser parser = new JsonParser();
        // Every space is stripped before parsing, including spaces inside values. The cast throws
        // if the extras are not a JSON object, and reportPush catches that.
        JsonObject jsonExtras = (JsonObject) parser.parse(pushExtras.replaceAll(" ",""));
        // pushType stays 0 when the key is missing. getAsInt accepts both "48" and 48.
        int pushType=0;
        if (jsonExtras.has("pushType")){
         pushType = jsonExtras.get("pushType").getAsInt();
        }

        // Nested pushInfo object. The whole parsed extras, pushType included, also goes under
        // pushParamData.
        JsonObject jsonPushInfo = new JsonObject();
        jsonPushInfo.addProperty("messageId", mssageId);
        jsonPushInfo.addProperty("registrationId", registrationId);
        jsonPushInfo.addProperty("pushType", pushType);
        jsonPushInfo.addProperty("pushTitle", pushTitle);
        jsonPushInfo.addProperty("pushContent", pushContent);
        jsonPushInfo.add("pushParamData", jsonExtras);


        jsonObject.add("pushInfo", jsonPushInfo);

        // The reply changes nothing in the app: a success is cast to BaseResponse and passed to
        // handleResponse, which has an empty body, and errors go to JsonCallback's default
        // handling.
        HttpLoader.post("https://appserviceapi.example/api/android/system/SavePushLog", jsonObject, true,
                        new JsonCallback<Object>() {
                            @Override
                            public void onSuccess(Object o, Call call, Response rawResponse) {
                                handleResponse((BaseResponse<Object>) o, call, rawResponse);
                            }

                            public void handleResponse(BaseResponse<Object> response, Call call, Response rawResponse) {
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                            }
                        }
        );
    }

    /**
     * Chooses a page from the extras' pushType. For example, extras
     * {"pushType":"1","goodsId":"123","skuId":"45"} give type 1, which starts home and then goods
     * detail with ids 123 and 45.
     */
    private void openTargetPage(Context context, Bundle bundle) {
        // Spaces are removed before the empty check, so extras made only of spaces count as empty
        // and nothing opens.
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA).replaceAll(" ","").toString();
        if (TextUtils.isEmpty(extras)) {
            return;
        } else {
            try {
                JsonParser parser = new JsonParser();
        JsonObject jsonObject = (JsonObject) parser.parse(extras);
                // Extras without a pushType key take the else branch, which opens the home page.
                if (jsonObject != null && jsonObject.has("pushType")) {
                    String pushType = jsonObject.get("pushType").getAsString();
                    // pushType may be a JSON string or a number; getAsString followed by parseInt
                    // handles both. A non-numeric value throws into the catch, which opens home.
                    int type = Integer.parseInt(pushType);
                    // Types with no branch here, such as 0, start nothing at all.
                    if (type == 3) {
                        // Two-entry back stack with HomeActivity at the bottom and the web page on
                        // top. Only the first intent gets NEW_TASK, because a receiver context has
                        // no task of its own.
                        Intent[] intents = new Intent[]{new Intent(context, HomeActivity.class), new Intent(context, HtmlActivity.class)};
                        // If htmlUrl is missing, get returns null and this line throws; the catch
                        // below then opens home instead.
                        intents[1].putExtra("HTML5_URL", jsonObject.get("htmlUrl").getAsString());
                        intents[0].setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        ActivityCompat.startActivities(context, intents);

                    } else if (type == 48) {
                        Intent[] intents = new Intent[]{new Intent(context, HomeActivity.class), new Intent(context, GoodsManageActivity.class)};
                        intents[0].setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        ActivityCompat.startActivities(context, intents);
                    } else if (type == 52) {
                        Intent[] intents = new Intent[]{new Intent(context, HomeActivity.class), new Intent(context, StoreManageActivity.class)};
                        intents[0].setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        ActivityCompat.startActivities(context, intents);
                    } else if (type == 50) {
                        Intent[] intents = new Intent[]{new Intent(context, HomeActivity.class), new Intent(context, OrderListActivity.class)};
                        intents[0].setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        ActivityCompat.startActivities(context, intents);
                    } else if (type == 1) {

                        Intent[] intents = new Intent[]{new Intent(context, HomeActivity.class), new Intent(context, GoodsDetailActivity.class)};
                        // Both ids may be JSON strings or numbers and are put as int extras. A
                        // non-numeric or out-of-range id throws and falls back to home.
                        intents[1].putExtra("GOODS_DETAILS_ID", Integer.parseInt(jsonObject.get("goodsId").getAsString()));
                        intents[1].putExtra("GOODS_DETAILS_SKU_ID", Integer.parseInt(jsonObject.get("skuId").getAsString()));
                        intents[0].setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        ActivityCompat.startActivities(context, intents);

                    } else if (type == 44) {
                        // Type 44 opens only the home page, with no screen above it.
                        Intent mainActivityIntent = new Intent(context, HomeActivity.class);
                        mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        context.startActivity(mainActivityIntent);
                    }

                }else{
                    Intent mainActivityIntent = new Intent(context, HomeActivity.class);
                    mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    context.startActivity(mainActivityIntent);
                }

            } catch (Exception e) {
                // Any parse or lookup failure in the branches above lands here, so the user still
                // reaches the home page.
                Intent mainActivityIntent = new Intent(context, HomeActivity.class);
                mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                context.startActivity(mainActivityIntent);
            }
        }
    }


    // 拼接所有的 intent extra 数据
    private static String formatExtras(Bundle bundle) {
        // Writes one "\nkey:..., value:..." line per bundle key. The notification id is read as an
        // int and the connection state as a boolean, because those extras are not strings.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // Empty extras are logged and skipped. Otherwise the extras JSON becomes one line
                // per inner key; for example {"pushType":"1"} gives "value: [pushType - 1]".
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it =  json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed extras JSON is logged and adds no lines, but the other bundle keys
                    // are still printed.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // All other keys are read as strings.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
