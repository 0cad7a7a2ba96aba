package com.priterex.common;

import androidx.databinding.DataBinderMapper;

/**
 * The common module has no binding layouts, so its mapper knows none.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
