package com.js.lib_cache.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.js.lib_cache.datebase.CacheDataBase;
import com.js.lib_cache.entity.ying.TenantEntity;

/**
 * The logged-in user, one row of tb_user. The fields follow the column order of the table; a
 * column is NOT NULL exactly when its field is primitive.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Entity(tableName = "tb_user")
public class User {
    public int userId;
    public String accessToken;
    public String refreshToken;
    public long expiresTime;
    public boolean isAdmin;
    public boolean isFirstLogin;
    private int tenantId;
    public String username;
    public String nickname;
    public String remark;
    public int deptId;
    public int postName;
    public int sex;
    public String mobile;
    public String loginIp;
    public String avatar;
    public int status;
    public int id;
    public String unionid;
    public String openid;
    public String inviteCode;
    public String wxAccessToken;
    public String wxRefreshToken;
    public String jiguangAlias;
    public boolean isOpenCompany;
    public int newMode;
    public String tenantName;
    public String phone;
    public int accountType;
    public int countryCode;
    public String userType;
    public String imageUrl;
    public String surname;
    public String name;
    public String thirdPartyId;
    public String type;
    public String detailAddress;
    public String fullAreaName;
    public int needBinding;
    public String intro;
    /**
     * The row key. Unset, it is the userId, so the stored row of a user is found again by delete
     * and update.
     */
    @PrimaryKey
    private Integer u_id;
    public String password;
    public String payPassword;
    public String registerTime;
    public String realTime;
    public int realName;
    public double lat;
    public double lng;

    /**
     * The tenant as the profile answer nests it; not stored.
     */
    @Ignore
    public TenantEntity tenant;

    public int getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getTenantId() {
        return tenantId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return username;
    }

    public Integer getU_id() {
        return u_id != null ? u_id : userId;
    }

    public void setU_id(Integer u_id) {
        this.u_id = u_id;
    }

    /**
     * Takes the profile fields of other; the tokens and the row key stay this user's.
     */
    public void refreshMyinfo(User other) {
        isAdmin = other.isAdmin;
        tenantId = other.tenantId;
        username = other.username;
        nickname = other.nickname;
        remark = other.remark;
        deptId = other.deptId;
        postName = other.postName;
        sex = other.sex;
        mobile = other.mobile;
        loginIp = other.loginIp;
        avatar = other.avatar;
        status = other.status;
        id = other.id;
        tenantName = other.tenantName;
        phone = other.phone;
        accountType = other.accountType;
        countryCode = other.countryCode;
        userType = other.userType;
        imageUrl = other.imageUrl;
        surname = other.surname;
        name = other.name;
        detailAddress = other.detailAddress;
        fullAreaName = other.fullAreaName;
        intro = other.intro;
        realName = other.realName;
    }

    /**
     * Stores this user, replacing its row.
     */
    public void updateUser() {
        CacheDataBase.getDataBase().userDao().insertAll(this);
    }
}
