/*
 * Common presenter contract with a single destroy call for teardown.
 */
package com.js.lib_common.scan;

public interface BasePresenter {

    public void destroy();
}
