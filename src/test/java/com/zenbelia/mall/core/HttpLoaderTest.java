/*
 * Tests for HttpLoader against the running ApiServer: building base parameters, posting to the
 * shop user info endpoint and receiving the result through a JsonCallback. The post helper blocks
 * the test until the callback hands back either the parsed body or the exception, so each test
 * asserts on a single value.
 */
package com.zenbelia.mall.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zenbelia.mall.StandInTest;
import com.zenbelia.mall.Zenbelia;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.bean.UserInfoData;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.stub.ApiServer;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Response;

import org.junit.Test;

/** The request layer that every job rests on: base parameters, the envelope, and errors. */
public class HttpLoaderTest extends StandInTest {
    private static final String USER_INFO = "https://appservice.example/api/android/user/GetShopUserInfo";

    private static AtomicReference<Object> post(JsonObject params) throws Exception {
        // Written on the callback's thread and read on the test thread, so an AtomicReference
        // carries either the body or the exception across.
        final AtomicReference<Object> result = new AtomicReference<>();
        HttpLoader.post(USER_INFO, params, true, new JsonCallback<BaseResponse<UserInfoData>>() {
            @Override
            public void onSuccess(BaseResponse<UserInfoData> body, Call call, Response response) {
                result.set(body);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // super runs first, so the base error handling still happens before the exception
                // reaches the test.
                super.onError(call, response, e);
                result.set(e);
            }
        });
        // A non-null value means an answer of either kind has arrived.
        waitUntil("an answer", () -> result.get() != null);
        return result;
    }

    @Test
    public void baseParametersCarryTheSessionAndTheAnswerIsParsedIntoTheTypedBean() throws Exception {
        loginAsSeedOwner();
        JsonObject params = HttpLoader.getBaseHttpParams(new SourceData("home", 1, "e1", "page1"));
        assertEquals(ApiServer.seedUserId(), params.get("userId").getAsString());
        assertEquals("page1", params.getAsJsonObject("sourceData").get("currentPage").getAsString());
        // Even with no source data the base parameters carry the session's auth.
        assertTrue(HttpLoader.getBaseHttpParams(null).has("auth"));

        @SuppressWarnings("unchecked")
        BaseResponse<UserInfoData> body = (BaseResponse<UserInfoData>) post(params).get();
        assertEquals(200, body.code);
        assertEquals(ApiServer.state().getAsJsonObject("owner").get("shopName").getAsString(),
                body.data.getUserInfo().getShopName());
    }

    @Test
    public void aRefusedRequestBringsTheServersCodeAndMessage() throws Exception {
        Zenbelia.userId = ApiServer.seedUserId();
        Zenbelia.auth = "expired";
        // A refused request still arrives through onSuccess as a body holding the server's code
        // and message; an exception here would fail the cast.
        BaseResponse<?> body = (BaseResponse<?>) post(HttpLoader.getBaseHttpParams(null)).get();
        assertEquals(2401, body.code);
        assertNotNull(body.msg);
    }

    @Test
    public void aNetworkErrorReachesOnError() throws Exception {
        int port = server.getPort();
        server.stop();
        // Pointing the base address at the port of the stopped server makes the request fail to
        // connect, so onError receives an exception.
        System.setProperty(HttpLoader.API_BASE_PROPERTY, "http://127.0.0.1:" + port);
        assertTrue(post(HttpLoader.getBaseHttpParams(null)).get() instanceof Exception);
        // A fresh server on any free port replaces the stopped one for whatever runs after.
        server = new ApiServer().start(0);
    }
}
