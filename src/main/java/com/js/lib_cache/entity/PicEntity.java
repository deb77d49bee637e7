/*
 * Picture item that comes from a remote address, a local bitmap with its path, or an empty
 * placeholder. Each constructor fills only its own fields and leaves the rest at their defaults.
 */
package com.js.lib_cache.entity;

import android.graphics.Bitmap;

public class PicEntity {

    public String url;

    public String img;
    public String coverImage;
    public int sort;
    public int type;

    public Bitmap bitmap;
    public String path;

    public boolean isEmpty;

    public PicEntity() {
    }

    public PicEntity(String url) {
        this.url = url;
    }

    public PicEntity(Bitmap bitmap, String path){
        this.bitmap = bitmap;
        this.path = path;
    }

    /**
     * Builds a placeholder with no url, bitmap or path set.
     */
    public PicEntity(boolean isEmpty){
        this.isEmpty = isEmpty;
    }
}
