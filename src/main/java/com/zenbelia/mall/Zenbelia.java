/*
 * Application subclass that, at process start, loads saved login state and device identifiers into
 * public static fields, then starts a third-party SDK, push messaging and the HTTP loader. Other
 * code reads and writes these static fields as process-wide shared state. onCreate sets the
 * application context first and loads preferences before any SDK is initialized, so the fields are
 * already filled when those SDKs start.
 */
package com.zenbelia.mall;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.thirdparty.sdk.SdkInitializer;
import com.blankj.utilcode.utils.SPUtils;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.http.HttpLoader;

import java.util.UUID;

public class Zenbelia extends Application{

	/** 用户Id*/
	public static String userId = "";
	/** 用户登陆Token*/
	public static String auth = "";

    /**
     * Defaults to 0 and is restored from preferences with the same default.
     */
    public static int userType = 0;

	public static String interfaceToken = "";

	public static String simOperator = "";
	/** 设备机器编号 */
	public static String deviceId;

	public static String channel;

	public static boolean flag = false;

	/**
	 * Holds the application context rather than an Activity, so the static reference lives no
	 * longer than the process.
	 */
	public static Context context;

	/** Shared source data of the current page; screens fill it before their requests. */
	public static SourceData sourceData = new SourceData();

	/** Key of the current user; fragments reload when it differs from the one they last showed. */
	public static String userKey = "";

	@Override
	public void onCreate() {
		super.onCreate();
        // Assigned before any other step so that code running during the later initialization can
        // already reach it.
        context = getApplicationContext();

		loadPreferences();

        SdkInitializer.init(this);

		//初始化JPush
		initJPush();
		HttpLoader.init(this);

		afterInit();
	}


	private void loadPreferences() {
		// Reads from the preference file named "SP_XML_NAME". generateDeviceId and readChannel
		// store their results in static fields, and their return values are not used here.
		SPUtils spUtils = new SPUtils(this, "SP_XML_NAME");
		userId = spUtils.getString("USERID");
		auth = spUtils.getString("AUTH");

		interfaceToken = spUtils.getString("interfaceToken");
        userType = spUtils.getInt("USERTYPE", 0);
		generateDeviceId();
		readChannel();
	}

	private void initJPush() {
		JPushInterface.setDebugMode(false);
		JPushInterface.init(this);
	}

	private void afterInit() {
	}

	/**
	 * Builds "35" followed by seven digits, each the length of a Build field modulo 10 (a BOARD of
	 * "msm8996" has length 7 and gives '7'). A UUID is then formed from the hash of that string
	 * and the hash of the serial, so the same hardware and serial always give the same id without
	 * storing it.
	 */
	public String generateDeviceId() {
		String deviceId = "35" +
				Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
				Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 +
				Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 +
				Build.PRODUCT.length() % 10;

		String SERIAL = "serial";
		try {
			// Build.SERIAL is read by reflection. If the lookup throws, the literal "serial" is
			// used, and devices with the same Build field lengths then share one id.
			SERIAL = Build.class.getField("SERIAL").get(null).toString();
		} catch (Exception e) {
			// Not handle
		}
		deviceId = new UUID(deviceId.hashCode(), SERIAL.hashCode()).toString();
		Zenbelia.deviceId = deviceId;
		return deviceId;
	}

	/**
	 * Reads the channel from the application's manifest meta-data.
	 */
	public String readChannel() {
		PackageManager packageManager = getPackageManager();
		ApplicationInfo appInfo = null;
		try {
			appInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Only a failed package lookup falls back to "zenbelia_UMENG". With no meta-data bundle,
		// channel keeps its earlier value (null on first run), and a missing key makes getString
		// return null.
		if (appInfo != null) {
			Bundle bundle = appInfo.metaData;
			if (bundle != null) {
				Zenbelia.channel = bundle.getString("UMENG_CHANEL");
			}
		} else {
		  Zenbelia.channel = "zenbelia_UMENG";
		}
		return channel;
	}
}
