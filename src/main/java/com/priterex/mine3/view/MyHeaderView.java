/*
 * Header cell that shows a background image, an avatar and a name from MyHeaderViewModel. Clicks
 * on the whole view and on the name are routed to the Tangram cell. Bind copies two image URLs
 * from the cell's params into the ViewModel. Login info is refreshed on construction, on every
 * bind and whenever the window becomes visible.
 */
package com.priterex.mine3.view;

import android.content.Context;
import android.util.AttributeSet;

import com.priterex.mine3.BR;
import com.priterex.mine3.R;
import com.priterex.mine3.databinding.MyHeaderViewBinding;
import com.tmall.wireless.tangram.structure.BaseCell;

public class MyHeaderView extends BaseTangramView<MyHeaderViewModel, MyHeaderViewBinding> {

    public MyHeaderView(Context context) {
        this(context, null);
    }

    public MyHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MyHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // viewModel is already assigned by the base constructor, so it can be used here.
        viewModel.getLoginInfo();
    }

    @Override
    protected void setDatabindViewModel() {
        binding.setVariable(BR.viewModel, viewModel);
    }

    @Override
    protected Class<MyHeaderViewModel> getViewModelType() {
        return MyHeaderViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_header_view;
    }

    @Override
    public void cellInited(BaseCell cell) {
        super.cellInited(cell);
        // The name view gets tag 0 before its click goes to the cell.
        binding.name.setTag(0);
        binding.name.setOnClickListener(cell);
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        super.postBindView(cell);
        // Set with no emptiness check, so every bind replaces the previous URLs.
        String bgImgUrl = cell.optStringParam("bgImgUrl");
        viewModel.bgUrl.setValue(bgImgUrl);
        String defaultImgUrl = cell.optStringParam("defaultImgUrl");
        viewModel.headUrl.setValue(defaultImgUrl);
        viewModel.getLoginInfo();
    }


    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only VISIBLE triggers a refresh, for example when the screen returns to the foreground;
        // INVISIBLE and GONE are ignored.
        if (visibility == VISIBLE) {
            viewModel.getLoginInfo();
        }
    }
}
