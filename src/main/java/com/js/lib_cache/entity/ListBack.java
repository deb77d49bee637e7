/*
 * Reply envelope whose payload is a list of T; it hides the base class's untyped data field.
 */
package com.js.lib_cache.entity;

import java.util.List;

public class ListBack<T> extends BaseEntity{
    public List<T> data;
}
