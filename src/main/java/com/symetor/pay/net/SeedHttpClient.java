/*
 * Posts a form with a single SEED field, the current local time formatted to the second, and
 * returns the response body stream only on HTTP 200. postForStream builds the request and stores
 * the seed in a static field that getSeed exposes, then passes the request to execute. execute
 * builds a new pooled client with HTTP/1.1, UTF-8 and 120-second timeouts, picks a proxy route,
 * and sends the request through the instrumentation wrapper. Static fields hold the last seed,
 * client and proxy settings, and every call overwrites them. Any failure, checked or not, reaches
 * the caller unchanged through rethrowUnchecked.
 */
package com.symetor.pay.net;

import android.content.Context;
import android.net.Proxy;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.bonree.agent.android.instrumentation.HttpInstrumentation;
import com.bonree.agent.android.instrumentation.Instrumented;

import java.io.InputStream;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

/** 客户端发送数据到服务器 */
@Instrumented
public final class SeedHttpClient {
	
	/**
	 * Recomputed on every execute call; it ends up true only when the system reports a default
	 * proxy host and Wi-Fi is disabled.
	 */
	private static boolean needProxy = false;
	private static String proxyHost = "";
	private static int proxyPort = 0;
	/**
	 * Replaced by a new client on each execute call, so connections are not reused between calls.
	 */
	private static DefaultHttpClient httpClient;
	/**
	 * Null until the first postForStream call.
	 */
	private static String seed;

	/**
	 * POST方式请求，返回响应流
	 */
	public static InputStream postForStream(String strURL, Context ctx) {
		try {
			InputStream result = null;
			HttpPost httpRequst = null;
			httpRequst = new HttpPost(strURL);
			Date currentTime = new Date();
			// The pattern yields 14 digits: four for the year, then two each for month, day,
			// 24-hour hour, minute and second, in the device's default time zone.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
			// The seed is stored before sending, so getSeed returns this attempt's value even if
			// the request then fails.
			seed = "" + formatter.format(currentTime);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("SEED", seed));
			httpRequst.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpResponse httpResponse;
			httpResponse = execute(httpRequst , ctx);
			// For any other status the body is consumed so its connection can be released, and
			// null is returned; on success the caller owns the stream and must close it.
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				result = httpResponse.getEntity().getContent();
			} else if (httpResponse.getEntity() != null) {
				httpResponse.getEntity().consumeContent();
			}
			return result;
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}

	/** 获取seed */
	public static String getSeed() {
		return seed;
	}

	/** 组装基本信息 **/
	public static String buildUserAgent(Context context) {
		// Joins the fields with slashes: a fixed prefix, the platform, a version label, two fixed
		// version strings and the device ID. For example, SDK 8 gives MPCCB/Android/Android
		// 2.2/1.1/1.0.0/ followed by the ID.
		StringBuffer sb = new StringBuffer();
		sb.append("MPCCB").append("/");
		sb.append("Android").append("/");

		switch (android.os.Build.VERSION.SDK_INT) {
		case 2:
			sb.append("Android 1.1");
			break;
		case 3:
			sb.append("Android 1.5");
			break;
		case 4:
			sb.append("Android 1.6");
			break;
		case 5:
			sb.append("Android 2.0");
			break;
		case 6:
			sb.append("Android 2.01");
			break;
		case 7:
			sb.append("Android 2.1");
			break;
		case 8:
			sb.append("Android 2.2");
			break;
		case 9:
			sb.append("Android 2.3.1");
			break;
		case 10:
			sb.append("Android 2.3.3");
			break;
		case 11:
			sb.append("Android 3.0");
			break;
		case 12:
			sb.append("Android 3.1");
			break;
		// Any SDK level outside 2 to 12, including every later release, gets the 2.0 label.
		default:
			sb.append("Android 2.0");
		}
		sb.append("/");

		sb.append("1.1").append("/");
		sb.append("1.0.0").append("/");

		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// If getDeviceId returns null, StringBuffer appends the text "null".
		sb.append(tm.getDeviceId());

		return sb.toString().trim();
	}

	/** 发送请求 */
	public static HttpResponse execute(HttpPost httpRequst, Context ctx) {
		HttpResponse httpResponse = null;

		try {

			HttpParams params = new BasicHttpParams();

			// 设置使用http1.1
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			// 设置编码
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
			// With expect-continue, the client sends the headers first and waits for a 100
			// Continue response before sending the form body.
			HttpProtocolParams.setUseExpectContinue(params, true);
			HttpProtocolParams.setHttpElementCharset(params, HTTP.UTF_8);

			// The pool allows at most 12 connections to one route and 20 in total.
			ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(12));
			ConnManagerParams.setMaxTotalConnections(params, 20);

			// 设置重定向
			HttpClientParams.setRedirecting(params, true);

			// 是否对目标主机的验证进行身份认证
			HttpClientParams.setAuthenticating(params, false);
			// 是否检查失效连接，影响性能
			HttpConnectionParams.setStaleCheckingEnabled(params, true);
			// 连接超时
			HttpConnectionParams.setConnectionTimeout(params, 120000);
			// 读取超时
			HttpConnectionParams.setSoTimeout(params, 120000);
			// 设置Socket的缓冲区大小
			HttpConnectionParams.setSocketBufferSize(params, 512 * 1024);

			KeyStore trustStore;
			trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// Loading with null arguments creates an empty key store.
			trustStore.load(null, null);

			SSLSocketFactory sf = new KeyStoreSslSocketFactory(trustStore);
			HttpHost proxy;
			sf.setHostnameVerifier(SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER); // 指定主机名验证类型

			SchemeRegistry schemeRegistry = new SchemeRegistry();
			// These ports are used when a URL does not specify its own port.
			schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

			ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);

			httpClient = new DefaultHttpClient(cm, params);

			//判断网络类型是否为代理从而设置并启用代理
			needProxy = Proxy.getDefaultHost() != null;

			// An enabled Wi-Fi radio overrides any system proxy, so a proxy is used only when
			// Wi-Fi is off and a default proxy host exists.
			if (((WifiManager) ctx.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled())
				needProxy = false ;

			if (needProxy) {
				Log.i("Font", "needProxy") ;
				proxyHost = Proxy.getDefaultHost();
				proxyPort = Proxy.getDefaultPort() ;
				proxy = new HttpHost(proxyHost, proxyPort);
				httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
			} else {
				// Resetting prevents proxy values from an earlier call from remaining set.
				proxyHost = "";
				proxyPort = 0;
			}

			// When proxying, the proxy is also passed as the explicit host, in addition to the
			// default-proxy parameter set above.
			if (needProxy)
				httpResponse = HttpInstrumentation.execute(httpClient, new HttpHost(proxyHost,proxyPort), httpRequst);
			else
				httpResponse = HttpInstrumentation.execute(httpClient, httpRequst);
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
		return httpResponse;
	}

	/** 不经声明地抛出受检异常 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// T is erased at runtime, so this cast performs no check and the throwable propagates
		// unchanged. The RuntimeException return type only lets callers write throw
		// rethrowUnchecked(t); the method never returns.
		throw (T) thrown;
	}
}
