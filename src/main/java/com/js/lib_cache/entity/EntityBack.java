/*
 * Reply envelope whose payload is typed T; this field hides the base class's untyped data field.
 */
package com.js.lib_cache.entity;

public class EntityBack<T> extends BaseEntity{
    public T data;
}
