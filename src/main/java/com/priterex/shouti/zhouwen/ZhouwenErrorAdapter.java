/*
 * A RecyclerView adapter that shows one row per sentence feedback entry of the graded essay. Each
 * row is inflated from layout_item_zhouwen_cjxg and hands its entry to the row's data binding
 * through setBean.
 */
package com.priterex.shouti.zhouwen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.priterex.shouti.R;
import com.priterex.shouti.bean.ZhouWenResultBean;
import com.priterex.shouti.databinding.LayoutItemZhouwenCjxgBinding;

import java.util.List;

public class ZhouwenErrorAdapter extends RecyclerView.Adapter<ZhouwenErrorAdapter.ItemView>{
    /**
     * The list is kept as passed in, so its size sets the item count and it must not be null.
     */
    private List<ZhouWenResultBean.ResultBean.EssayFeedbackBean.SentsFeedbackBean> listBean;
    private Context context;

    public ZhouwenErrorAdapter(Context context, List<ZhouWenResultBean.ResultBean.EssayFeedbackBean.SentsFeedbackBean> listBean) {
        this.context = context;
        this.listBean = listBean;
    }

    @NonNull
    @Override
    public ItemView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //1.填充布局
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_item_zhouwen_cjxg,parent,false);

        return new ItemView(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemView holder, int position) {
        // Every bind replaces the bean on the reused row binding, so recycled rows show the entry
        // at their new position.
        holder.setData(listBean.get(position));
    }

    @Override
    public int getItemCount() {
        return listBean.size();
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    class ItemView extends RecyclerView.ViewHolder{

        private final LayoutItemZhouwenCjxgBinding binding;

        public ItemView(@NonNull View itemView) {
            super(itemView);
            // Works only for views inflated from layout_item_zhouwen_cjxg, which is what
            // onCreateViewHolder does.
            binding = DataBindingUtil.bind(itemView);
        }

        public void setData(ZhouWenResultBean.ResultBean.EssayFeedbackBean.SentsFeedbackBean bean){
            binding.setBean(bean);
        }
    }
}
