/*
 * Friend record with the friend's user id, phone, name, remark, avatar and a status code.
 */
package com.js.lib_cache.entity.ying;

public class FriendEntity {
    public int friendUserId;
    public String friendPhone;
    public String friendName;
    public String friendRemark;
    public String avatar;
    public int status;
}
