/*
 * Asset record with a file name, description and preview address, plus its manager, tag and use
 * lists.
 */
package com.js.lib_cache.entity.ying;

import java.util.List;

public class AssetInfo {
    public int fileStatus;
    public int id;
    public int status;
    public String fileName;
    public String fileDescription;
    public String previewFileName;
    public String previewFileAddress;
    public List<FileManager> managerList;
    public List<FileTag> tagList;
    public List<FileUse> useList;
}
