/*
 * Builds one Retrofit instance per enum constant, each over its own OkHttp client with
 * interceptors, body-level logging, a shared cookie jar and RxJava calls on the io scheduler. All
 * three constants are created together when the enum is first used. Each constructor calls its
 * constant's initConfig, which assigns gRetrofit, and create later uses it to build service
 * proxies. BASE alone adds NetInterceptor, and YING shortens long non-JSON log lines. The host
 * fields come from IpConfig and can be reread or replaced, but every Retrofit instance takes its
 * base URL from CommonData.HOST instead.
 */
package com.js.lib_cache.api;

import android.os.Environment;

import com.elvishew.xlog.XLog;
import com.js.lib_cache.config.CommonData;
import com.js.lib_cache.config.CommonInterceptor;
import com.js.lib_cache.config.IpConfig;
import com.js.lib_cache.config.NetInterceptor;
import com.js.lib_cache.retrofit.JSONObjectConverterFactory;
import com.js.lib_cache.retrofit.JacksonConverterFactory;
import com.js.lib_cache.retrofit.StringConverterFactory;
import com.js.lib_cache.tools.JacksonUtils;

import retrofit2.Retrofit;

import io.reactivex.schedulers.Schedulers;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public enum ERetrofit {
	BASE {
		@Override
		public void initConfig() {
			XLog.d("ERetrofit BASE init");
			HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(
					new HttpLoggingInterceptor.Logger() {

						@Override
						public void log(String message) {
							// Lines starting with { are pretty-printed as JSON; the length check
							// keeps charAt(0) from throwing on an empty line.
							if (message.length() > 0 && message.charAt(0) == '{') {
								XLog.tag("OkHttp").json(message);
							}
							else {
								XLog.tag("OkHttp").d(message);
							}
						}
					});
			// BODY level hands headers and full request and response bodies to the logger above.
			httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

			// created but never attached to the client
			Cache cache = new Cache(new File(Environment.getExternalStorageDirectory() + "/okhttp_cache/"), 24 * 1024 * 1024);
			// Application interceptors run in the order added, so the logger sees each request
			// after CommonInterceptor and NetInterceptor have handled it. All three clients share
			// the WebKitCookieManager cookie jar and 20 second timeouts.
			OkHttpClient client = new OkHttpClient.Builder()
					.addInterceptor(new CommonInterceptor())
					.addInterceptor(new NetInterceptor())
					.addInterceptor(httpLoggingInterceptor)
					.cookieJar(WebKitCookieManager.INSTANCE)
					.retryOnConnectionFailure(true)
					.connectTimeout(20, TimeUnit.SECONDS)
					.readTimeout(20, TimeUnit.SECONDS)
					.writeTimeout(20, TimeUnit.SECONDS)
					.build();

			// Retrofit uses the first converter factory that accepts a type, so the String and
			// JSONObject factories take priority over the Jackson one; calls subscribe on the io
			// scheduler by default.
			gRetrofit = new Retrofit.Builder()
					.baseUrl(CommonData.HOST)
					// 这里添加三种解析器 String和Json
					.addConverterFactory(StringConverterFactory.create())
					.addConverterFactory(JSONObjectConverterFactory.create())
					.addConverterFactory(JacksonConverterFactory.create(JacksonUtils.mapper()))
					.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
					.client(client)
					.build();
		}
	},
	COMMON {
		@Override
		public void initConfig() {
			XLog.d("ERetrofit COMMON init");
			HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(
					new HttpLoggingInterceptor.Logger() {
						@Override
						public void log(String message) {
							if (message.length() > 0 && message.charAt(0) == '{') {
								XLog.tag("OkHttp").json(message);
							}
							else {
								XLog.tag("OkHttp").d(message);
							}
						}
					});
			httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

			OkHttpClient client = new OkHttpClient.Builder()
					.addInterceptor(new CommonInterceptor())
					.addInterceptor(httpLoggingInterceptor)
					.cookieJar(WebKitCookieManager.INSTANCE)
					.retryOnConnectionFailure(true)
					.connectTimeout(20, TimeUnit.SECONDS)
					.readTimeout(20, TimeUnit.SECONDS)
					.writeTimeout(20, TimeUnit.SECONDS)
					.build();

			gRetrofit = new Retrofit.Builder()
					.baseUrl(CommonData.HOST)
					.addConverterFactory(StringConverterFactory.create())
					.addConverterFactory(JSONObjectConverterFactory.create())
					.addConverterFactory(JacksonConverterFactory.create(JacksonUtils.mapper()))
					.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
					.client(client)
					.build();
		}
	},
	YING {
		@Override
		public void initConfig() {
			XLog.d("ERetrofit YING init");
			HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(
					new HttpLoggingInterceptor.Logger() {
						@Override
						public void log(String message) {
							if (message.length() > 0 && message.charAt(0) == '{') {
								XLog.tag("OkHttp").json(message);
							} else if (message.length() > 1024) {
								XLog.tag("OkHttp").d(" message length "+message.length() );
							} else {
								XLog.tag("OkHttp").d(message);
							}
						}
					});
			httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

			OkHttpClient client = new OkHttpClient.Builder()
					.addInterceptor(new CommonInterceptor())
					.addInterceptor(httpLoggingInterceptor)
					.cookieJar(WebKitCookieManager.INSTANCE)
					.retryOnConnectionFailure(true)
					.connectTimeout(20, TimeUnit.SECONDS)
					.readTimeout(20, TimeUnit.SECONDS)
					.writeTimeout(20, TimeUnit.SECONDS)
					.build();

			gRetrofit = new Retrofit.Builder()
					.baseUrl(CommonData.HOST)
					.addConverterFactory(StringConverterFactory.create())
					.addConverterFactory(JSONObjectConverterFactory.create())
					.addConverterFactory(JacksonConverterFactory.create(JacksonUtils.mapper()))
					.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
					.client(client)
					.build();
		}
	};


	private final String PREFIXs = "https://";
	private final String PREFIX = "http://";
	// 上传
	private static final String UPLOAD_URL = "up.example/";
	/**
	 * Reads IpConfig once when the constant is constructed, before initConfig runs; getBaseUrl
	 * rereads it later.
	 */
	private String HOST = IpConfig.getIp() + ":" + IpConfig.getPort() + "/";
	// url
	private String BASE_URL = PREFIX + HOST;
	private String WSPAY_URL = PREFIX + HOST;
	private String WRRIDER_URL = PREFIX + HOST;
	private String WRHOUSE_URL = PREFIX + HOST;
	private String WSSHOP_URL = PREFIX + HOST;
	/**
	 * Assigned exactly once per constant, by its initConfig during construction, so create never
	 * sees it unset.
	 */
	protected Retrofit gRetrofit;

	/**
	 * Field initializers above run before this body, then the constant's own initConfig builds its
	 * client and Retrofit instance.
	 */
	ERetrofit() {
		this.initConfig();
	}

	public abstract void initConfig();

	/**
	 * Each call asks this constant's Retrofit for a proxy of the given service interface.
	 */
	public <T> T create(Class<T> cls) {
		return this.gRetrofit.create(cls);
	}

	public String getBaseUrl() {
		HOST = IpConfig.getIp() + ":" + IpConfig.getPort() + "/";
		BASE_URL = PREFIX + HOST;
		return BASE_URL;
	}

	public String getHost() {
		return HOST;
	}

	/**
	 * Stores the string as given, with no scheme or trailing slash added, and getHost returns it
	 * until getBaseUrl next rebuilds HOST.
	 */
	public void setHost(String host) {
		HOST = host;
	}
}
