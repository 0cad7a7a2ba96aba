/*
 * Shows the result of grading an essay photo. onCreate binds the layout to a
 * ZhouWenResultViewModel and starts the upload with the image URI from the intent. The layout
 * reads the view model's LiveData, and its sentence feedback list reaches a RecyclerView through
 * the addItems binding adapter. When reqError changes and the ad state is 1, an error leads to a
 * dialog offering a retake, and success leads to a dialog offering a video ad. Watching that video
 * to completion hides the ad view that the success dialog shows.
 */
package com.priterex.shouti.zhouwen;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priterex.common.ad.AdvNormalView;
import com.priterex.common.ad.util.AdSpUtils;
import com.priterex.common.ad.util.AdUtils;
import com.priterex.shouti.BR;
import com.priterex.shouti.R;
import com.priterex.shouti.bean.ZhouWenResultBean;
import com.priterex.shouti.camera.PhotoActivity;
import com.priterex.shouti.databinding.ActivityZhouwenResultBinding;
import com.priterex.shouti.utils.Utils;

import java.util.List;

public class ZhouWenResultActivity extends AppCompatActivity {

    private ActivityZhouwenResultBinding binding;
    private ZhouWenResultViewModel viewModel;
    /**
     * Each dialog is built on first use and then reused, so repeated reqError values only show the
     * existing one again.
     */
    private Dialog answerDialog, confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zhouwen_result);
        viewModel = new ViewModelProvider(this).get(ZhouWenResultViewModel.class);
        // The lifecycle owner lets layout expressions on the view model's LiveData refresh on
        // their own.
        binding.setLifecycleOwner(this);
        binding.setVariable(BR.viewModel, viewModel);
        Intent intent = getIntent();
        String uriPath = intent.getStringExtra("uri_path");
        // This runs on every onCreate, so a recreated activity sends the request again even though
        // the view model survives.
        viewModel.requestZhouWenPigai(uriPath);
        binding.back.setOnClickListener(view -> {
            finish();
        });
        binding.addErrorBook.setOnClickListener(view -> {
        });
        // Request type 2 reopens the camera screen for another essay, and finish removes this
        // result from the back stack.
        binding.shoutiAgain.setOnClickListener(v -> {
            Intent i = new Intent(this, PhotoActivity.class);
            i.putExtra("req_type", 2);
            startActivity(i);
            finish();
        });
        // A recreated activity gets the last reqError value again when it observes, so the
        // matching dialog shows again.
        viewModel.reqError.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isError) {
                if (AdSpUtils.getADState() == 1) {
                    if (isError) {
                        showAdDialog();
                    } else {
                        showConfirmDialog();
                    }
                }
            }
        });
    }


    /**
     * Backs the addItems layout attribute; a null or empty list leaves the current adapter in
     * place, and each non-empty list gets a new adapter.
     */
    @BindingAdapter(value = {"addItems"})
    public static void updateRecyclerView(RecyclerView recyclerView, List<ZhouWenResultBean.ResultBean.EssayFeedbackBean.SentsFeedbackBean> list) {
        if (null != list && list.size() > 0) {
            ZhouwenErrorAdapter adapter = new ZhouwenErrorAdapter(recyclerView.getContext(), list);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            adapter.notifyDataSetChanged();
        }
    }

    private void showAdDialog() {
        if (answerDialog != null) {
            if (!answerDialog.isShowing()) answerDialog.show();
            return;
        }
        answerDialog = new Dialog(this);
        answerDialog.setCancelable(false);
        answerDialog.setCanceledOnTouchOutside(false);
        View resultLayout = View.inflate(this, R.layout.dialog_result_answer, null);
        answerDialog.setContentView(resultLayout);
        AdvNormalView advNormalView = answerDialog.findViewById(R.id.ad_view);
        // The ad inside the dialog is sized to 320 by 330 dp in pixels.
        advNormalView.setParams(Utils.dip2px(320), Utils.dip2px(330));
        answerDialog.findViewById(R.id.dialog_btn_cancel).setOnClickListener(v -> {
            answerDialog.dismiss();
            finish();
        });
        answerDialog.findViewById(R.id.dialog_btn_ok).setOnClickListener(v -> {
            answerDialog.dismiss();
            Intent i = new Intent(this, PhotoActivity.class);
            i.putExtra("req_type", 2);
            startActivity(i);
            finish();
        });
        answerDialog.show();
        // The dialog window gets its 330 dp width only after show(), once the window has been set
        // up.
        Window window = answerDialog.getWindow();
        window.setLayout(Utils.dip2px(330), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void showConfirmDialog() {
        if (confirmDialog != null) {
            if (!confirmDialog.isShowing()) confirmDialog.show();
            return;
        }
        // The activity's own ad view appears with a white background and stays until
        // onActivityResult sees a completed video.
        binding.adView.setVisibility(View.VISIBLE);
        binding.adView.setBackgroundColor(Color.WHITE);
        confirmDialog = new Dialog(this);
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        View resultLayout = View.inflate(this, R.layout.dialog_result_confirm, null);
        confirmDialog.setContentView(resultLayout);
        confirmDialog.findViewById(R.id.dialog_btn_cancel).setOnClickListener(v -> {
            confirmDialog.dismiss();
            finish();
        });
        confirmDialog.findViewById(R.id.dialog_btn_ok).setOnClickListener(v -> {
            confirmDialog.dismiss();
            showVideoActivity();
        });
        confirmDialog.show();
        Window window = confirmDialog.getWindow();
        window.setLayout(Utils.dip2px(330), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void showVideoActivity(){
        // Request code 4001 is the value onActivityResult checks for.
        startActivityForResult(AdUtils.getVideoAdIntent(this, "zuoye"), 4001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The video ad reports a completed view with result code 4002
        if (requestCode == 4001 && resultCode == 4002) {
            binding.adView.setVisibility(View.GONE);
        }
    }
}
