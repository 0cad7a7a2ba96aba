/*
 * Static helpers that show bottom popups over an activity: a feedback form and a subject picker.
 * Each inflates its binding, opens a focusable full-width PopupWindow at the bottom, and posts a
 * delayed task that dims the activity window. Its dismiss listener restores full brightness, so
 * the dimming and restoring always come in pairs through the same window attributes.
 */
package com.priterex.shouti.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priterex.common.ToastUtil;
import com.priterex.shouti.R;
import com.priterex.shouti.databinding.LayoutFeedbackBinding;
import com.priterex.shouti.databinding.LayoutSubjectSelectBinding;
import com.priterex.shouti.utils.Utils;

import java.util.Arrays;
import java.util.Objects;

public class ViewUtils {

    public static void showFeedback(Activity activity){
        LayoutFeedbackBinding binding = LayoutFeedbackBinding.inflate(LayoutInflater.from(activity));
        // The height is 340 dp converted to pixels; focusable true lets the popup take input for
        // the text field and be closed by outside taps or the back key.
        PopupWindow pw = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(340f), true);
        pw.showAtLocation(binding.getRoot(), Gravity.BOTTOM|Gravity.LEFT,0,0);
        // The animation style is set after the popup is already showing, so update() is called to
        // apply it.
        pw.setAnimationStyle(R.style.PopupAnimation);
        pw.update();
        binding.feedbackClose.setOnClickListener(view -> pw.dismiss());
        binding.feedbackSubmit.setOnClickListener(view -> {
            // isEmpty is true for null or zero-length text only, so a message of only spaces still
            // counts as content.
            if (TextUtils.isEmpty(binding.etFeedback.getText())) {
                ToastUtil.showToast("请输入反馈内容后提交");
            } else {
                pw.dismiss();
                ToastUtil.showToast("反馈已提交。谢谢您的支持！");
            }
        });
        // Dims the activity window to 0.4 alpha 280 ms after the popup opens, if it is still open.
        // The dismiss listener below sets it back to 1.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the popup was closed within the 280 ms, its dismiss listener has already run,
                // and dimming now would leave the activity dark with nothing left to restore it.
                if (!pw.isShowing()) return;
                WindowManager.LayoutParams lp = Objects.requireNonNull(activity).getWindow().getAttributes();
                lp.alpha = 0.4f;
                activity.getWindow().setAttributes(lp);
            }
        }, 280);
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = Objects.requireNonNull(activity).getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });

    }

    /**
     * saveListener may be null. When it is given, it runs before the popup closes, and the view
     * that it gets has the chosen subject as its tag.
     */
    public static void showSubjectSelect(Activity activity, View.OnClickListener saveListener){
        // Same popup pattern as showFeedback, at 240 dp high.
        LayoutSubjectSelectBinding binding = LayoutSubjectSelectBinding.inflate(LayoutInflater.from(activity));
        PopupWindow pw = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(240f), true);
        pw.showAtLocation(binding.getRoot(), Gravity.BOTTOM|Gravity.LEFT,0,0);
        pw.setAnimationStyle(R.style.PopupAnimation);
        pw.update();
        binding.close.setOnClickListener(view -> pw.dismiss());
        binding.save.setOnClickListener(view -> {
            // The listener runs before dismiss so it can read view.getTag(); that tag is still
            // null if no subject was clicked.
            if (saveListener != null) saveListener.onClick(view);
            pw.dismiss();
        });
        // Seven subjects in the four-column grid below give two rows, four then three.
        String[] subjects = new String[]{"语文", "数学", "英语", "物理", "化学", "历史", "地理"};
        // A one-element array lets the anonymous adapter and click listener share and change the
        // selected index, since captured locals must be effectively final; -1 means nothing is
        // selected.
        int[] currentpos = new int[]{-1};
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.zy_item_subject_select, Arrays.asList(subjects)) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
                holder.setText(R.id.subject, s);
            }

            // Each bind sets the row's selected state from currentpos, so only the row at the
            // chosen position shows as selected.
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                boolean selected = currentpos[0] == position;
                holder.itemView.setSelected(selected);
            }

        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // For example, tapping 物理 gives i = 3, the save tag becomes 物理, and the full
                // refresh rebinds every row so the previously chosen one turns unselected.
                currentpos[0] = i;
                binding.save.setTag(subjects[i]);
                adapter.notifyDataSetChanged();
            }
        });

        binding.recyclerview.setAdapter(adapter);
        binding.recyclerview.setLayoutManager(new GridLayoutManager(activity, 4));

        // Same delayed dimming and restore as in showFeedback.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!pw.isShowing()) return;
                WindowManager.LayoutParams lp = Objects.requireNonNull(activity).getWindow().getAttributes();
                lp.alpha = 0.4f;
                activity.getWindow().setAttributes(lp);
            }
        }, 280);
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = Objects.requireNonNull(activity).getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });

    }

}
