package com.priterex.shouti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priterex.shouti.R;
import com.priterex.shouti.shouti.ShoutiResultViewModel;

public abstract class ActivityShoutiResultBinding extends ViewDataBinding {
  public final TextView back;

  public final ImageView photo;

  public final ProgressBar loading;

  public final TextView errorMsg;

  public final RecyclerView recyclerview;

  protected ShoutiResultViewModel mViewModel;

  protected ActivityShoutiResultBinding(Object _bindingComponent, View _root, TextView back, ImageView photo, ProgressBar loading, TextView errorMsg, RecyclerView recyclerview) {
    super(_bindingComponent, _root);
    this.back = back;
    this.photo = photo;
    this.loading = loading;
    this.errorMsg = errorMsg;
    this.recyclerview = recyclerview;
  }

  public abstract void setViewModel(ShoutiResultViewModel viewModel);

  public static ActivityShoutiResultBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_shouti_result, null, false);
  }

  public static ActivityShoutiResultBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
