/*
 * Request handlers of the stand-in for the mall's API server (see ApiServer), for local runs and tests.
 * One handler per /api/android/<area>/<Name> path the app posts to; each computes its answer from the
 * request and the in-memory state. JSON keys follow the app's beans (com.zenbelia.mall.bean).
 */
package com.zenbelia.mall.stub;

import com.google.gson.*;

import java.util.*;

import static com.zenbelia.mall.stub.ApiServer.*;

final class ApiRoutes {
	private static final long DAY = 86400000L;
	private final ApiServer sv;

	private ApiRoutes(ApiServer sv) { this.sv = sv; }

	static void register(ApiServer sv) {
		ApiRoutes a = new ApiRoutes(sv);
		a.system(); a.account(); a.shop(); a.goodsRoutes(); a.cartAndPay(); a.orderRoutes(); a.profitRoutes();
	}

	private void r(String name, Route route) { sv.routes.put(name, route); }

	private void pub(String name, Route route) { r(name, route); sv.publicRoutes.add(name); }

	private JsonObject ow() { return sv.owner(); }

	private JsonArray arr(String key) { sv.list(key); return sv.st.getAsJsonArray(key); }

	private static long now() { return System.currentTimeMillis(); }

	private static <T> List<T> L() { return new ArrayList<>(); }

	/** f applied to each element; null results are left out. */
	private static <T> List<Object> map(Iterable<T> l, java.util.function.Function<T, Object> f) {
		List<Object> r = L();
		for (T x : l) { Object y = f.apply(x); if (y != null) r.add(y); }
		return r;
	}

	private static List<JsonObject> byTimeDesc(List<JsonObject> l) { l.sort(Comparator.comparingLong((JsonObject x) -> l(x, "t")).reversed()); return l; }

	// ---- system

	private void system() {
		pub("system/startup", p -> {
			JsonObject su = sv.st.getAsJsonObject("startup");
			return o("interfacetoken", s(ow(), "interfacetoken"), "versionState", i(su, "versionState"),
					"versionUpdateInfo", pick(su, "updateTitle", "updateContent", "updateTip", "updateFileUrl"),
					"advertisingImgInfo", su.get("advertisingImgInfo"), "configInfo", pick(su, "serviceTelephone"));
		});
		pub("system/GetApnsTokenAndJiGuangNo", p -> { sv.st.add("registrationId", p.get("registrationId")); return null; });
		pub("system/GetAddressAreaInfo", p -> {
			return o("areaList", map(sv.list("areas"), x -> i(x, "parentId") == i(p, "parentId") ? pick(x, "areaId", "areaName") : null));
		});
		pub("system/GetBankDataList", p -> o("bankList", arr("banks")));
		for (String log : new String[]{"system/LoadHtmlPageLog", "system/SavePushLog", "system/saveShareLog"})
			pub(log, p -> { arr("logs").add(put(p, "_api", log, "_t", now())); return null; });
	}

	// ---- login, passwords, SMS

	private JsonObject loginData(String auth) {
		return o("userId", i(ow(), "userId"), "auth", auth, "interfacetoken", s(ow(), "interfacetoken"), "userType", i(ow(), "userType"));
	}

	private String mobile() { return s(ow(), "mobile"); }

	private void ownPhone(JsonObject p) { if (!s(p, "mobile").equals(s(ow(), "logonName"))) throw err(2435, "该手机号尚未注册"); }

	private static String newPwd(String pwd) {
		if (pwd.length() < 6 || pwd.length() > 20) throw err(2440, "密码长度为6-20位");
		return md5(pwd);
	}

