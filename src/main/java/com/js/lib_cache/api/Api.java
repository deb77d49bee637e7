/*
 * Gives static access to Retrofit service proxies, each built by one ERetrofit constant: BASE for
 * BaseApi, COMMON for CommonApi and YING for YingApi.
 */
package com.js.lib_cache.api;

public class Api {
	
	@SuppressWarnings("ConstantConditions")
	public static BaseApi getBase() {
		return ERetrofit.BASE.create(BaseApi.class);
	}

	@SuppressWarnings("ConstantConditions")
	public static CommonApi getCommon() {
		return ERetrofit.COMMON.create(CommonApi.class);
	}
	@SuppressWarnings("ConstantConditions")
	public static YingApi getYing() {
		return ERetrofit.YING.create(YingApi.class);
	}

}
