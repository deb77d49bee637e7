/*
 * Video item with an id, title, address, duration in seconds and play count, plus helpers that
 * turn the count and the duration into display text.
 */
package com.js.lib_cache.entity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class VideoEntity {

    public long id;
    public String title;
    public String videoUrl;

    public long videoDuration;
    public long playNum;

    public VideoEntity(long id, String title, String videoUrl){
        this.id = id;
        this.title = title;
        this.videoUrl = videoUrl;
    }

    public long infoTypeId;
    public String infoTypeName;

    /**
     * Appends a fixed suffix to the raw count, so 12 becomes "12" followed by that suffix.
     */
    public String getPlayNum() {
        return playNum + "次播放";
    }

    public String getVideoDuration() {
        SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
        // A duration, not a time of day: no zone offset is added.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Seconds become milliseconds for Date, so 125 gives "02:05". Since mm is the minute
        // within the hour, 3725 also gives "02:05".
        return format.format(new Date(videoDuration * 1000));
    }
}
