/*
 * One user's permission on one data asset: permission type, view password and limits, a time
 * window, view counts and audit fields. Times are kept as plain strings.
 */
package com.js.lib_cache.entity.ying;

public class DataPermissionInfo {
    public int id;
    public int userId;
    public int dataAssetId;
    public String userName;
    public int permissionsType;
    public String mobile;
    public String restrictAddress;
    public double proportion;
    public String viewPassword;
    public String startTime;
    public String endTime;
    public int viewsNum;
    public int viewsNumTotal;
    public String creator;
    public String createTime;
    public String updater;
    public String updateTime;
    public boolean deleted;
    public int status;
    public int type;
}
