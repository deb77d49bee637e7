/*
 * Defines a shared constant; as an interface field, IS_OK is implicitly public, static and final.
 */
package com.js.lib_cache.api;

public interface IResp {
	// 成功状态码
	String IS_OK = "0";
}
