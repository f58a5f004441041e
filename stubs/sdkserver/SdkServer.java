/*
 * start makes a one-day self-signed key with keytool, then uses that one keystore both as the
 * server's key and as the trust store behind the JVM-wide default HTTPS socket factory; this is
 * why clients in the same JVM accept the loopback server. Each request body is parsed as JSON in
 * handle, and answer checks the platform's appId and appKey before choosing a reply by path
 * suffix. Unparsable bodies and missing required objects throw JSONException and are refused.
 * Every reply, including a refusal, goes out with HTTP status 200.
 */
package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the SDK server (DorreLorConstant.SERVER_HOST): init.php, auth.php, payment.php and
 * logoutreport.php under /v20/, over HTTPS on a free loopback port. Its certificate for 127.0.0.1 is made
 * by the JDK's keytool at start and trusted by this JVM, as a device trusts a real server's. It answers
 * {"state":{"code":"0"},"data":{...}} for a request of the game registered below, and {"state":{"code":"1"}}
 * to any other.
 */
public class SdkServer implements HttpHandler {

	/** The registered game: its app id and key as its manifest gives them, and its iapppay channel config. */
	private static final String GAME = "{appId:'1000025',appKey:'d7e894ad69e9d816',mainChannel:{appid:'3002117',"
			+ "appkey:'Q0Y6ZtZ7NjN5JvU5',appType:0,price:{point_0:{pid:1},point_60:{serviceid:2},point_300:{serviceid:3}}}}";

	private static final String REFUSED = "{\"state\":{\"code\":\"1\"}}";

	/** Starts the server and returns its host:port. */
	public static String start() throws IOException, InterruptedException, GeneralSecurityException {
		File keyStoreFile = File.createTempFile("sdkserver", ".p12");
		keyStoreFile.delete();
		keyStoreFile.deleteOnExit();
		char[] password = "sdkserver".toCharArray();
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-noprompt",
				"-keystore", keyStoreFile.getPath(), "-storetype", "PKCS12", "-storepass", new String(password),
				"-alias", "sdkserver", "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "1")
				.inheritIO().start();
		if (keytool.waitFor() != 0) {
			throw new IOException("keytool failed");
		}
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keyStoreFile)) {
			keyStore.load(in, password);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, password);
		TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trust.init(keyStore);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
		HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());

		HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(tls));
		server.createContext("/v20/", new SdkServer());
		server.start();
		return "127.0.0.1:" + server.getAddress().getPort();
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String reply;
		try {
			JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			JSONObject data = answer(exchange.getRequestURI().getPath(), exchange.getRequestHeaders().getFirst("Host"), request);
			reply = data == null ? REFUSED : new JSONObject().put("state", new JSONObject().put("code", "0")).put("data", data).toString();
		} catch (JSONException e) {
			reply = REFUSED;
		}
		byte[] body = reply.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	/** The reply's data, or null to refuse. */
	private static JSONObject answer(String path, String host, JSONObject request) throws JSONException {
		JSONObject game = new JSONObject(GAME);
		JSONObject platform = request.getJSONObject("platform");
		if (!game.getString("appId").equals(platform.optString("appId")) || !game.getString("appKey").equals(platform.optString("appKey"))) {
			return null;
		}
		if (path.endsWith("/init.php")) {
			JSONObject mainChannel = game.getJSONObject("mainChannel").put("notifyurl", "https://" + host + "/v20/pay/notify.php");
			return new JSONObject().put("channelData", new JSONObject().put("mainChannel", mainChannel));
		}
		if (path.endsWith("/auth.php")) {
			JSONObject user = request.getJSONObject("user");
			String uid = user.optString("userId");
			String token = user.optString("token");
			return uid.isEmpty() || token.isEmpty() ? null : new JSONObject().put("uid", uid).put("token", token);
		}
		if (path.endsWith("/payment.php")) {
			JSONObject pay = request.getJSONObject("pay");
			boolean valid = !pay.getJSONObject("channelUserInfo").optString("userId").isEmpty()
					&& pay.optInt("itemPrice") > 0 && pay.optInt("itemCount") > 0;
			return valid ? new JSONObject().put("orderid", UUID.randomUUID().toString()) : null;
		}
		return path.endsWith("/logoutreport.php") ? new JSONObject() : null;
	}
}
