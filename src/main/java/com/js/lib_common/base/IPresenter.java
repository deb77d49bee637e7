/*
 * Contract for a presenter bound to view V, exposing it optionally and unbinding it.
 */
package com.js.lib_common.base;

import com.js.lib_common.tools.Optional;

public interface IPresenter<V> {
    Optional<V> getView();//获取view视图

    void detach(); //取消绑定
}
