/*
 * Named group with an id that holds an ordered list of videos.
 */
package com.js.lib_cache.entity;

import java.util.List;

public class VideoCourseEntity {

    public long id;
    public String name;
    public List<VideoEntity> videoList;

}
