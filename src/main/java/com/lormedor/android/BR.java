/*
 * Integer ids for binding variables, which convertBrIdToString turns back into names.
 */
package com.lormedor.android;

public class BR {
  public static final int _all = 0;

  public static final int card = 1;

  public static final int order = 2;
}
