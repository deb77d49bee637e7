/*
 * Assigns the integer ids 0 to 5 to six named constants, matching the id-to-name table in
 * DataBinderMapperImpl.
 */
package com.js.lib_cache;

public class BR {
  public static final int _all = 0;

  public static final int entity = 1;

  public static final int handler = 2;

  public static final int phone = 3;

  public static final int status = 4;

  public static final int u_id = 5;
}
