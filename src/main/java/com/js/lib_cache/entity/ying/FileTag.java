/*
 * File tag holding a permission type, security level, and start and end times as strings.
 */
package com.js.lib_cache.entity.ying;

public class FileTag {
    public int permissionsType;
    public String securityLevel;
    public String startTime;
    public String endTime;
}
