/*
 * Sends a POST request with an optional string body and extra headers over HttpURLConnection, then
 * reads the whole response and, when a key is given, decrypts it with CryptoUtil before turning it
 * into a String. post stores the method and URL in fields, send opens the connection through
 * openConnection and writes the body, and readResponse drains the stream through readAll. The
 * connection stays in a field between these steps so that post's finally block can close the
 * stream and disconnect it. isSuccess separately checks a JSON reply for a "code" string equal to
 * "200".
 */
package com.megvii.apo.net;

import android.content.Context;
import android.text.TextUtils;

import com.megvii.apo.util.CryptoUtil;
import com.megvii.apo.util.LogUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class HttpClient {
	private String method = null;
	private String url = null;
	/**
	 * Both timeouts are in milliseconds, so 120000 allows two minutes to connect and two minutes
	 * for each read.
	 */
	private int connectTimeout = 120000;
	private int readTimeout = 120000;
	private HttpURLConnection connection;
	
	private Context context;
	
	public HttpClient(Context context) {
		// Only the application context is kept, so the client does not hold a reference to the
		// caller's own context.
		this.context = context.getApplicationContext();
	}
	
	public String post(String url, String body, Map<String, String> header, String aesKey)
			throws IOException {
		InputStream is = null;
		try {
			setMethodAndUrl("POST", url);
			is = send(body, header);
			if (is == null) {
				return null;
			}
			return readResponse(is, aesKey);
		} finally {
			try {
				if (is != null ) {
					is.close();
				}
				if (connection != null) {
					connection.disconnect();
					connection = null;
				}
			} catch (Throwable e) {
				LogUtil.logError(e);
			}
		}
	}
	
	/**
	 * This 8192-byte read buffer is shared by every readAll call on the same instance.
	 */
	byte[] buffer= new byte[8192];
	private byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int n = 0;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		byte[] res = out.toByteArray();
		out.close();
		return res;
	}
	
	private String readResponse(InputStream in, String aes) throws IOException {
		if (in == null) {
			return null;
		}
		byte[] bs = readAll(in);
		if (bs == null) {
			return null;
		}
		if (!TextUtils.isEmpty(aes)) {
			bs = CryptoUtil.decrypt(bs, aes.getBytes());
			return new String(bs);
		} else {
			return new String(bs);
		}
	}
	
	private InputStream send(String body, Map<String, String> headers)
			throws IOException {
		connection = this.openConnection(headers);
		if (connection == null) {
			return null;
		} else if (body == null) {
			// With a null body nothing is written, and the response is read directly.
			return connection.getInputStream();
		}
		BufferedOutputStream postWriter = new BufferedOutputStream(
				connection.getOutputStream());
		postWriter.write(body.getBytes());
		postWriter.flush();
		postWriter.close();
		// getResponseCode runs after the body stream is closed, so the request has been sent
		// before the status is read.
		LogUtil.log("net code : " + connection.getResponseCode());
		return connection.getInputStream();
	}

	public boolean isSuccess(String results) {
		try {
			JSONObject r = new JSONObject(results);
			String code = r.getString("code");
			if (code.equals("200")) {
				return true;
			}
		} catch (Throwable e) {
			LogUtil.logError(e);
		}
		return false;
	}

	private HttpURLConnection openConnection(Map<String, String> headers) throws IOException {
		if (TextUtils.isEmpty(method) || TextUtils.isEmpty(url)) {
			return null;
		}

		if (!method.equals("GET") && !method.equals("POST")) {
			method = "POST";
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		if (url.startsWith("https")) {
			HttpsURLConnection sslConn = (HttpsURLConnection) conn;
			sslConn.setSSLSocketFactory(HttpsURLConnection
					.getDefaultSSLSocketFactory());
			sslConn.setHostnameVerifier(HttpsURLConnection
					.getDefaultHostnameVerifier());
		}
		conn.setRequestMethod(method);
		conn.setDoInput(true);
		if ("POST".equals(method)) {
			conn.setDoOutput(true);
		}
		conn.setInstanceFollowRedirects(true);
		
		conn.setConnectTimeout(connectTimeout);
		conn.setReadTimeout(readTimeout);

		conn.setRequestProperty("Pragma", "no-cache");
		conn.setRequestProperty("Accept", "*/*");
		conn.setRequestProperty("Content-Type", "application/json");
		// Caller headers are applied after the defaults, so a caller key such as Content-Type
		// replaces the JSON default.
		if (headers != null && !headers.isEmpty()) {
			for (String key : headers.keySet()) {
				conn.setRequestProperty(key, headers.get(key));
			}
		}
		return conn;
	}
	
	private void setMethodAndUrl(String method, String url) {
		this.method = method;
		this.url = url;
	}
	
}
