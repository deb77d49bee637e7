/*
 * Manager entry on a file: identity, enterprise, phone, proportion, view limits and a time window
 * stored as strings.
 */
package com.js.lib_cache.entity.ying;

public class FileManager {
    public int userId;
    public String userName;
    public String nickName;
    public String enterpriseName;
    public String mobile;
    public double proportion;
    public int viewsNum;
    public String viewPassword;
    public String startTime;
    public String endTime;
    public int permissionsType;
}
