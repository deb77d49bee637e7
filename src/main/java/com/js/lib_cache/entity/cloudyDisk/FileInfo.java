/*
 * Cloud-disk file record with a name, size, timestamps, storage location, ids and a list of link
 * entries. Most fields are package-private and are reached through accessors. getFileSizeStr and
 * the two time getters turn raw values into display text, and each returns an empty string when
 * its value is null. FileLink is a nested id-and-name pair, and each file can hold a list of them.
 */
package com.js.lib_cache.entity.cloudyDisk;

import android.annotation.SuppressLint;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Silences the lint warning about SimpleDateFormat without an explicit locale. The formatters
 * below use the device default locale and time zone.
 */
@SuppressLint("SimpleDateFormat")
public class FileInfo {
    String fileName;
    Long fileSize;

    /**
     * Neither date has a getter; callers read them only as formatted strings.
     */
    Date updateTime;
    Date createTime;
    public Boolean isOpen;

    Long id;
    Integer status;
    String sharer;
    String objectName;
    String bucketName;
    String fileId;
    Long dataAssetId;
    Long dataAssetPermissionsId;
    Integer diskType;
    List<FileInfo.FileLink> fileLink;

    public String getBucketName() {
        return bucketName;
    }

    /**
     * Creates a new formatter on each call, so nothing is shared between threads. A null date
     * gives an empty string that can be shown directly.
     */
    public String getCreateTimeStr() {
        if(createTime==null) {
            return "";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(createTime);
    }

    public Long getDataAssetId() {
        return dataAssetId;
    }

    public Long getDataAssetPermissionsId() {
        return dataAssetPermissionsId;
    }

    public Integer getDiskType() {
        return diskType;
    }

    public String getFileId() {
        return fileId;
    }

    public List<FileInfo.FileLink> getFileLink() {
        return fileLink;
    }

    public String getFileName() {
        return fileName;
    }

    public Long getFileSize() {
        return fileSize;
    }

    /**
     * Sizes above 512000 bytes show in MB, truncated to one decimal. Other non-zero sizes show in
     * whole KB, and zero or null gives an empty string.
     */
    public String getFileSizeStr() {
        if(fileSize==null) {
            return "";
        }
        if(fileSize > 512000){
            // Example: 1572864 bytes gives m = 1.5 and tenths = 15, so the text is "1.5 MB".
            // 600000 bytes gives 0.572..., tenths = 5, so the text is "0.5 MB".
            double m = (double) fileSize/1024/1024;
            // Multiplying by 10 before the cast keeps one decimal.
            int tenths =  (int)(m*10);
            // Dividing back yields a truncated value, not a rounded one, so 1.99 shows as 1.9.
            m = (double)tenths/10;
            return m + " MB";
        }else if(fileSize != 0){
            // Integer division truncates: 1536 bytes shows "1 KB", and any size under 1024 bytes
            // shows "0 KB".
            int k = (int)(fileSize/1024);
            return k+" KB";
        }
        return "";
    }
    @SuppressLint("DefaultLocale")
    private String formatSize(double v, String unit) {
        if(v % 1d==0) {
            return (int)(v)+unit;
        } else {
            return new BigDecimal(v).setScale(1, RoundingMode.DOWN).toString() + unit;
        }
    }

    public Long getId() {
        return id;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getSharer() {
        return sharer;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Same per-call formatting as getCreateTimeStr, applied to updateTime.
     */
    public String getUpdateTimeStr() {
        if(updateTime==null) {
            return "";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(updateTime);
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDataAssetId(Long dataAssetId) {
        this.dataAssetId = dataAssetId;
    }

    public void setDataAssetPermissionsId(Long dataAssetPermissionsId) {
        this.dataAssetPermissionsId = dataAssetPermissionsId;
    }

    public void setDiskType(Integer diskType) {
        this.diskType = diskType;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileLink(List<FileInfo.FileLink> fileLink) {
        this.fileLink = fileLink;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setSharer(String sharer) {
        this.sharer = sharer;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Debug text built by string concatenation. Null fields print as null, and link entries print
     * through FileLink's own toString.
     */
    @Override
    public String toString() {
        return "FileInfo{" +
                "fileName='" + fileName + '\'' +
                ", fileSize=" + fileSize +
                ", updateTime=" + updateTime +
                ", createTime=" + createTime +
                ", id=" + id +
                ", status=" + status +
                ", sharer='" + sharer + '\'' +
                ", objectName='" + objectName + '\'' +
                ", bucketName='" + bucketName + '\'' +
                ", fileId='" + fileId + '\'' +
                ", dataAssetId=" + dataAssetId +
                ", fileLink=" + fileLink +
                '}';
    }

    /**
     * Static nested class, so it can be created or deserialized without an enclosing FileInfo.
     */
    public static class FileLink {
        public Integer id;
        public String name;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "FileLink{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    '}';
        }
    }


}
