/*
 * Common envelope for server replies: a code, message, paging block and payload. The is-checks
 * compare code against fixed strings, so a null code gives false instead of throwing.
 */
package com.js.lib_cache.entity;

public class BaseEntity {

    public String code;
    public String msg;
    public PageEntity page;
    public Object data;

    public static final String success = "0";
    public static final String token_invalid = "401";
    public static final String tenant_freeze = "1002000014";        //账号被冻结
    public static final String password_error = "2019";

    public boolean isSuccess(){
        return success.equals(code);
    }

    public boolean isTenantFreeze(){
        return tenant_freeze.equals(code);
    }

    public boolean isTokenInvalid(){
        return token_invalid.equals(code);
    }

}
