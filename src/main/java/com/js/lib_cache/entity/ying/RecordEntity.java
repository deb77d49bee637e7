/*
 * Row with an id, a file name and a list of user names.
 */
package com.js.lib_cache.entity.ying;

import java.util.List;

public class RecordEntity {
    public int id;
    public String fileName;
    public List<String> useName;
}
