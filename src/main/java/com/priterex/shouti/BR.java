/*
 * Integer ids for binding variables; InnerBrLookup in the mapper maps the same ids back to names.
 */
package com.priterex.shouti;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int item = 2;

  public static final int viewModel = 3;
}
