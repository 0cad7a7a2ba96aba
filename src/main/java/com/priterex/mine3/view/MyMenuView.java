/*
 * Menu-row cell that shows an icon, title and background taken from the cell's params. Clicks
 * normally go to the Tangram cell. A row whose title equals the clear-cache label instead gets its
 * own listener and shows the cache size. Depending on the ad state, that listener either opens a
 * video ad before clearing or clears with a toast.
 */
package com.priterex.mine3.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.priterex.common.AppGlobals;
import com.priterex.common.ToastUtil;
import com.priterex.common.ad.util.AdSpUtils;
import com.priterex.common.ad.util.AdUtils;
import com.priterex.mine3.R;
import com.priterex.mine3.databinding.MyMenuViewBinding;
import com.tmall.wireless.tangram.structure.BaseCell;

public class MyMenuView extends BaseTangramView<MyMenuViewModel, MyMenuViewBinding> {

    public MyMenuView(Context context) {
        this(context, null);
    }

    public MyMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MyMenuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void setDatabindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    protected Class<MyMenuViewModel> getViewModelType() {
        return MyMenuViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_menu_view;
    }

    @Override
    public void cellInited(BaseCell cell) {
        super.cellInited(cell);
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        super.postBindView(cell);
        // Resetting the cell as listener on every bind undoes a clear-cache listener left from an
        // earlier bind of a reused view.
        setOnClickListener(cell);
        String icon = cell.optStringParam("icon");
        String title = cell.optStringParam("title");
        String bgImgUrl = cell.optStringParam("bgImgUrl");
        viewModel.icUrl.setValue(icon);
        viewModel.title.setValue(title);
        viewModel.bgUrl.setValue(bgImgUrl);
        // showCache is true only for an exact title match; null or any other title gives false.
        viewModel.showCache.setValue("清除缓存".equals(title));
        if ("清除缓存".equals(title)) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With ad state 1 the video-ad activity is started and the cache is cleared at
                    // once without the confirmation toast; any other state clears and shows the
                    // toast.
                    if (AdSpUtils.getADState() == 1) {
                        Intent intent = AdUtils.getVideoAdIntent(AppGlobals.getActivity(), "clear_cache");
                        AppGlobals.getActivity().startActivity(intent);
                        ToastUtil.showToast("看视频清除缓存");
                        viewModel.clearCache(false);
                    } else {
                        viewModel.clearCache(true);
                    }
                }
            });
            viewModel.getCacheSize();
        }
    }
}
