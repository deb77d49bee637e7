/*
 * Reply envelope whose payload holds one page of file entries plus a total count.
 */
package com.js.lib_cache.entity;

import com.js.lib_cache.entity.cloudyDisk.FileInfo;

import java.util.List;

public class ListFileInfoEntity extends BaseEntity{

    public DataInfo data;

    /**
     * Non-static inner class, so each instance is tied to an enclosing ListFileInfoEntity.
     */
    public class DataInfo{
        public List<FileInfo> list;
        public long total;
    }

}
