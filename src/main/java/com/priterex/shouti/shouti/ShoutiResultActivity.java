/*
 * Shows the question search result for one photo. onCreate binds the layout to a
 * ShoutiResultViewModel, makes the binding lifecycle-aware, and starts the request with the photo
 * path from the "uri_path" extra. The layout's addQuestions attribute routes the list of found
 * questions to updateRecyclerView, which fills the RecyclerView.
 */
package com.priterex.shouti.shouti;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priterex.shouti.R;
import com.priterex.shouti.bean.ShoutiResultBean.DataBean.QuestionsBean;
import com.priterex.shouti.databinding.ActivityShoutiResultBinding;
import com.priterex.shouti.view.ItemWebView;

import java.util.List;

/**
 * Shows the questions found for the photo named by the "uri_path" extra.
 */
public class ShoutiResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityShoutiResultBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_shouti_result);
        // ViewModelProvider returns the same model for this activity across configuration changes.
        ShoutiResultViewModel viewModel = new ViewModelProvider(this).get(ShoutiResultViewModel.class);
        // Without a lifecycle owner the binding would not observe the model's LiveData, and the
        // views would not update when results arrive.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        // The request runs on every onCreate, and it sets uriPath before any result can come back.
        viewModel.requestShouti(getIntent().getStringExtra("uri_path"));
        binding.back.setOnClickListener(view -> finish());
    }

    @BindingAdapter(value = {"addQuestions"})
    public static void updateRecyclerView(RecyclerView recyclerView, List<QuestionsBean> list) {
        // A null or empty list leaves the RecyclerView with whatever adapter and layout manager it
        // already had.
        if (null != list && list.size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(new BaseQuickAdapter<QuestionsBean, BaseViewHolder>(R.layout.layout_item_question, list) {
                // Each row's root view must be an ItemWebView; the row shows content, answer and
                // analysis joined in that order, with a heading paragraph before the answer and
                // another before the analysis.
                @Override
                protected void convert(BaseViewHolder holder, QuestionsBean item) {
                    ((ItemWebView) holder.itemView).setText(item.content + "<p>【答案】</p>" + item.answer + "<p>【解析】</p>" + item.analysis);
                }
            });
        }
    }
}
