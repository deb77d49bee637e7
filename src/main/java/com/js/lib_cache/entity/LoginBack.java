/*
 * Reply envelope whose payload is a User object; it hides the base class's untyped data field.
 */
package com.js.lib_cache.entity;

import com.js.lib_cache.model.User;

public class LoginBack extends BaseEntity{

    public User data;

}
