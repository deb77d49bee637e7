package com.js.lib_cache.entity;

/**
 * Upgrade reply whose version code, download address and type (1 or 2 per the constants) sit on
 * the envelope itself, not in data.
 */
public class UpgradeBack extends BaseEntity{

    public int cur_version_code;      //最新版本号
    public String file_url;
    public int upgrade_type;
    public static final int upgradeTypeNormal = 1;
    public static final int upgradeTypeForce = 2;

}
