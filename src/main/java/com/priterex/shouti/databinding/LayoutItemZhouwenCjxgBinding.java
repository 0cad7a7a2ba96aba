/*
 * Holds the three text views of one sentence-feedback row and the SentsFeedbackBean they show; the
 * Impl subclass copies the bean's three strings into them.
 */
package com.priterex.shouti.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.priterex.shouti.bean.ZhouWenResultBean.ResultBean.EssayFeedbackBean.SentsFeedbackBean;

public abstract class LayoutItemZhouwenCjxgBinding extends ViewDataBinding {
  public final TextView rawSent;

  public final TextView correctedSent;

  public final TextView sentFeedback;

  /**
   * Written by setBean in the subclass; executeBindings does nothing while it is null.
   */
  protected SentsFeedbackBean mBean;

  protected LayoutItemZhouwenCjxgBinding(Object _bindingComponent, View _root, TextView rawSent, TextView correctedSent, TextView sentFeedback) {
    super(_bindingComponent, _root);
    this.rawSent = rawSent;
    this.correctedSent = correctedSent;
    this.sentFeedback = sentFeedback;
  }

  public abstract void setBean(SentsFeedbackBean bean);
}
