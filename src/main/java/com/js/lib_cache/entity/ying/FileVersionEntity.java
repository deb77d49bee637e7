/*
 * File version info. Jackson reads the JSON key data into versionCompatible.
 */
package com.js.lib_cache.entity.ying;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 版本更新
 */
public class FileVersionEntity {

    public int fileVersionCode;
    public String fileArea;
    public String filePub;

    /** 不用改，jackson解析框架 */
    @JsonProperty("data")
    public boolean versionCompatible;
}
