package com.priterex.common;

/**
 * The common module has no binding layouts, so its mapper knows none.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
