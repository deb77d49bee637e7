package com.js.lib_cache.view_model;

public class BaseViewModel {

    /** Called when the screen that holds it is destroyed. */
    public void detach() {
    }
}
