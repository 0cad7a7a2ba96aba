package com.priterex.mine3;

/**
 * Binding variable ids. They must match the indices in DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
