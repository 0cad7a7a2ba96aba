/*
 * Binds one sentence-feedback row: setBean or setVariable stores the bean and schedules a rebind,
 * and executeBindings copies rawSent, correctedSent and sentFeedback into the text views of the
 * same names.
 */
package com.priterex.shouti.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.priterex.shouti.BR;
import com.priterex.shouti.R;
import com.priterex.shouti.bean.ZhouWenResultBean.ResultBean.EssayFeedbackBean.SentsFeedbackBean;

public class LayoutItemZhouwenCjxgBindingImpl extends LayoutItemZhouwenCjxgBinding {
  public LayoutItemZhouwenCjxgBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        root.findViewById(R.id.rawSent),
        root.findViewById(R.id.correctedSent),
        root.findViewById(R.id.sentFeedback));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the bean id is taken; other ids return false.
    if (BR.bean == variableId) {
      setBean((SentsFeedbackBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setBean(SentsFeedbackBean bean) {
    mBean = bean;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    SentsFeedbackBean bean = mBean;
    // With a null bean the three views keep their old texts, so a recycled row bound to null still
    // shows the previous sentence.
    if (bean == null) {
      return;
    }
    rawSent.setText(bean.rawSent);
    correctedSent.setText(bean.correctedSent);
    sentFeedback.setText(bean.sentFeedback);
  }
}
