/*
 * Stand-in for the mall's API server, for local runs and tests (no part of the app itself).
 * An HTTP server on the JDK's com.sun.net.httpserver and Gson, bound to 127.0.0.1. It keeps its state in
 * memory, seeded from api-seed.json (classpath "/api-seed.json", else the file stubs/api-seed.json), and
 * answers each POST to /api/android/<area>/<Name> (JSON, form or multipart body; handlers in ApiRoutes)
 * with the envelope {"code":int,"msg":String,"data":...} that core.http.BaseResponse reads (200 =
 * success). It also answers the WeChat look-ups /sns/oauth2/access_token and /sns/userinfo in WeChat's
 * own JSON, and serves images (/img/...), H5 pages (/h5/..., /help/..., /home/...) and the update apk (/download/...).
 * "{base}" in answers becomes http://<Host header of the request>.
 */
package com.zenbelia.mall.stub;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ApiServer {
	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	private static volatile ApiServer current;
	/** Every image the seed names: one pixel. */
	private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4dHA2AAT3Ak9R5MsXAAAAAElFTkSuQmCC");

	/** A handler's answer with its own code and message. */
	static final class Reply {
		final int code; final String msg; final Object data;
		Reply(int code, String msg, Object data) { this.code = code; this.msg = msg; this.data = data; }
	}

	/** Thrown by a handler to answer with a non-200 code. */
	static final class ApiError extends RuntimeException {
		final int code;
		ApiError(int code, String msg) { super(msg); this.code = code; }
	}

	interface Route { Object run(JsonObject p) throws Exception; }

	final Map<String, Route> routes = new HashMap<>();
	final Set<String> publicRoutes = new HashSet<>();
	final Set<String> sessions = new HashSet<>();
	final Map<String, String> smsCodes = new HashMap<>();
	final Map<String, byte[]> uploads = new HashMap<>();
	final Random random = new Random();
	final JsonObject st = loadSeed();
	int seq = 1;
	private HttpServer http;

	public ApiServer() {
		sessions.add(s(owner(), "auth"));
		ApiRoutes.register(this);
	}

	/** Starts on 127.0.0.1; port 0 takes any free port (see getPort()). */
	public synchronized ApiServer start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::serve);
		http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "api-stand-in"); t.setDaemon(true); return t; }));
		http.start();
		current = this;
		return this;
	}

	public int getPort() { return http.getAddress().getPort(); }

	/** http://127.0.0.1:port, the value for the system property mall.api.base. */
	public String getBaseUrl() { return "http://127.0.0.1:" + getPort(); }

	public void stop() {
		if (http != null) http.stop(0);
		if (current == this) current = null;
	}

	public static void main(String[] args) throws Exception {
		System.out.println(new ApiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).getBaseUrl());
	}

	// ---- for tests: they act on the server started last

	public static ApiServer current() { return current; }

	/** The SMS code last issued to a phone, or null. */
	public static String lastSmsCode(String phone) {
		ApiServer c = current;
		if (c == null) return null;
		synchronized (c) { return c.smsCodes.get(phone); }
	}

	/** The live state tree loaded from the seed; a test may read or change it (synchronized on current()). */
	public static JsonObject state() { return current.st; }

	/** The seeded shop owner: user id and a session token valid from the start, login phone and typed password. */
	public static String seedUserId() { return s(current.owner(), "userId"); }
	public static String seedAuth() { return s(current.owner(), "auth"); }
	public static String seedPhone() { return s(current.owner(), "logonName"); }
	public static String seedPassword() { return s(current.owner(), "passwordPlainForTests"); }

	/** What the payment provider would report: marks an unpaid order paid. Nothing else pays by WeChat or Alipay. */
	public static boolean confirmPayment(String orderId) {
		synchronized (current) {
			JsonObject o = current.order(orderId);
			if (o == null || i(o, "state") != 0) return false;
			put(o, "state", 10, "paidT", System.currentTimeMillis());
			return true;
		}
	}

	// ---- HTTP

	private void serve(HttpExchange ex) {
		try {
			String path = ex.getRequestURI().getPath().trim(), host = ex.getRequestHeaders().getFirst("Host");
			String base = "http://" + (host == null ? "127.0.0.1:" + getPort() : host);
			JsonObject q = query(ex.getRequestURI().getRawQuery());
			byte[] body = readAll(ex.getRequestBody());
			if (path.startsWith("/api/android/")) {
				JsonObject p = params(ex.getRequestHeaders().getFirst("Content-Type"), body);
				for (Map.Entry<String, JsonElement> e : q.entrySet()) if (!p.has(e.getKey())) p.add(e.getKey(), e.getValue());
				JsonObject answer = call(path.substring(13).trim(), p);
				send(ex, i(answer, "code") == 404 ? 404 : 200, "application/json; charset=utf-8", GSON.toJson(answer).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
			} else if (path.startsWith("/sns/")) {
				JsonObject wx = st.getAsJsonObject("wechat"), a;
				if (path.endsWith("access_token")) a = s(q, "code").isEmpty() ? o("errcode", 40029, "errmsg", "invalid code")
						: put(pick(wx, "access_token", "openid", "unionid"), "expires_in", 7200, "refresh_token", "wx-refresh-1", "scope", "snsapi_userinfo");
				else a = s(q, "access_token").equals(s(wx, "access_token")) ? put(pick(wx, "openid", "nickname", "headimgurl", "unionid"), "sex", 2, "country", "CN", "privilege", new JsonArray())
						: o("errcode", 40001, "errmsg", "invalid credential");
				send(ex, 200, "application/json; charset=utf-8", GSON.toJson(a).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
			} else if (path.startsWith("/img/")) {
				byte[] up;
				synchronized (this) { up = uploads.get(path); }
				send(ex, 200, up != null ? "image/jpeg" : "image/png", up != null ? up : PNG);
			} else if (path.startsWith("/download/")) {
				ByteArrayOutputStream bo = new ByteArrayOutputStream();
				try (ZipOutputStream z = new ZipOutputStream(bo)) { z.putNextEntry(new ZipEntry("README.txt")); z.write("update package of the API stand-in".getBytes(StandardCharsets.UTF_8)); }
				send(ex, 200, "application/vnd.android.package-archive", bo.toByteArray());
			} else if (path.startsWith("/h5/") || path.startsWith("/help/") || path.startsWith("/home/")) {
				String title = path.replace("<", "&lt;");
				send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
						+ title + "</h3><p>示例商城 H5 页面</p></body></html>").getBytes(StandardCharsets.UTF_8));
			} else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		} catch (Throwable t) {
			t.printStackTrace();
			try { send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8)); } catch (Exception ignored) { }
		} finally {
			ex.close();
		}
	}

	/** Runs one API call (path after /api/android/) against the state and returns the envelope. */
	synchronized JsonObject call(String name, JsonObject p) {
		Route r = routes.get(name);
		if (r == null) return o("code", 404, "msg", "接口不存在: " + name, "data", o());
		try {
			if (!publicRoutes.contains(name) && !authed(p)) throw err(2401, "登录已失效，请重新登录");
			Object res = r.run(p);
			Reply reply = res instanceof Reply ? (Reply) res : ok("成功", res);
			return o("code", reply.code, "msg", reply.msg, "data", reply.data);
		} catch (ApiError e) {
			return o("code", e.code, "msg", e.getMessage(), "data", o());
		} catch (Exception e) {
			e.printStackTrace();
			return o("code", 500, "msg", "服务器错误: " + e, "data", o());
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, b.length);
		try (OutputStream os = ex.getResponseBody()) { os.write(b); }
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
		return bo.toByteArray();
	}

	/** The request's parameters: a JSON body, a form, or multipart parts (file parts go base64 into "_files"). */
	static JsonObject params(String type, byte[] body) throws IOException {
		String text = new String(body, StandardCharsets.UTF_8).trim();
		if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
			JsonObject o = new JsonObject(), files = new JsonObject();
			String all = new String(body, StandardCharsets.ISO_8859_1);
			for (String part : all.split("--" + Pattern.quote(type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")))) {
				int h = part.indexOf("\r\n\r\n");
				Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
				if (!name.find()) continue;
				byte[] bytes = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length()).getBytes(StandardCharsets.ISO_8859_1);
				if (part.substring(0, h).contains("filename=")) files.addProperty(name.group(1), Base64.getEncoder().encodeToString(bytes));
				else o.addProperty(name.group(1), new String(bytes, StandardCharsets.UTF_8));
			}
			o.add("_files", files);
			return o;
		}
		return text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : query(text);
	}

	static JsonObject query(String q) throws IOException {
		JsonObject o = new JsonObject();
		if (q != null) for (String kv : q.split("&"))
			if (kv.indexOf('=') > 0) o.addProperty(URLDecoder.decode(kv.substring(0, kv.indexOf('=')), "UTF-8"), URLDecoder.decode(kv.substring(kv.indexOf('=') + 1), "UTF-8"));
		return o;
	}

	// ---- seed

	private static JsonObject loadSeed() {
		try (InputStream in = ApiServer.class.getResourceAsStream("/api-seed.json")) {
			byte[] b = in != null ? readAll(in) : Files.readAllBytes(new File("stubs/api-seed.json").toPath());
			JsonObject seed = JsonParser.parseString(new String(b, StandardCharsets.UTF_8)).getAsJsonObject();
			times(seed, System.currentTimeMillis());
			return seed;
		} catch (IOException e) {
			throw new IllegalStateException("api-seed.json is neither on the classpath nor at stubs/api-seed.json", e);
		}
	}

	/** Turns each key daysAgo / xDaysAgo into an absolute time in ms under t / xT. */
	private static void times(JsonElement e, long now) {
		if (e.isJsonArray()) for (JsonElement c : e.getAsJsonArray()) times(c, now);
		if (e.isJsonObject()) for (Map.Entry<String, JsonElement> en : new ArrayList<>(e.getAsJsonObject().entrySet())) {
			String k = en.getKey();
			if (k.equals("daysAgo") || k.endsWith("DaysAgo"))
				e.getAsJsonObject().addProperty(k.equals("daysAgo") ? "t" : k.substring(0, k.length() - 7) + "T", now - (long) (en.getValue().getAsDouble() * 86400000L));
			else times(en.getValue(), now);
		}
	}

	// ---- state and session helpers (used by ApiRoutes)

	JsonObject owner() { return st.getAsJsonObject("owner"); }

	List<JsonObject> list(String key) {
		if (!st.has(key)) st.add(key, new JsonArray());
		return objs(st.getAsJsonArray(key));
	}

	JsonObject find(String key, String field, Object value) {
		for (JsonObject o : list(key)) if (s(o, field).equals(String.valueOf(value))) return o;
		return null;
	}

	JsonObject order(String orderId) { return find("orders", "orderId", orderId); }

	boolean authed(JsonObject p) { return sessions.contains(s(p, "auth")) && s(p, "userId").equals(s(owner(), "userId")); }

	String newAuth() {
		String a = "auth-" + Long.toHexString(random.nextLong());
		sessions.add(a);
		return a;
	}

	/** Issues and keeps a fresh random 6-digit code for a phone. */
	void sendSms(String phone) { smsCodes.put(phone, String.format(Locale.ROOT, "%06d", random.nextInt(1000000))); }

	void checkSms(String phone, String code) { if (code.isEmpty() || !code.equals(smsCodes.get(phone))) throw err(2436, "验证码错误或已失效"); }

	// ---- JSON helpers

	static Reply ok(String msg, Object data) { return new Reply(200, msg, data); }

	static ApiError err(int code, String msg) { return new ApiError(code, msg); }

	static JsonObject o(Object... kv) { return put(new JsonObject(), kv); }

	/** Sets key/value pairs on j and returns it. */
	static JsonObject put(JsonObject j, Object... kv) {
		for (int n = 0; n + 1 < kv.length; n += 2) j.add((String) kv[n], el(kv[n + 1]));
		return j;
	}

	/** A copy of the named keys of j. */
	static JsonObject pick(JsonObject j, String... keys) {
		JsonObject c = new JsonObject();
		for (String k : keys) if (j.has(k)) c.add(k, j.get(k).deepCopy());
		return c;
	}

	static JsonElement el(Object v) {
		if (v instanceof JsonElement) return (JsonElement) v;
		if (!(v instanceof List)) return v == null ? JsonNull.INSTANCE : GSON.toJsonTree(v);
		JsonArray a = new JsonArray();
		for (Object x : (List<?>) v) a.add(el(x));
		return a;
	}

	static List<JsonObject> objs(JsonArray a) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonElement e : a) if (e.isJsonObject()) l.add(e.getAsJsonObject());
		return l;
	}

	static String s(JsonObject j, String k) {
		JsonElement e = j == null ? null : j.get(k);
		return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	static double d(JsonObject j, String k) { try { return Double.parseDouble(s(j, k)); } catch (NumberFormatException e) { return 0; } }

	static int i(JsonObject j, String k) { return (int) d(j, k); }

	static long l(JsonObject j, String k) { return (long) d(j, k); }

	static boolean b(JsonObject j, String k) { return s(j, k).equals("true") || s(j, k).equals("1"); }

	static JsonArray a(JsonObject j, String k) { return j != null && j.has(k) && j.get(k).isJsonArray() ? j.getAsJsonArray(k) : new JsonArray(); }

	static String money(double v) { return String.format(Locale.US, "%.2f", v); }

	static String m(JsonObject j, String k) { return money(d(j, k)); }

	static double round2(double v) { return Math.round(v * 100) / 100.0; }

	static String time(long t) { return fmt("yyyy-MM-dd HH:mm:ss", t); }

	static String fmt(String pattern, long t) { return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date(t)); }

	/** Upper-case MD5 hex, as the app's MD5Utils(...).toUpperCase() sends passwords. */
	static String md5(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02X", x));
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** True when the sent password (the typed text or its MD5; the app sends either, by screen) matches the stored MD5. */
	static boolean pwdOk(String sent, String stored) { return !stored.isEmpty() && !sent.isEmpty() && (sent.equalsIgnoreCase(stored) || md5(sent).equalsIgnoreCase(stored)); }

	/** A page of a list, by start/rows as the app sends them (pageNo/pageSize also understood). */
	static <T> List<T> page(List<T> l, JsonObject p) {
		int rows = p.has("rows") ? i(p, "rows") : p.has("pageSize") ? i(p, "pageSize") : 20;
		if (rows <= 0) rows = 20;
		int start = Math.max(0, p.has("start") ? i(p, "start") : p.has("pageNo") ? (i(p, "pageNo") - 1) * rows : 0);
		return start >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(start, Math.min(l.size(), start + rows)));
	}
}
