/*
 * Integer ids of the binding variables, from 0 to 5; InnerBrLookup in the mapper turns each id
 * back into its name.
 */
package cn.privovan.datasafemodule;

public class BR {
  public static final int _all = 0;

  public static final int entity = 1;

  public static final int handler = 2;

  public static final int phone = 3;

  public static final int status = 4;

  public static final int u_id = 5;
}
