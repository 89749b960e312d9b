package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's backend, which can't be had here: the club API hosts (Method.BaseUrl's
 * /api/field.php, /bw_api.php, /msg.php, /weibo/api/api_m.php), the push host, the weather host and
 * the image hosts. It listens on 127.0.0.1 at a free port and is reached through the JVM's
 * http.proxyHost/http.proxyPort, so it sees the full URL the app asks for. It keeps its data in
 * memory, loaded from a JSON file (stubs/server/data.json unless another is given), and answers
 * from that data and the request. Files named in the data (images, the update APK) are served from
 * stubs/server/files by their file name.
 */
public class StubServer {

	/** One endpoint: returns a JSONObject, a String or a byte[] body. */
	public interface Route {
		Object handle(Req r) throws Exception;
	}

	public static final File DIR = new File("stubs/server");
	public final JSONObject data;
	final Map<String, Route> routes = new HashMap<String, Route>();
	HttpServer http;

	public StubServer(JSONObject data) {
		this.data = data;
		Api.register(this);
	}

	public static StubServer start() throws IOException {
		return start(new File(DIR, "data.json"));
	}

	/** Loads the data file, starts listening and points the JVM's HTTP proxy at this server. */
	public static StubServer start(File dataFile) throws IOException {
		StubServer s;
		try {
			s = new StubServer(new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)));
		} catch (JSONException e) {
			throw new IOException(e);
		}
		s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		s.http.createContext("/", s::serve);
		s.http.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(s.port()));
		return s;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** Routes by "mod/ac" when the query has a mod, else by path. */
	public void route(String key, Route r) {
		routes.put(key, r);
	}

	void serve(HttpExchange ex) throws IOException {
		int code = 200;
		byte[] body;
		String type = "application/json; charset=utf-8";
		try {
			Req r = new Req(ex);
			String key = r.q("mod").isEmpty() ? r.path : r.q("mod") + "/" + r.q("ac");
			Route route = routes.get(key);
			Object out;
			if (route != null) {
				out = route.handle(r);
			} else {
				File f = new File(new File(DIR, "files"), new File(r.path).getName());
				out = f.isFile() ? Files.readAllBytes(f.toPath()) : null;
				type = "application/octet-stream";
			}
			if (out == null) {
				code = 404;
				body = "not found".getBytes(StandardCharsets.UTF_8);
			} else if (out instanceof byte[]) {
				body = (byte[]) out;
			} else {
				body = out.toString().getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			code = 500;
			body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		OutputStream os = ex.getResponseBody();
		os.write(body);
		os.close();
	}

	/** The standard envelope with the payload keys beside it. */
	public static JSONObject ok(JSONObject payload) throws JSONException {
		JSONObject o = payload == null ? new JSONObject() : payload;
		return o.put("response", "ok").put("error", "0").put("message", o.optString("message", "操作成功"));
	}

	public static JSONObject error(String message) throws JSONException {
		return new JSONObject().put("response", "error").put("error", "1").put("message", message);
	}

	/** The data array of that name, made empty when the data file has none. */
	public JSONArray list(String name) throws JSONException {
		if (!data.has(name)) {
			data.put(name, new JSONArray());
		}
		return data.getJSONArray(name);
	}

	/** The first entry of the array whose key reads as that value, or null. */
	public static JSONObject find(JSONArray a, String key, Object value) throws JSONException {
		for (int i = 0; i < a.length(); i++) {
			if (a.getJSONObject(i).optString(key).equals(String.valueOf(value))) {
				return a.getJSONObject(i);
			}
		}
		return null;
	}

	/** The entries of the array whose key reads as that value, in order. */
	public static List<JSONObject> filter(JSONArray a, String key, Object value) throws JSONException {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (int i = 0; i < a.length(); i++) {
			if (a.getJSONObject(i).optString(key).equals(String.valueOf(value))) {
				out.add(a.getJSONObject(i));
			}
		}
		return out;
	}

	/** Takes the given entries (by identity) out of the array. */
	public static void remove(JSONArray a, List<JSONObject> gone) {
		for (int i = a.length() - 1; i >= 0; i--) {
			if (gone.contains(a.opt(i))) {
				a.remove(i);
			}
		}
	}

	/** Page n (1-based) of the rows, size rows a page; empty when n < 1. */
	public static JSONArray page(JSONArray rows, int n, int size) throws JSONException {
		JSONArray out = new JSONArray();
		for (int i = Math.max(0, (n - 1) * size); i < Math.min(rows.length(), n * size); i++) {
			out.put(rows.get(i));
		}
		return out;
	}

	/** One more than the highest int key in the named data array, 1 when it is empty. */
	public int nextId(String list, String key) throws JSONException {
		return nextId(list, key, 0);
	}

	/** As nextId(list, key), but never below floor + 1. */
	public int nextId(String list, String key, int floor) throws JSONException {
		JSONArray a = list(list);
		int max = floor;
		for (int i = 0; i < a.length(); i++) {
			max = Math.max(max, a.getJSONObject(i).getInt(key));
		}
		return max + 1;
	}

	/** The app URL-encodes some fields once more before the form encoding: decodes them again, "" for null. */
	public static String dec(String v) {
		return v == null ? "" : URLDecoder.decode(v, StandardCharsets.UTF_8);
	}

	/** The current time as the data's datelines read, "yyyy-MM-dd HH:mm". */
	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	/** A whole number, 0 when null or not one. */
	public static int num(String v) {
		return v == null || !v.matches("-?\\d+") ? 0 : Integer.parseInt(v);
	}

	/** Serves the bytes at that path (from "/") on the image host from now on and returns their URL. */
	public String keep(String path, final byte[] bytes) {
		route(path, r -> bytes);
		return "http://img.golfapp.example" + path;
	}

	/** The stored user with that uid, or null. */
	public JSONObject user(int uid) throws JSONException {
		return find(list("users"), "uid", uid);
	}

	/** The stored user with that login name (the phone at registration), or null. */
	public JSONObject userByLogin(String login) throws JSONException {
		return find(list("users"), "login", login);
	}

	/** A request: path, query and (url-encoded) form fields, each decoded once. */
	public static class Req {
		public final String path;
		public final Map<String, String> query = new HashMap<String, String>();
		public final Map<String, String> form = new HashMap<String, String>();
		public final byte[] body;
		public final String contentType;
		Map<String, Object> parts;

		Req(HttpExchange ex) throws IOException {
			URI uri = ex.getRequestURI();
			path = uri.getRawPath();
			parse(uri.getRawQuery(), query);
			InputStream in = ex.getRequestBody();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			in.transferTo(buf);
			body = buf.toByteArray();
			String ct = ex.getRequestHeaders().getFirst("Content-Type");
			contentType = ct == null ? "" : ct;
			if (contentType.startsWith("application/x-www-form-urlencoded")) {
				parse(new String(body, StandardCharsets.UTF_8), form);
			}
		}

		static void parse(String s, Map<String, String> into) {
			if (s == null) {
				return;
			}
			for (String pair : s.split("&")) {
				if (pair.isEmpty()) {
					continue;
				}
				int i = pair.indexOf('=');
				String k = i < 0 ? pair : pair.substring(0, i);
				String v = i < 0 ? "" : pair.substring(i + 1);
				into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
			}
		}

		/** A multipart/form-data body by part name: text parts as Strings, file parts as byte[]. */
		public Map<String, Object> parts() {
			if (parts != null) {
				return parts;
			}
			Map<String, Object> m = parts = new HashMap<String, Object>();
			int b = contentType.indexOf("boundary=");
			if (b < 0) {
				return m;
			}
			String all = new String(body, StandardCharsets.ISO_8859_1);
			for (String part : all.split(java.util.regex.Pattern.quote("--" + contentType.substring(b + 9)))) {
				int h = part.indexOf("\r\n\r\n");
				if (h < 0) {
					continue;
				}
				String head = part.substring(0, h), name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
				byte[] v = part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
				m.put(name, head.contains("filename=") ? v : new String(v, StandardCharsets.UTF_8));
			}
			return m;
		}

		/** A multipart part as text (a file part's bytes read as UTF-8), "" when absent. */
		public String text(String name) {
			Object v = parts().get(name);
			return v == null ? "" : v instanceof byte[] ? new String((byte[]) v, StandardCharsets.UTF_8) : (String) v;
		}

		/** A query value, "" when absent. */
		public String q(String key) {
			String v = query.get(key);
			return v == null ? "" : v;
		}

		/** A query value as a whole number, 0 when absent or not one (see num). */
		public int n(String key) {
			return num(q(key));
		}

		/** The viewer's uid: the digits after the 32-character md5 in the token, 0 when none. */
		public int uid() {
			String t = q("token");
			return t.length() > 32 ? Integer.parseInt(t.substring(32)) : 0;
		}
	}

	public static void main(String[] args) throws Exception {
		StubServer s = args.length > 0 ? start(new File(args[0])) : start();
		System.out.println("stub server on 127.0.0.1:" + s.port());
	}
}
