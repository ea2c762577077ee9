package com.belvivex.funball.gateway;

import com.belvivex.funball.codec.Md5Util;
import com.belvivex.funball.crypto.DataCipher;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands for the Funball gateway (http://gateway.backend.example/gateway/remote/...), which can't be had:
 * a small HTTP server that speaks its protocol (form fields D = enciphered request JSON, H = its sign; the answer
 * enciphered as {"D":{...,"respCode","respMsg"},"H":"<sign of D>"}) and keeps its data in memory.
 * Each area answers its transCodes in its own Codes class, listed once in the constructor.
 */
public class GatewayStandIn {

	static final String SIGN_KEY = "YOUR_SIGN_KEY";

	/** Answers one transCode: returns the answer's D fields, or throws Refusal for an error answer. */
	public interface Handler {
		JSONObject answer(JSONObject request) throws JSONException, Refusal;
	}

	/** An area's transCodes: registers its handlers with on(..). */
	public interface Codes {
		void register(GatewayStandIn g);
	}

	/** An error answer: respCode and respMsg. */
	public static class Refusal extends Exception {
		final String code;

		public Refusal(String code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	public final Store store = new Store();
	private final Map<String, Handler> handlers = new HashMap<String, Handler>();
	private final Set<String> tokens = new HashSet<String>();
	private final DataCipher cipher = new DataCipher();
	private final HttpServer server;

	GatewayStandIn(int port) throws IOException {
		for (Codes codes : Arrays.<Codes>asList(new UserCodes(), new LoginCodes(), new MessageCodes(), new MineCodes(), new ActivityCodes(), new LeagueCodes(), new AppointCodes(), new TeamCodes())) {
			codes.register(this);
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::exchange);
		server.start();
	}

	public static GatewayStandIn start(int port) {
		try {
			return new GatewayStandIn(port);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void main(String[] args) {
		System.out.println("gateway stand-in on port " + start(Integer.parseInt(args[0])).port());
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** The handler for a transCode (the last word of the request path). */
	public void on(String transCode, Handler h) {
		handlers.put(transCode, h);
	}

	/** The handler registered so far for a transCode (null if none): lets an area extend an answer another area gives. */
	public Handler handler(String transCode) {
		return handlers.get(transCode);
	}

	String newToken() {
		String token = UUID.randomUUID().toString();
		tokens.add(token);
		return token;
	}

	private void exchange(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		Map<String, String> form = type != null && type.startsWith("multipart/") ? parts(readAll(ex.getRequestBody())) : form(readAll(ex.getRequestBody()));
		String answer;
		synchronized (store) {
			answer = answer(path.substring(path.lastIndexOf('/') + 1), form);
		}
		byte[] body = cipher.encrypt(answer).getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(200, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private String answer(String transCode, Map<String, String> form) {
		JSONObject d;
		try {
			String text = form.containsKey("D") ? cipher.decrypt(form.get("D")) : new JSONObject(form).toString();
			JSONObject request = new JSONObject(text);
			Handler h = handlers.get(transCode);
			if (form.containsKey("D") && !sign(text).equals(form.get("H"))) {
				throw new Refusal("SIGN_ERROR", "Bad request sign");
			} else if (h == null) {
				throw new Refusal("TRS_UNKNOWN", "Unknown transCode " + transCode);
			} else if (form.containsKey("D") && !"login".equals(transCode) && !tokens.contains(request.optString("token"))) {
				throw new Refusal("RETURN_MSG_TOKEN_ERROR", "Token expired");
			}
			d = h.answer(request);
			d.put("respCode", "TRS_SUCC").put("respMsg", "OK");
		} catch (Refusal e) {
			d = error(e.code, e.getMessage());
		} catch (JSONException e) {
			d = error("TRS_FAIL", "Bad request");
		}
		String text = d.toString();
		return "{\"D\":" + text + ",\"H\":\"" + sign(text) + "\"}";
	}

	private static JSONObject error(String code, String msg) {
		Map<String, String> m = new HashMap<String, String>();
		m.put("respCode", code);
		m.put("respMsg", msg);
		return new JSONObject(m);
	}

	static String sign(String text) {
		return Md5Util.md5(text + SIGN_KEY);
	}

	private static Map<String, String> form(String body) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
			}
		}
		return map;
	}

	/** The fields of a multipart form (an upload); a file's value is its file name. */
	private static Map<String, String> parts(String body) {
		Map<String, String> map = new HashMap<String, String>();
		for (String part : body.split("\r\n--")) {
			int head = part.indexOf("\r\n\r\n"), name = part.indexOf("name=\"");
			if (head > 0 && name > 0 && name < head) {
				int file = part.indexOf("filename=\"");
				map.put(part.substring(name + 6, part.indexOf('"', name + 6)), file > 0 && file < head
						? part.substring(file + 10, part.indexOf('"', file + 10)) : part.substring(head + 4));
			}
		}
		return map;
	}

	private static String readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/** The stand-in's data: named tables of JSON rows, shared by all areas. */
	public static class Store {
		private final Map<String, List<JSONObject>> tables = new HashMap<String, List<JSONObject>>();
		private int seq;

		public synchronized List<JSONObject> table(String name) {
			List<JSONObject> t = tables.get(name);
			if (t == null) {
				t = new ArrayList<JSONObject>();
				tables.put(name, t);
			}
			return t;
		}

		/** The first row of the table whose key has the value, or null. */
		public synchronized JSONObject find(String table, String key, String value) {
			for (JSONObject row : table(table)) {
				if (row.optString(key).equals(value)) {
					return row;
				}
			}
			return null;
		}

		/** The first row of the table whose key has the value; refused with the code and message where there is none. */
		public JSONObject get(String table, String key, String value, String code, String msg) throws Refusal {
			JSONObject row = find(table, key, value);
			if (row == null) {
				throw new Refusal(code, msg);
			}
			return row;
		}

		/** A new number, unique in the store. */
		public synchronized String nextNbr(String prefix) {
			return prefix + (++seq);
		}
	}
}
