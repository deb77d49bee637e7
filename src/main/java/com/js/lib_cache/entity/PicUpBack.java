/*
 * Reply envelope whose payload is a single string; it hides the base class's untyped data field.
 */
package com.js.lib_cache.entity;

public class PicUpBack extends BaseEntity {
    public String data;
}