	private Reply sms() { sv.sendSms(mobile()); return ok("验证码已发送至 " + mobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"), null); }

	private void account() {
		pub("user/userlogin", p -> {
			if (!s(p, "logonName").equals(s(ow(), "logonName"))) throw err(2402, "该账号不存在");
			if (!pwdOk(s(p, "password"), s(ow(), "password"))) throw err(2403, "账号或密码错误");
			sv.st.add("registrationId", p.get("registrationId"));
			return ok("登录成功", loginData(sv.newAuth()));
		});
		pub("user/thirdUserAuth", p -> {
			if (s(p, "unionId").isEmpty() || !s(p, "unionId").equals(s(ow(), "thirdUnionId"))) throw err(2486, "该微信尚未绑定店主账号，请先绑定");
			return ok("登录成功", loginData(sv.newAuth()));
		});
		pub("user/ThirdUserBind", p -> {
			String auth = s(p, "auth");
			if (!sv.authed(p)) {
				if (!s(p, "mobile").equals(s(ow(), "logonName")) || !pwdOk(s(p, "logonPwd"), s(ow(), "password"))) throw err(2403, "账号或密码错误");
				auth = sv.newAuth();
			}
			boolean bind = i(p, "isBind") == 1;
			if (bind && s(p, "unionId").isEmpty()) throw err(2487, "微信授权信息缺失");
			put(ow(), "thirdUnionId", bind ? s(p, "unionId") : "", "thirdNickName", bind ? s(p, "nickName") : "", "thirdHeadPic", bind ? s(p, "headPic") : "");
			return ok(bind ? "绑定成功" : "解绑成功", loginData(auth));
		});
		r("user/UserLayout", p -> { sv.sessions.remove(s(p, "auth")); return ok("已退出登录", null); });
		r("user/UpdatePwd", p -> {
			if (!pwdOk(s(p, "oldPwd"), s(ow(), "password"))) throw err(2441, "原密码错误");
			put(ow(), "password", newPwd(s(p, "pwd")));
			return ok("密码修改成功", loginData(s(p, "auth")));
		});
		pub("user/sentFindPwdSms", p -> {
			ownPhone(p);
			sv.sendSms(s(p, "mobile"));
			return ok("验证码已发送", o("interfacetoken", s(ow(), "interfacetoken")));
		});
		pub("user/checkFindPwdSms", p -> { sv.checkSms(s(p, "mobile"), s(p, "vcode")); return ok("验证成功", null); });
		pub("user/updateFindPwdBySms", p -> {
			ownPhone(p);
			sv.checkSms(s(p, "mobile"), s(p, "vcode"));
			put(ow(), "password", newPwd(s(p, "pwd")));
			sv.smsCodes.remove(s(p, "mobile"));
			return ok("密码已重置，请重新登录", loginData(sv.newAuth()));
		});
		r("user/SendSMS", p -> sms());
		r("user/sentUpdatePayPwdSms", p -> sms());
		r("user/checkUpdatePayPwdSms", p -> {
			sv.checkSms(mobile(), s(p, "vcode"));
			return o("isNeedInputOldPwd", s(ow(), "payPassword").isEmpty() ? 0 : 1);
		});
		r("user/UpdatePayPwdBySms", p -> {
			sv.checkSms(mobile(), s(p, "vcode"));
			if (!s(ow(), "payPassword").isEmpty() && !pwdOk(s(p, "oldPwd"), s(ow(), "payPassword"))) throw err(2442, "原支付密码错误");
			put(ow(), "payPassword", newPwd(s(p, "pwd")), "payPwdFailures", 0);
			sv.smsCodes.remove(mobile());
			return ok("支付密码设置成功", null);
		});
		r("user/CheckCodeAndUpdatePayPwd", p -> {
			sv.checkSms(mobile(), s(p, "vcode"));
			if (i(p, "checkType") != 2) return ok("验证成功", null);
			put(ow(), "payPassword", newPwd(s(p, "pwd")), "payPwdFailures", 0);
			sv.smsCodes.remove(mobile());
			return ok("支付密码重置成功", null);
		});
		r("pay/InputAndSetPayPwd", p -> {
			if (i(p, "actionType") != 1) { checkPayPwd(s(p, "payPwd")); return ok("验证成功", null); }
			if (!s(ow(), "payPassword").isEmpty()) throw err(2443, "支付密码已设置");
			put(ow(), "payPassword", newPwd(s(p, "payPwd")), "payPwdFailures", 0);
			return ok("支付密码设置成功", null);
		});
	}

	/** Five wrong pay passwords in a row lock balance payment (code 2472) until the password is set again. */
	private void checkPayPwd(String pwd) {
		if (s(ow(), "payPassword").isEmpty()) throw err(2444, "请先设置支付密码");
		int failures = i(ow(), "payPwdFailures");
		if (failures >= 5) throw err(2472, "支付密码已锁定");
		if (pwdOk(pwd, s(ow(), "payPassword"))) { put(ow(), "payPwdFailures", 0); return; }
		put(ow(), "payPwdFailures", ++failures);
		throw err(failures >= 5 ? 2472 : 2471, "支付密码错误，还可以输入" + (5 - failures) + "次");
	}

	// ---- shop, home, messages, invitations, addresses

	private JsonObject userInfo() {
		JsonObject u = ow().deepCopy();
		for (String k : new String[]{"password", "passwordPlainForTests", "payPassword", "payPasswordPlainForTests", "auth", "interfacetoken", "balance", "payPwdFailures"}) u.remove(k);
		String id = s(ow(), "userId");
		return put(u, "isSetPayPassword", !s(ow(), "payPassword").isEmpty(), "isBindWeChatLogin", !s(ow(), "thirdUnionId").isEmpty(),
				"shareShopUrl", "{base}/h5/shop/" + id, "shareShopQRCodeUrl", "{base}/img/qr/shop-" + id + ".png");
	}

	private boolean usable(JsonObject code) { return i(code, "state") == 0 && !b(code, "stopFlag") && l(code, "expireT") > now(); }

	private void shop() {
		r("user/GetShopUserInfo", p -> o("userInfo", userInfo()));
		r("user/GetShopQRCodeImg", p -> o("shopQRCodeUrl", s(userInfo(), "shareShopQRCodeUrl")));
		r("user/SaveShopBasicInfo", p -> {
			String name = s(p, "shopName").trim();
			if (i(p, "type") == 1 && name.isEmpty()) throw err(2445, "店铺名称不能为空");
			if (name.length() > 20) throw err(2445, "店铺名称不能超过20个字");
			String[][] keys = {{"shopName", name}, {"shopHeadPic", s(p, "shopHeadPicUrl")}, {"shopBackgroundImage", s(p, "shopBackgroundImageUrl")}};
			for (String[] k : keys) if (!k[1].isEmpty()) put(ow(), k[0], k[1]);
			return ok("保存成功", null);
		});
		r("user/UploadImage", p -> {
			JsonObject files = p.has("_files") ? p.getAsJsonObject("_files") : new JsonObject();
			if (files.size() == 0) throw err(2446, "请选择图片");
			String path = "/img/upload/" + (sv.seq++) + ".jpg";
			sv.uploads.put(path, java.util.Base64.getDecoder().decode(files.entrySet().iterator().next().getValue().getAsString()));
			return o("imgUrl", "{base}" + path);
		});
		r("user/MyShopIndex", p -> {
			long today = dayStart(now()), month = monthStart(now());
			double todayProfit = 0, monthProfit = 0;
			int todayOrders = 0, unread = 0;
			for (JsonObject od : orders("sale")) {
				if (l(od, "t") >= today && i(od, "state") != -10) todayOrders++;
				if (i(od, "state") >= 10 && l(od, "t") >= today) todayProfit += profit(od);
				if (i(od, "state") >= 10 && l(od, "t") >= month) monthProfit += profit(od);
			}
			JsonObject info = null;
			for (JsonObject m : sv.list("messages")) {
				if (!b(m, "read")) unread++;
				if (info == null && !b(m, "read") && b(m, "popup")) info = pick(m, "id", "title", "adImgUrl", "content");
			}
			return put(pick(sv.st.getAsJsonObject("home"), "moduleData", "adData", "serviceUrl", "todayTip", "todayTipDataType", "todayTipDataValue",
					"thisMonthTip", "thisMonthTipDataType", "thisMonthTipDataValue"), "totalProfit", s(accountProfit(), "totalProfit"),
					"todayProfit", money(todayProfit), "thisMonthProfit", money(monthProfit), "todayOrderNum", todayOrders, "unReadMsgNum", unread, "messageInfo", info);
		});
		r("user/ReadedMessage", p -> { markRead(i(p, "messageId")); return null; });
		r("user/MessageBox", p -> {
			markRead(i(p, "messageId"));
			List<JsonObject> l = L();
			for (JsonObject c : sv.list("messageClasses")) {
				List<JsonObject> ms = messages(i(c, "type"));
				int unread = 0;
				for (JsonObject m : ms) if (!b(m, "read")) unread++;
				l.add(put(pick(c, "name", "iconImgUrl", "dataType", "type"), "sourceId", i(c, "type"), "msgCount", unread,
						"time", ms.isEmpty() ? "" : time(l(ms.get(0), "t")), "content", ms.isEmpty() ? "暂无消息" : s(ms.get(0), "content")));
			}
			return o("messageList", l);
		});
		r("user/MessageDetailList", p -> {
			JsonObject c = sv.find("messageClasses", "type", i(p, "type"));
			return o("detailList", map(page(messages(i(p, "type")), p),
					m -> o("content", s(put(m, "read", true), "title") + "：" + s(m, "content"), "time", time(l(m, "t")), "iconImgUrl", s(c, "iconImgUrl"))));
		});
		r("user/InviteCodeList", p -> {
			JsonObject inv = sv.st.getAsJsonObject("invite");
			return o("codes", page(map(sv.list("inviteCodes"), c -> usable(c) != (i(p, "queryType") == 1) ? null
					: put(pick(inv, "shareTitle", "shareDesc", "shareImg"), "inviteCode", s(c, "inviteCode"), "state", i(c, "state"), "stopFlag", b(c, "stopFlag"),
					"expireTimeStr", fmt("yyyy-MM-dd", l(c, "expireT")) + " 到期", "userMobileStr", s(c, "userMobile"),
					"invitLink", s(inv, "inviteOpenShopLink") + "?code=" + s(c, "inviteCode"))), p));
		});
		r("user/InviteOpenShop", p -> {
			int code = 0, gift = 0, first = 0, codes = 0;
			double amount = 0;
			for (JsonObject x : sv.list("invitedShops")) {
				if (s(x, "via").equals("code")) code++; else gift++;
				if (b(x, "firstLevel")) first++;
				amount += d(x, "totalAmount");
			}
			for (JsonObject c : sv.list("inviteCodes")) if (usable(c)) codes++;
			return put(sv.st.getAsJsonObject("invite").deepCopy(), "inviteTotalShopManCount", code + gift, "codeInviteShopManCount", code,
					"giftInviteShopManCount", gift, "profitMarketingAmount", money(amount), "inviteCodeCount", codes, "downFirstShopManCount", first);
		});
		// The app takes an empty msg, not the code, as this list's success.
		r("user/InviteOpenShopList", p -> ok("", o("inviteOpenShopList", map(page(sv.list("invitedShops"), p), x -> pick(x, "shopName", "shopUserName", "totalAmount")))));
		r("user/v1/GetShopNav", p -> o("navList", map(sv.list("categories"), c -> pick(c, "id", "name"))));
		r("user/UserAddressList", p -> {
			List<JsonObject> l = L();
			for (JsonObject ad : sv.list("addresses")) l.add(b(ad, "isDefault") ? 0 : l.size(), address(ad));
			return o("addressList", l);
		});
		r("user/AddAddress", p -> {
			JsonObject ad = fillAddress(o("addressId", newId("addresses", "addressId", 3001), "isDefault", sv.list("addresses").isEmpty()), p);
			arr("addresses").add(ad);
			return ok("添加成功", pick(ad, "addressId"));
		});
		r("user/ModifyAddress", p -> {
			JsonObject in = p.has("address") ? p.getAsJsonObject("address") : p, ad = addressOf(i(in, "addressId"));
			for (Map.Entry<String, JsonElement> e : fillAddress(ad.deepCopy(), p).entrySet()) ad.add(e.getKey(), e.getValue());
			return ok("修改成功", pick(ad, "addressId"));
		});
		r("user/setDefaultAddress", p -> {
			JsonObject ad = addressOf(i(p, "addressId"));
			for (JsonObject x : sv.list("addresses")) put(x, "isDefault", x == ad);
			return ok("设置成功", null);
		});
		r("user/deleteAddress", p -> {
			JsonObject ad = addressOf(i(p, "addressId"));
			arr("addresses").remove(ad);
			if (b(ad, "isDefault") && arr("addresses").size() > 0) put(arr("addresses").get(0).getAsJsonObject(), "isDefault", true);
			return ok("删除成功", null);
		});
		r("user/GetIndentity", p -> {
			JsonObject ad = addressOf(i(p, "addressId"));
			JsonObject id = ad.has("identity") ? ad.getAsJsonObject("identity").deepCopy() : o("trueName", s(ad, "trueName"), "idCard", "", "idCardPhotoA", "", "idCardPhotoB", "");
			return o("addressInfo", put(id, "addressId", i(ad, "addressId")));
		});
		r("user/AddOrUpateIndentity", p -> {
			JsonObject in = p.has("addressInfo") ? p.getAsJsonObject("addressInfo") : p, ad = addressOf(i(in, "addressId"));
			if (s(in, "trueName").trim().isEmpty()) throw err(2447, "请填写真实姓名");
			if (!s(in, "idCard").matches("\\d{17}[\\dXx]")) throw err(2447, "身份证号码格式不正确");
			ad.add("identity", put(pick(in, "idCardPhotoA", "idCardPhotoB"), "trueName", s(in, "trueName").trim(), "idCard", s(in, "idCard").toUpperCase()));
			return ok("保存成功", pick(ad, "addressId"));
		});
	}

	private List<JsonObject> messages(int type) {
		List<JsonObject> l = L();
		for (JsonObject m : sv.list("messages")) if (i(m, "type") == type) l.add(m);
		return byTimeDesc(l);
	}

	private void markRead(int id) { JsonObject m = sv.find("messages", "id", id); if (m != null) put(m, "read", true); }

	private String areaName(int id) { return s(sv.find("areas", "areaId", id), "areaName"); }

	private JsonObject address(JsonObject ad) {
		return put(pick(ad, "addressId", "trueName", "handPhone", "province", "city", "zone", "detailAddress"), "isDefault", b(ad, "isDefault"),
				"provinceName", areaName(i(ad, "province")), "cityName", areaName(i(ad, "city")), "zoneName", areaName(i(ad, "zone")));
	}

	private JsonObject addressOf(int id) {
		JsonObject ad = sv.find("addresses", "addressId", id);
		if (ad == null) throw err(2449, "收货地址不存在");
		return ad;
	}

	/** Checks the sent address (p.address) and copies it into ad. */
	private JsonObject fillAddress(JsonObject ad, JsonObject p) {
		JsonObject in = p.has("address") ? p.getAsJsonObject("address") : p;
		if (s(in, "trueName").trim().isEmpty()) throw err(2449, "请填写收货人姓名");
		if (!s(in, "handPhone").matches("1\\d{10}")) throw err(2449, "请填写正确的手机号码");
		if (areaName(i(in, "province")).isEmpty() || areaName(i(in, "city")).isEmpty() || areaName(i(in, "zone")).isEmpty()) throw err(2449, "请选择所在地区");
		if (s(in, "detailAddress").trim().isEmpty()) throw err(2449, "请填写详细地址");
		return put(ad, "trueName", s(in, "trueName").trim(), "handPhone", s(in, "handPhone"), "detailAddress", s(in, "detailAddress").trim(),
				"province", i(in, "province"), "city", i(in, "city"), "zone", i(in, "zone"));
	}

	private int newId(String list, String field, int first) {
		int max = first - 1;
		for (JsonObject x : sv.list(list)) max = Math.max(max, i(x, field));
		return max + 1;
	}

	// ---- goods

	private JsonObject goods(int id) { return sv.find("goods", "goodsId", id); }

	/** The goods with this id, or else the goods holding this sku. */
	private JsonObject goodsOf(int goodsId, int skuId) {
		if (goods(goodsId) != null) return goods(goodsId);
		for (JsonObject x : sv.list("goods")) if (skuIn(x, skuId) != null) return x;
		throw err(2450, "商品不存在");
	}

	private static JsonObject skuIn(JsonObject g, int skuId) {
		for (JsonObject k : objs(a(g, "skus"))) if (i(k, "skuId") == skuId) return k;
		return null;
	}

	/** The sku asked for, else the first one in stock, else the first one. */
	private static JsonObject sku(JsonObject g, int skuId) {
		if (skuIn(g, skuId) != null) return skuIn(g, skuId);
		for (JsonObject x : objs(a(g, "skus"))) if (i(x, "stock") > 0) return x;
		return objs(a(g, "skus")).get(0);
	}

	private static List<String> strs(JsonArray arr) { List<String> l = L(); for (JsonElement e : arr) l.add(e.getAsString()); return l; }

	private static List<String> normsOf(JsonObject k) { return strs(a(k, "norms")); }

	private static String normsName(JsonObject k) { return String.join(" ", normsOf(k)); }

	private static String img(JsonObject g) { return a(g, "images").size() > 0 ? a(g, "images").get(0).getAsString() : ""; }

	private static double profitOf(JsonObject k) { return d(k, "price") - d(k, "costPrice"); }

	private static boolean group(JsonObject g) { return !s(g, "groupId").isEmpty(); }

	private static int stock(JsonObject g) { int n = 0; for (JsonObject k : objs(a(g, "skus"))) n += i(k, "stock"); return n; }

	private static String stockDesc(int n) { return n > 0 ? "库存" + n + "件" : "已售罄"; }

	private JsonObject share(JsonObject g, JsonObject k) {
		String name = s(g, "goodsName");
		return o("shareType", 1, "shareTitle", name, "shareGoodsName", name, "shareDescription", s(g, "description"), "goodsId", i(g, "goodsId"),
				"shareGoodsUrl", "{base}/h5/goods/" + i(g, "goodsId") + "?shop=" + s(ow(), "userId"), "shareGoodsImgUrl", img(g),
				"shareMakeProfit", money(profitOf(k)), "shareMoneyDesc", "赚¥" + money(profitOf(k)));
	}

	private JsonObject goodsItem(JsonObject g) {
		JsonObject k = sku(g, 0);
		return put(pick(g, "goodsId", "goodsName", "isIndex", "saleStatus", "saleUserCount", "groupNormName"), "skuId", i(k, "skuId"),
				"imgUrl", img(g), "bigImgUrl", img(g), "price", m(k, "price"), "costPrice", m(k, "costPrice"), "dealerPrice", m(k, "dealerPrice"),
				"priceProfitDesc", money(profitOf(k)), "profitStyle", 0, "isGroup", group(g) ? 1 : 0, "stock", stock(g),
				"isMaterial", a(g, "materials").size() > 0 ? 1 : 0, "isSelected", false, "shareInfo", share(g, k));
	}

	private List<JsonObject> materials(JsonObject g) {
		List<JsonObject> l = L();
		for (JsonObject x : objs(a(g, "materials")))
			l.add(o("goodsId", i(g, "goodsId"), "isShopOnSave", i(g, "saleStatus") == 1, "shareInfo", share(g, sku(g, 0)), "promotionalMaterialTitle", s(x, "title"),
					"promotionalMaterialContent", s(x, "content"), "downLoadImgUrlArray", a(x, "images"), "showImgUrlArray", a(x, "images")));
		return l;
	}

	/** Ids of a category and of its ancestors. */
	private List<Integer> catPath(int id) {
		for (JsonObject c1 : sv.list("categories"))
			for (JsonObject c2 : objs(a(c1, "subCategory"))) {
				if (i(c2, "id") == id) return Arrays.asList(i(c1, "id"), id);
				for (JsonObject c3 : objs(a(c2, "subCategory"))) if (i(c3, "id") == id) return Arrays.asList(i(c1, "id"), i(c2, "id"), id);
			}
		return Collections.singletonList(id);
	}

	/** Positive numbers of a JSON array; entries such as "12," count as 12. */
	private static List<Integer> ids(JsonArray arr) {
		List<Integer> l = L();
		for (JsonElement e : arr) try { int v = (int) Double.parseDouble(e.getAsString().replace(",", "").trim()); if (v > 0) l.add(v); } catch (Exception ignored) { }
		return l;
	}

	private boolean inCategories(JsonObject g, List<Integer> cats) {
		if (cats.isEmpty()) return true;
		for (int c : catPath(i(g, "categoryId"))) if (cats.contains(c)) return true;
		return false;
	}

	private void goodsRoutes() {
		r("goods/GoodsList", p -> {
			// type: 1 shop home goods, 2 and 6 goods on sale in my shop, 3 supplier goods to manage, 4 stock-up catalog
			int type = i(p, "type");
			JsonObject f = p.has("filter") && p.get("filter").isJsonObject() ? p.getAsJsonObject("filter") : new JsonObject();
			List<Integer> cats = ids(a(f, "categoryIds")), brands = ids(a(f, "brandIds"));
			String key = s(f, "key").trim();
			List<JsonObject> l = L();
			for (JsonObject g : sv.list("goods")) {
				if (!b(g, "active") || (type == 1 || type == 2 || type == 6) && i(g, "saleStatus") != 1) continue;
				if ((type == 1 || i(f, "isIndex") == 1) && i(g, "isIndex") != 1 || i(f, "saleStatus") > 0 && i(g, "saleStatus") != i(f, "saleStatus")) continue;
				if (i(f, "thirtyMonthUpNew") == 1 && l(g, "listedT") < now() - 30 * DAY) continue;
				if (!inCategories(g, cats) || !brands.isEmpty() && !brands.contains(i(g, "brandId"))) continue;
				if (key.isEmpty() || s(g, "goodsName").contains(key) || s(sv.find("brands", "brandId", i(g, "brandId")), "brandName").contains(key)) l.add(g);
			}
			JsonObject ob = objs(a(p, "orderBy")).isEmpty() ? o() : objs(a(p, "orderBy")).get(0);
			String field = s(ob, "sortField");
			Comparator<JsonObject> c = Comparator.comparingDouble(g -> field.equals("price") ? d(sku(g, 0), "price") : field.equals("profit") ? profitOf(sku(g, 0))
					: field.equals("sales") ? d(g, "saleCount") : field.equals("shopUpShelf") ? d(g, "shopT") : d(g, "sort"));
			l.sort(s(ob, "sortType").equalsIgnoreCase("desc") ? c.reversed() : c);
			return o("goodsList", map(page(l, p), this::goodsItem));
		});
		r("goods/goodscatalog", p -> {
			JsonArray all = arr("categories").deepCopy();
			for (JsonObject c1 : objs(all)) for (JsonObject c2 : objs(a(c1, "subCategory"))) for (JsonObject c3 : objs(a(c2, "subCategory"))) put(c3, "secendCatalogId", i(c2, "id"));
			return o("all", all);
		});
		r("goods/goodsbrand", p -> {
			List<Integer> cats = ids(a(p, "selectClassIds"));
			List<JsonObject> l = L();
			for (JsonObject br : sv.list("brands")) {
				boolean has = false;
				for (JsonObject g : sv.list("goods")) has |= b(g, "active") && i(g, "brandId") == i(br, "brandId") && inCategories(g, cats);
				if (has) l.add(put(pick(br, "brandId", "brandName", "letter", "sort"), "brandLogo", s(br, "logo")));
			}
			l.sort(Comparator.comparingInt(br -> i(br, "sort")));
			List<JsonObject> az = new ArrayList<>(l);
			az.sort(Comparator.comparing((JsonObject br) -> s(br, "letter")).thenComparing(br -> s(br, "brandName")));
			JsonObject group = o();
			for (JsonObject br : az) {
				if (!group.has(s(br, "letter"))) group.add(s(br, "letter"), new JsonArray());
				group.getAsJsonArray(s(br, "letter")).add(br);
			}
			return o("firstLetterSort", o("group", group, "all", az), "defaultList", l);
		});
		r("goods/GoodsOperate", p -> {
			String op = s(p, "operateType");
			if (!Arrays.asList("onsale", "offsale", "onsaleAll", "offsaleAll", "one_to_onsale", "recommend", "cancelrecommend").contains(op)) throw err(2451, "不支持的操作：" + op);
			List<Integer> done = L(), todo = ids(a(p, "goodsIds"));
			if (op.equals("one_to_onsale")) for (JsonObject g : sv.list("goods")) todo.add(i(g, "goodsId"));
			for (int id : todo) {
				JsonObject g = goods(id);
				if (g == null || !b(g, "active") || op.equals("recommend") && i(g, "saleStatus") != 1 || done.contains(id)) continue;
				if (op.startsWith("offsale")) put(g, "saleStatus", 2, "isIndex", 0);
				else if (op.endsWith("recommend")) put(g, "isIndex", op.equals("recommend") ? 1 : 0);
				else if (i(g, "saleStatus") != 1) put(g, "saleStatus", 1, "shopT", now(), "sort", newId("goods", "sort", 1));
				done.add(id);
			}
			String msg = op.startsWith("offsale") ? "下架成功" : op.equals("recommend") ? "推荐成功" : op.equals("cancelrecommend") ? "已取消推荐" : "上架成功";
			return ok(done.isEmpty() ? "没有可操作的商品" : msg, o("successGoodsIds", done, "successGoodsCount", done.size()));
		});
		r("goods/SaveGoodsSort", p -> {
			for (JsonObject x : objs(a(p, "goodsList"))) if (goods(i(x, "goodsId")) != null) put(goods(i(x, "goodsId")), "sort", i(x, "sort"));
			return ok("排序已保存", null);
		});
		r("goods/GetGoodsQRCodeImg", p -> o("shareGoodsQRCodeUrl", "{base}/img/qr/goods-" + i(goodsOf(i(p, "goodsId"), i(p, "skuId")), "goodsId") + "-" + s(ow(), "userId") + ".png"));
		r("goods/GoodsDetail", p -> {
			JsonObject g = goodsOf(i(p, "goodsId"), i(p, "skuId")), k = sku(g, i(p, "skuId"));
			if (!b(g, "active")) throw err(2452, "商品已下架");
			return put(pick(g, "goodsName", "description", "images", "labels"), "price", m(k, "price"), "costPrice", m(k, "costPrice"),
					"priceProfitDesc", money(profitOf(k)), "stock", i(k, "stock"), "stockDesc", stockDesc(i(k, "stock")), "defaultSkuId", i(k, "skuId"),
					"saleUserCount", i(g, "saleUserCount") + "人在卖", "delivery", "全场包邮", "onePieceDesc", "1件起购", "videoUrl", s(g, "videoUrl"),
					"detailUrl", "{base}/h5/goods/" + i(g, "goodsId"), "buyNotesUrl", "{base}/h5/buynotes", "shopSaleStatus", i(g, "saleStatus"),
					"shoppingCartGoodsCount", cartCount(), "normDesc", normsName(k), "isGroup", group(g) ? 1 : 0, "promotionalMaterial", materials(g), "shareInfo", share(g, k));
		});
		r("goods/GoodsNormsTwo", this::norms);
		r("goods/PromotionalMaterialList", p -> {
			List<JsonObject> l = L();
			for (JsonObject g : byTimeDesc(sv.list("goods"))) if (b(g, "active") && (i(p, "goodsId") == 0 || i(g, "goodsId") == i(p, "goodsId"))) l.addAll(materials(g));
			return o("promotionalMaterial", page(l, p));
		});
		r("goods/GetSearchHotWords", p -> {
			return o("wordsList", map(strs(arr("hotWords")), w -> o("name", w)));
		});
		r("goods/BoutiqueList", p -> {
			return o("boutiqueList", page(map(sv.list("goods"), g -> !b(g, "active") ? null : o("templateType", 0, "goodsShareInfo", share(g, sku(g, 0)),
					"goodsInfo", put(pick(g, "goodsId", "goodsName"), "imgUrl", img(g), "price", m(sku(g, 0), "price"), "priceProfit", money(profitOf(sku(g, 0))),
					"goodsTip", s(g, "description"), "marketingDocuments", s(g, "description"), "downLoadImgUrlArray", a(g, "images"), "showImgUrlArray", a(g, "images")))), p));
		});
		r("goods/v1/brands", p -> {
			Map<String, List<JsonObject>> byLetter = new TreeMap<>();
			for (JsonObject br : sv.list("brands")) byLetter.computeIfAbsent(s(br, "letter"), x -> L()).add(put(pick(br, "brandId", "brandName"), "sort", i(br, "brandId")));
			return o("brandList", map(byLetter.entrySet(), e -> o("letter", e.getKey(), "list", e.getValue())));
		});
		r("goods/v1/cataloges", p -> {
			List<JsonObject> l = L(), c1s = sv.list("categories");
			for (int x = 0; x < c1s.size(); x++)
				if (i(p, "pageNo") <= 0 || i(p, "pageNo") == x + 1) for (JsonObject c2 : objs(a(c1s.get(x), "subCategory"))) l.add(pick(c2, "id", "name", "subCategory"));
			return o("catalogList", l);
		});
	}

	/** goods/GoodsNormsTwo: the spec drawer for the selection sent (selectNormsKey, pId, skuId). */
	private JsonObject norms(JsonObject p) {
		JsonObject g = goodsOf(i(p, "goodsId"), i(p, "skuId")), cur = null;
		List<String> heads = strs(a(g, "normHeads"));
		List<JsonObject> skus = objs(a(g, "skus")), normList = L(), skuList = L(), groups = L();
		int n = heads.size(), pid = i(p, "pId");
		String[] sel = new String[n];
		Arrays.fill(sel, "");
		for (JsonObject kv : objs(a(p, "selectNormsKey"))) if (i(kv, "pId") >= 1 && i(kv, "pId") <= n) sel[i(kv, "pId") - 1] = s(kv, "keyValue");
		boolean none = String.join("", sel).isEmpty() && n > 0 && skuIn(g, i(p, "skuId")) == null;   // opened without a sku: nothing chosen yet
		if (String.join("", sel).isEmpty() && !none) cur = sku(g, i(p, "skuId"));
		for (JsonObject k : skus) if (cur == null && normsOf(k).equals(Arrays.asList(sel))) cur = k;
		if (cur == null && pid >= 1 && pid <= n) {   // no sku has the whole selection: keep the value just tapped, preferring a sku in stock
			for (JsonObject k : skus)
				if (normsOf(k).get(pid - 1).equals(sel[pid - 1]) && (cur == null || i(cur, "stock") <= 0 && i(k, "stock") > 0)) cur = k;
		}
		if (cur == null) cur = sku(g, 0);
		List<String> chosen = none ? Arrays.asList(sel) : normsOf(cur);
		for (int h = 0; h < n; h++) {
			List<String> values = L();
			List<JsonObject> vl = L();
			for (JsonObject k : skus) if (!values.contains(normsOf(k).get(h))) values.add(normsOf(k).get(h));
			for (String v : values) {
				boolean can = false;   // some sku in stock has this value and the other chosen values
				for (JsonObject k : skus) {
					boolean fits = i(k, "stock") > 0 && normsOf(k).get(h).equals(v);
					for (int o = 0; o < n; o++) fits &= o == h || chosen.get(o).isEmpty() || normsOf(k).get(o).equals(chosen.get(o));
					can |= fits;
				}
				vl.add(o("key", v, "pId", h + 1, "state", v.equals(chosen.get(h)) ? 1 : can ? 0 : 2));
			}
			normList.add(o("id", h + 1, "headName", heads.get(h), "valueList", vl));
		}
		for (JsonObject k : skus) {
			List<String> kn = new ArrayList<>(normsOf(k));
			while (kn.size() < 3) kn.add("");
			skuList.add(o("skuId", i(k, "skuId"), "goodsId", i(g, "goodsId"), "firstValue", kn.get(0), "secondValue", kn.get(1), "thirdValue", kn.get(2)));
		}
		if (group(g)) for (JsonObject x : sv.list("goods"))
			if (s(x, "groupId").equals(s(g, "groupId")) && b(x, "active"))
				groups.add(o("key", s(x, "groupNormName"), "goodsId", i(x, "goodsId"), "skuId", i(sku(x, 0), "skuId"), "state", x == g ? 1 : stock(x) > 0 ? 0 : 2));
		int left = none ? stock(g) : i(cur, "stock");
		return put(pick(g, "goodsId", "goodsName"), "skuId", none ? 0 : i(cur, "skuId"), "isGroup", group(g) ? 1 : 0, "stock", left, "imgUrl", img(g),
				"costPrice", m(cur, "costPrice"), "stockDesc", stockDesc(left), "skuGroupModule", groups, "norms", normList, "skuList", skuList);
	}

	// ---- cart, checkout, pay

	private boolean valid(JsonObject c) {
		JsonObject g = goods(i(c, "goodsId")), k = g == null ? null : skuIn(g, i(c, "skuId"));
		return k != null && b(g, "active") && i(k, "stock") > 0;
	}

	private int cartCount() { int n = 0; for (JsonObject c : sv.list("cart")) if (valid(c)) n += i(c, "goodsCount"); return n; }

	private JsonObject cartView() {
		List<JsonObject> normal = L(), invalid = L();
		double total = 0, profit = 0;
		int count = 0;
		boolean all = true;
		for (JsonObject c : byTimeDesc(sv.list("cart"))) {
			JsonObject g = goods(i(c, "goodsId")), k = g == null ? null : sku(g, i(c, "skuId"));
			boolean ok = valid(c), sel = ok && b(c, "selected");
			int n = i(c, "goodsCount");
			if (g == null) continue;
			if (sel) { total += d(k, "costPrice") * n; profit += profitOf(k) * n; count += n; } else all &= !ok;
			(ok ? normal : invalid).add(put(pick(c, "orderDetailId", "goodsId", "skuId", "goodsCount"), "price", m(k, "price"), "sellPrice", m(k, "costPrice"),
					"addTime", time(l(c, "t")), "isSelected", sel, "goodsMainImage", img(g), "goodsName", s(g, "goodsName"), "normsName", normsName(k),
					"isFail", ok ? 0 : b(g, "active") ? 4 : 2, "goodsMaxCount", Math.max(1, i(k, "stock")), "isInvalid", !ok, "isGroup", group(g)));
		}
		return o("isAllSelected", all && !normal.isEmpty(), "totalPrice", money(total), "totalGoodsCount", count, "totalProfit", money(profit),
				"cartGoodsList", o("normalGoodsList", normal, "invalidGoodsList", invalid));
	}

	private JsonObject cartItem(JsonObject p) {
		JsonObject c = sv.find("cart", "orderDetailId", i(p, "orderDetailId"));
		for (JsonObject x : sv.list("cart")) if (c == null && i(x, "goodsId") == i(p, "goodsId") && i(x, "skuId") == i(p, "skuId")) c = x;
		if (c == null) throw err(2453, "购物车中没有该商品");
		return c;
	}

	/** Selection as the app sends it: the cart lines listed in SelectedGoodsListParam are selected, the rest not (unless all). */
	private void select(JsonObject p, boolean all) {
		for (JsonObject c : sv.list("cart")) {
			boolean sel = all;
			for (JsonObject x : objs(a(p, "SelectedGoodsListParam")))
				sel |= i(x, "orderDetailId") > 0 ? i(x, "orderDetailId") == i(c, "orderDetailId") : i(x, "goodsId") == i(c, "goodsId") && i(x, "skuId") == i(c, "skuId");
			put(c, "selected", sel);
		}
	}

	private JsonObject chosenAddress(int id) {
		JsonObject ad = sv.find("addresses", "addressId", id);
		if (ad == null) for (JsonObject x : sv.list("addresses")) if (ad == null || b(x, "isDefault")) ad = x;
		return ad;
	}

	private List<Object> payTypes() {
		return map(sv.list("payTypes"), t -> put(t.deepCopy(), "isSelect", i(t, "id") == 1));
	}

	/** cart/CheckOut: the lines sent (ctype 0 cart lines by orderDetailId, 1 buy now by goodsId/skuId), address and totals. */
	private JsonObject settlement(JsonObject p) {
		List<JsonObject> lines = L();
		double total = 0;
		int count = 0;
		boolean cross = false;
		for (JsonObject x : objs(a(p, "SelectedGoodsListParam"))) {
			JsonObject c = i(p, "ctype") == 0 ? sv.find("cart", "orderDetailId", i(x, "orderDetailId")) : null;
			int kid = c != null ? i(c, "skuId") : i(x, "skuId"), n = i(x, "goodsCount") > 0 ? i(x, "goodsCount") : c != null ? i(c, "goodsCount") : 1;
			JsonObject g = goodsOf(c != null ? i(c, "goodsId") : i(x, "goodsId"), kid), k = sku(g, kid);
			total += d(k, "costPrice") * n;
			count += n;
			cross |= b(g, "crossBorder");
			lines.add(put(pick(g, "goodsId", "goodsName"), "orderDetailId", i(x, "orderDetailId"), "skuId", i(k, "skuId"), "goodsCount", n,
					"normsName", normsName(k), "price", m(k, "costPrice"), "sellPrice", m(k, "price"), "goodsMainImage", img(g), "isGroup", group(g),
					"isFail", b(g, "active") && i(k, "stock") >= n ? 0 : 1));
		}
		if (lines.isEmpty()) throw err(2454, "请选择要结算的商品");
		JsonObject ad = chosenAddress(i(p, "addressId")), idn = ad != null && ad.has("identity") ? ad.getAsJsonObject("identity") : null;
		double balance = d(ow(), "balance");
		return o("goodsList", lines, "totalGoodsPrice", money(total), "totalGoodsCount", String.valueOf(count), "freightCharge", "0.00",
				"totalAmount", money(total), "payAmount", money(Math.max(0, total - balance)), "canUsedAmount", money(balance),
				"isCanUsedAmount", balance > 0, "isUsedAmount", false, "isHasSetPwd", !s(ow(), "payPassword").isEmpty(),
				"isNeedIdCard", false, "isNeedCardInfo", cross, "idCardX", s(idn, "idCard"),
				"isHasCardPhotos", !s(idn, "idCardPhotoA").isEmpty() && !s(idn, "idCardPhotoB").isEmpty(),
				"addressInfo", ad == null ? null : address(ad), "payTypeList", payTypes(), "payWay", 1, "shopKeeperMobie", mobile());
	}

	private JsonObject liveOrder(JsonObject p) {
		JsonObject od = sv.order(s(p, "orderId"));
		if (od == null || b(od, "deleted")) throw err(2460, "订单不存在");
		return od;
	}

	private JsonObject unpaid(JsonObject p) {
		JsonObject od = liveOrder(p);
		if (i(od, "state") != 0) throw err(2461, "订单已支付或已关闭");
		return od;
	}

	private void cartAndPay() {
		r("cart/GetCartGoodsCount", p -> o("totalCount", cartCount()));
		r("cart/GetCartGoodsList", p -> { select(p, i(p, "isCheckedAll") == 1); return cartView(); });
		r("cart/AddGoodsToCart", p -> {
			JsonObject g = goodsOf(i(p, "goodsId"), i(p, "skuId")), k = sku(g, i(p, "skuId")), c = null;
			if (!b(g, "active")) throw err(2452, "商品已下架");
			if (i(k, "stock") <= 0) throw err(2455, "商品已售罄");
			for (JsonObject x : sv.list("cart")) if (i(x, "skuId") == i(k, "skuId")) c = x;
			if (c == null) arr("cart").add(c = o("orderDetailId", newId("cart", "orderDetailId", 5001), "goodsId", i(g, "goodsId"), "skuId", i(k, "skuId"), "selected", true));
			put(c, "goodsCount", Math.min(i(k, "stock"), i(c, "goodsCount") + Math.max(1, i(p, "count"))), "t", now());
			return ok("加入购物车成功", pick(c, "orderDetailId"));
		});
		r("cart/ChageCartGoodsCount", p -> {
			JsonObject c = cartItem(p), k = skuIn(goods(i(c, "goodsId")), i(c, "skuId"));
			int want = i(p, "number"), max = k == null ? 0 : i(k, "stock");
			if (want < 1) throw err(2456, "购买数量不能少于1件");
			if (want > max) throw err(2456, "库存不足，最多可购买" + max + "件");
			put(c, "goodsCount", want);
			select(p, false);
			return cartView();
		});
		r("cart/RemoveCartGoods", p -> {
			arr("cart").remove(cartItem(p));
			select(p, false);
			return new Reply(2448, "删除成功", cartView());
		});
		r("cart/CheckOut", this::settlement);
		r("cart/SubmitOrder", p -> {
			JsonObject se = settlement(p), ad = chosenAddress(i(p, "addressId"));
			if (ad == null) throw err(2457, "请填写收货地址");
			if (b(se, "isNeedCardInfo") && !b(se, "isHasCardPhotos")) throw err(2459, "根据海关规定，跨境商品需要提供收货人身份证信息");
			for (JsonObject x : objs(a(se, "goodsList"))) if (i(x, "isFail") == 1) throw err(2458, s(x, "goodsName") + " 库存不足");
			double total = d(se, "totalAmount"), used = 0, balance = d(ow(), "balance");
			if (i(p, "isUsedAmount") == 1 && balance > 0) {
				checkPayPwd(s(p, "payPwd"));
				put(ow(), "balance", round2(balance - (used = Math.min(balance, total))));
			}
			int payWay = used >= total ? 3 : i(p, "payWay") == 2 ? 2 : 1;
			String id = fmt("yyyyMMdd", now()) + String.format("%04d", sv.seq++);
			JsonArray items = new JsonArray();
			for (JsonObject x : objs(a(se, "goodsList"))) {
				JsonObject k = sku(goods(i(x, "goodsId")), i(x, "skuId"));
				put(k, "stock", i(k, "stock") - i(x, "goodsCount"));
				items.add(o("goodsId", i(x, "goodsId"), "skuId", i(x, "skuId"), "count", i(x, "goodsCount"), "price", d(k, "costPrice"), "costPrice", d(k, "costPrice")));
				if (i(p, "ctype") == 0 && sv.find("cart", "orderDetailId", i(x, "orderDetailId")) != null) arr("cart").remove(sv.find("cart", "orderDetailId", i(x, "orderDetailId")));
			}
			JsonObject od = o("orderId", id, "type", "buy", "state", payWay == 3 ? 10 : 0, "t", now(), "payWay", payWay, "addressId", i(ad, "addressId"),
					"receiver", receiver(ad), "remark", s(p, "orderRemark"), "idCard", s(p, "idCard"), "paidByProfit", used, "items", items);
			arr("orders").add(payWay == 3 ? put(od, "paidT", now()) : od);
			if (used > 0) arr("profitRecords").add(o("type", 5, "subNo", 102, "amount", "-" + money(used), "description", "订单 " + id + " 余额支付", "status", "已支付", "t", now()));
			return ok("下单成功", o("orderId", id, "payWay", payWay));
		});
		r("pay/GoPay", p -> {
			JsonObject od = unpaid(p);
			long left = 30 * 60 - (now() - l(od, "t")) / 1000;
			if (left <= 0) { cancel(od); throw err(2462, "订单已超时取消"); }
			return o("payAmount", money(total(od) - d(od, "paidByProfit")), "cancelTime", left, "payTypeList", payTypes());
		});
		r("pay/WeChatPay", p -> {
			JsonObject od = put(unpaid(p), "payWay", 1);
			String nonce = Long.toHexString(sv.random.nextLong()), ts = String.valueOf(now() / 1000);
			// These payment parameters are built locally from the order id, a random nonce, the
			// current second and an MD5 of the three. WeChat Pay did not issue this prepayId, so a
			// real WeChat Pay client cannot complete a payment with it.
			return o("partnerId", "1900000109", "prepayId", "wx" + s(od, "orderId"), "packAge", "Sign=WXPay", "nonceStr", nonce, "timeStamp", ts, "sign", md5(s(od, "orderId") + nonce + ts));
		});
		r("pay/AliPay", p -> {
			JsonObject od = put(unpaid(p), "payWay", 2);
			String biz = "app_id=2021000000000000&out_trade_no=" + s(od, "orderId") + "&total_amount=" + money(total(od) - d(od, "paidByProfit"));
			return o("orderId", s(od, "orderId"), "sign", md5(biz), "orderString", biz + "&sign=" + md5(biz));
		});
		r("pay/PaySuccess", p -> {
			if (i(liveOrder(p), "state") < 10) throw err(2463, "未查询到支付结果，请稍后再试");
			return ok("支付成功", null);
		});
	}

	// ---- orders (state 0 to pay, 10 to ship, 20 to receive, 30 done, -10 cancelled)

	private JsonObject receiver(JsonObject ad) {
		return o("name", s(ad, "trueName"), "phone", s(ad, "handPhone"), "address", s(address(ad), "provinceName") + s(address(ad), "cityName") + s(address(ad), "zoneName") + s(ad, "detailAddress"));
	}

	private List<JsonObject> orders(String type) {
		List<JsonObject> l = L();
		for (JsonObject od : sv.list("orders")) if (!b(od, "deleted") && (type.isEmpty() || s(od, "type").equals(type))) l.add(od);
		return byTimeDesc(l);
	}

	private static double total(JsonObject od) { double t = 0; for (JsonObject x : objs(a(od, "items"))) t += d(x, "price") * i(x, "count"); return t; }

	private static double profit(JsonObject od) { double t = 0; for (JsonObject x : objs(a(od, "items"))) t += (d(x, "price") - d(x, "costPrice")) * i(x, "count"); return t; }

	private static String stateName(int state) {
		return state == 0 ? "待付款" : state == 10 ? "待发货" : state == 20 ? "待收货" : state == 30 ? "已完成" : state == -10 ? "已取消" : "已关闭";
	}

	private boolean prolongable(JsonObject od) { return i(od, "state") == 20 && !b(od, "prolonged"); }

	private List<JsonObject> orderGoods(JsonObject od, String countKey) {
		List<JsonObject> l = L();
		for (JsonObject x : objs(a(od, "items"))) {
			JsonObject g = goods(i(x, "goodsId")), k = g == null ? null : skuIn(g, i(x, "skuId"));
			l.add(put(pick(x, "goodsId", "skuId"), "img", g == null ? "" : img(g), "goodsName", s(g, "goodsName"), "normsName", k == null ? "" : normsName(k),
					"price", m(x, "price"), countKey, i(x, "count")));
		}
		return l;
	}

	private void cancel(JsonObject od) {
		put(od, "state", -10);
		for (JsonObject x : objs(a(od, "items"))) {
			JsonObject g = goods(i(x, "goodsId")), k = g == null ? null : skuIn(g, i(x, "skuId"));
			if (k != null) put(k, "stock", i(k, "stock") + i(x, "count"));
		}
		if (d(od, "paidByProfit") <= 0) return;
		put(ow(), "balance", round2(d(ow(), "balance") + d(od, "paidByProfit")));
		arr("profitRecords").add(o("type", 3, "subNo", 101, "amount", "+" + m(od, "paidByProfit"), "description", "订单 " + s(od, "orderId") + " 取消退回余额", "status", "已退回", "t", now()));
		put(od, "paidByProfit", 0);
	}

	private void orderRoutes() {
		r("order/orderlist", p -> {
			String key = s(p, "key").trim();
			List<JsonObject> l = L(), out = L();
			for (JsonObject od : orders(s(p, "type"))) {
				boolean hit = key.isEmpty() || s(od, "orderId").contains(key);
				for (JsonObject x : orderGoods(od, "count")) hit |= s(x, "goodsName").contains(key);
				if (hit && (!p.has("state") || i(p, "state") == -1 || i(od, "state") == i(p, "state"))) l.add(od);
			}
			for (JsonObject od : page(l, p)) {
				int n = 0;
				for (JsonObject x : objs(a(od, "items"))) n += i(x, "count");
				boolean sale = s(od, "type").equals("sale");
				JsonObject one = put(pick(od, "orderId", "state"), "stateName", stateName(i(od, "state")), "isMySaled", sale, "isShowProlongButton", prolongable(od),
						"returnAmount", sale ? money(profit(od)) : "", "goodsTotal", n, "payTotal", money(total(od)), "detail", orderGoods(od, "count"));
				out.add(o("rootOrderId", s(od, "orderId"), "orderList", Collections.singletonList(one)));
			}
			return o("list", out);
		});
		r("order/orderdetail", p -> {
			JsonObject od = liveOrder(p), lg = od.has("logistics") ? od.getAsJsonObject("logistics") : null;
			JsonObject rc = od.has("receiver") ? od.getAsJsonObject("receiver") : receiver(chosenAddress(i(od, "addressId")));
			int state = i(od, "state");
			boolean paid = od.has("paidT");
			long autoReceive = state == 20 ? Math.max(0, (l(od, "deliveredT") + (b(od, "prolonged") ? 17 : 10) * DAY - now()) / 1000) : 0;
			JsonObject info = put(pick(od, "orderId", "state"), "stateName", stateName(state), "createTime", time(l(od, "t")),
					"payTime", paid ? time(l(od, "paidT")) : "", "deliveryTime", od.has("deliveredT") ? time(l(od, "deliveredT")) : "",
					"completeTime", od.has("completedT") ? time(l(od, "completedT")) : "",
					"payWayName", paid ? new String[]{"", "微信支付", "支付宝支付", "余额支付"}[Math.min(3, Math.max(0, i(od, "payWay")))] : "",
					"receiverName", s(rc, "name"), "receiverPhone", s(rc, "phone"), "receiverAddress", s(rc, "address"), "orderRemark", s(od, "remark"),
					"paidByProfit", d(od, "paidByProfit") > 0 ? m(od, "paidByProfit") : "", "paidAmount", money(total(od) - d(od, "paidByProfit")), "subTotal", money(total(od)),
					"completeReceiveTime", autoReceive, "isGiftOrder", false, "isMySaled", s(od, "type").equals("sale"), "isShowProlongButton", prolongable(od),
					"logistics", lg == null ? null : put(pick(lg, "company", "deliveryNo"), "price", "0.00", "url", "{base}/h5/logistics/" + s(lg, "deliveryNo")),
					"detail", orderGoods(od, "goodsCount"));
			return o("info", info);
		});
		r("order/orderOperate", p -> {
			JsonObject od = liveOrder(p);
			String op = s(p, "operateType"), msg;
			int state = i(od, "state");
			if (op.equals("cancel") && state == 0) { cancel(od); msg = "订单已取消"; }
			else if (op.equals("delete") && (state == 30 || state < 0)) { put(od, "deleted", true); msg = "订单已删除"; }
			else if (op.equals("receiving") && state == 20) { put(od, "state", 30, "completedT", now()); msg = "已确认收货"; }
			else if (op.equals("prolong") && prolongable(od)) { put(od, "prolonged", true); msg = "已延长收货7天"; }
			else throw err(2464, "当前订单状态不能进行此操作");
			return ok(msg, pick(od, "orderId"));
		});
	}

	// ---- profit, withdrawals, sales statistics

	private JsonObject accountProfit() {
		double wait = 0, sales = 0, spent = 0, out = 0, balance = d(ow(), "balance");
		for (JsonObject od : orders("sale")) {
			if (i(od, "state") >= 10) sales += total(od);
			if (i(od, "state") == 10 || i(od, "state") == 20) wait += profit(od);
		}
		for (JsonObject od : orders("buy")) if (i(od, "state") != -10) spent += d(od, "paidByProfit");
		for (JsonObject w : sv.list("withdrawals")) out += d(w, "amount");
		return o("totalProfit", money(wait + balance + spent + out), "waitBalanceProfit", money(wait), "hasPayProfit", money(spent),
				"totalSalesAmount", money(sales), "canCashoutProfit", money(balance), "hasCashoutProfit", money(out));
	}

	private static long dayStart(long t) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(t);
		c.set(Calendar.HOUR_OF_DAY, 0); c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	private static long monthStart(long t) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(dayStart(t));
		c.set(Calendar.DAY_OF_MONTH, 1);
		return c.getTimeInMillis();
	}

	/** The bound account of the withdrawal's type (withdrawType 1 bank card, else Alipay); refuses an unbound one. */
	private String cashAccount(JsonObject p) {
		boolean bank = i(p, "withdrawType") == 1;
		String account = s(ow(), bank ? "bankNo" : "alipayAccount");
		if (account.isEmpty()) throw err(2468, bank ? "请先绑定银行卡" : "请先绑定支付宝账号");
		return account;
	}

	private void profitRoutes() {
		r("user/GetMyAccountProfit", p -> accountProfit());
		r("user/GetAccountBalanceList", p -> {
			// type 1 all, 2 pending, 3 withdrawable, 4 withdrawn, 5 spent; subNo 101 orders, 102 deductions, 103 promotion; a month header (itemType 1) before each month
			List<JsonObject> recs = L(), out = L();
			for (JsonObject x : sv.list("profitRecords"))
				if ((i(p, "type") <= 1 || i(x, "type") == i(p, "type")) && (i(p, "subNo") == 0 || i(x, "subNo") == i(p, "subNo"))) recs.add(x);
			Map<String, Double> monthSum = new LinkedHashMap<>();
			for (JsonObject x : byTimeDesc(recs)) monthSum.merge(fmt("yyyy年MM月", l(x, "t")), d(x, "amount"), Double::sum);
			int start = i(p, "start");
			String prev = start > 0 && start <= recs.size() ? fmt("yyyy年MM月", l(recs.get(start - 1), "t")) : "";
			for (JsonObject x : page(recs, p)) {
				String month = fmt("yyyy年MM月", l(x, "t"));
				if (!month.equals(prev)) out.add(o("itemType", 1, "monthHeadTitle", month, "monthTotalProfitDesc", "本月合计：", "monthTotalProfitAmount", money(monthSum.get(month))));
				prev = month;
				out.add(o("itemType", 0, "time", time(l(x, "t")), "profitAmount", s(x, "amount"), "description", s(x, "description"), "status", s(x, "status"), "shopLogoUrl", s(ow(), "shopHeadPic")));
			}
			return o("detailList", out);
		});
		r("user/WithdrawCash", p -> o("hadWithdrawCash", s(accountProfit(), "hasCashoutProfit"), "isSetBank", !s(ow(), "bankNo").isEmpty(), "isSetAlipay", !s(ow(), "alipayAccount").isEmpty()));
		r("user/GetWithdrawCashLish", p -> {
			return o("withDrawCashList", map(page(byTimeDesc(sv.list("withdrawals")), p), w -> put(pick(w, "accountType", "state"), "amount", m(w, "amount"), "withdrawTime", time(l(w, "t")))));
		});
		r("pay/BindCashOutPayBank", p -> {
			sv.checkSms(mobile(), s(p, "smsCode"));
			if (i(p, "actionType") == 1) {
				if (s(p, "bankName").trim().isEmpty() || s(p, "openBank").trim().isEmpty()) throw err(2465, "请填写银行及开户行");
				if (!s(p, "bankNo").replace(" ", "").matches("\\d{12,19}")) throw err(2465, "银行卡号格式不正确");
				put(ow(), "bankName", s(p, "bankName").trim(), "openBank", s(p, "openBank").trim(), "bankNo", s(p, "bankNo").replace(" ", ""));
			} else {
				if (s(p, "alipayAccount").trim().isEmpty()) throw err(2465, "请填写支付宝账号");
				put(ow(), "alipayAccount", s(p, "alipayAccount").trim());
			}
			sv.smsCodes.remove(mobile());
			return ok("绑定成功", null);
		});
		// withdrawType 1 bank card, 0 Alipay; the whole balance may be withdrawn to a bound account
		r("user/GetCashOutPrice", p -> { cashAccount(p); return o("cashOutPrice", m(ow(), "balance")); });
		r("user/ApplyCashOut", p -> {
			String account = cashAccount(p);
			boolean bank = i(p, "withdrawType") == 1;
			double amount = round2(d(p, "amount")), left = round2(d(ow(), "balance") - amount);
			if (amount <= 0) throw err(2466, "请输入正确的提现金额");
			if (left < 0) throw err(2467, "提现金额不能大于可提现金额");
			long t = now();
			put(ow(), "balance", left);
			arr("withdrawals").add(o("accountType", bank ? "银行卡" : "支付宝", "state", "处理中", "amount", amount, "t", t));
			arr("profitRecords").add(o("type", 4, "subNo", 101, "amount", "-" + money(amount), "description", bank ? "提现到银行卡" : "提现到支付宝", "status", "处理中", "t", t));
			JsonObject w = o("amount", amount, "canWithdrawCash", left, "isCanWithdrawCash", left > 100, "openUserName", s(ow(), "trueName"), "dtime", time(t),
					"cashLimit", "可提现收益超过100元方可申请提现，预计1-3个工作日到账");
			return ok("提现申请已提交", bank ? put(w, "bankName", s(ow(), "bankName"), "openBank", s(ow(), "openBank"), "bankNo", "**** " + account.substring(Math.max(0, account.length() - 4)))
					: put(w, "alipayAccount", account));
		});
		r("goods/SalesStatisticsList", p -> {
			// type 1: a day summary (type 2) before each day's orders; type 2: a month summary (type 1) before each month's orders
			List<JsonObject> paid = L(), rows = L(), days = L();
			for (JsonObject od : orders("sale")) if (i(od, "state") >= 10) paid.add(od);
			String pattern = i(p, "type") == 2 ? "yyyy年MM月" : "yyyy-MM-dd", prev = "";
			Map<String, Double> sums = new LinkedHashMap<>();
			for (JsonObject od : paid) sums.merge(fmt(pattern, l(od, "t")), total(od), Double::sum);
			for (JsonObject od : paid) {
				String key = fmt(pattern, l(od, "t"));
				if (!key.equals(prev)) rows.add(o("type", i(p, "type") == 2 ? 1 : 2, "time", key, "totalSaleAmount", money(sums.get(key))));
				prev = key;
				rows.add(o("type", 3, "time", time(l(od, "t")), "amount", money(total(od)), "status", stateName(i(od, "state")), "totalSaleAmount", ""));
			}
			double week = 0;
			for (int x = 6; x >= 0; x--) {
				double sum = 0;
				long day = dayStart(now()) - x * DAY;
				for (JsonObject od : paid) if (dayStart(l(od, "t")) == day) sum += total(od);
				week += sum;
				days.add(o("time", fmt("MM-dd", day), "amount", money(sum)));
			}
			return o("nearlyDaysTotalAmount", money(week), "nearlyDays", days, "detailList", page(rows, p));
		});
	}
}
