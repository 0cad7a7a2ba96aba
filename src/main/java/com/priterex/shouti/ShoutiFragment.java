/*
 * Entry screen for the photo-search feature. A radio group switches between question search (type
 * 1) and English essay correction (type 2), updating the prompt texts and icon in ShoutiViewModel.
 * The capture button asks for camera permission and then opens PhotoActivity with the current
 * type. The error-book button opens RecordActivity.
 */
package com.priterex.shouti;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.priterex.common.ToastUtil;
import com.priterex.common.permission.ISimpleCallback;
import com.priterex.common.permission.PermissionUtils;
import com.priterex.shouti.camera.PhotoActivity;
import com.priterex.shouti.databinding.ZyFragmentShoutiBinding;
import com.priterex.shouti.shouti.RecordActivity;

public class ShoutiFragment extends Fragment {
    private ShoutiViewModel viewModel;
    private ZyFragmentShoutiBinding binding;

    /**
     * Mode passed as req_type: 1 for question search, 2 for essay correction; defaults to 1 to
     * match initData.
     */
    int type = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(ShoutiViewModel.class);
        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.zy_fragment_shouti, container, false);
        binding.setViewModel(viewModel);
        // Without a lifecycle owner the binding would not observe the LiveData fields, and the
        // texts set in initData would not appear.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
    }

    private void initData() {
        // These values match the type 1 branch below, so the first screen agrees with the default
        // type.
        viewModel.tipText.setValue("拍照搜题");
        viewModel.tipText2.setValue("作业一拍    答案秒出");
        viewModel.iconResId.setValue(R.drawable.zy_ic_camera);
    }

    private void initView() {
        // A checked id other than the two buttons leaves type and the texts unchanged.
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.t_shouti) {
                type = 1;
                viewModel.tipText.setValue("拍照搜题");
                viewModel.tipText2.setValue("作业一拍    答案秒出");
                viewModel.iconResId.setValue(R.drawable.zy_ic_camera);
            } else if (checkedId == R.id.t_zhuowen) {
                type = 2;
                viewModel.tipText.setValue("英语作文批改");
                viewModel.tipText2.setValue("作文一拍    批改秒出");
                viewModel.iconResId.setValue(R.drawable.zy_ic_zhuowen);
            }
        });

        binding.toShouti.setOnClickListener(v -> {
            PermissionUtils.permission(getActivity(), Manifest.permission.CAMERA).callback(new ISimpleCallback() {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(getActivity(), PhotoActivity.class);
                    // type is read when permission is granted, so it reflects the mode selected at
                    // that moment.
                    intent.putExtra("req_type", type);
                    startActivity(intent);
                }

                @Override
                public void onDenied() {
                    ToastUtil.showToast("需要相机权限才能使用");
                }
            }).request();

        });
        binding.errorBook.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), RecordActivity.class);
            // The error book always opens with shouti_type 1, whichever mode is selected.
            intent.putExtra("shouti_type", 1);
            startActivity(intent);
        });
    }
}
