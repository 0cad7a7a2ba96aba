/*
 * Builds the mine page as a Tangram list. onCreateView sets Tangram up with an image loader,
 * registers the header and menu cell types, wires clicks and binds a new RecyclerView, then feeds
 * it the JSON array read from assets/mine.json. Clicks are told apart by the cell's title param,
 * and two titles open the feedback and subject selection screens through ViewUtils. onDestroyView
 * destroys the engine built in onCreateView.
 */
package com.priterex.mine3;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.priterex.mine3.view.MyHeaderView;
import com.priterex.mine3.view.MyMenuView;
import com.priterex.shouti.utils.Utils;
import com.priterex.shouti.view.ViewUtils;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;
import com.tmall.wireless.tangram.util.IInnerImageSetter;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;

/**
 * The mine page: a Tangram page of a header cell and menu rows, read from assets/mine.json.
 */
public class MineFragment extends Fragment {
    /**
     * Built anew on each onCreateView and destroyed in onDestroyView.
     */
    private TangramEngine engine;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each image URL is passed to ImageView.setImageURI as a parsed Uri.
        TangramBuilder.init(requireContext(), new IInnerImageSetter() {
            @Override
            public <IMAGE extends ImageView> void doLoadImageUrl(IMAGE view, String url) {
                view.setImageURI(Uri.parse(url));
            }
        }, ImageView.class);
        TangramBuilder.InnerBuilder builder = TangramBuilder.newInnerBuilder(requireContext());
        // These names are the cell types that mine.json can use for header and menu cells.
        builder.registerCell("header", MyHeaderView.class);
        builder.registerCell("menu", MyMenuView.class);
        engine = builder.build();
        SimpleClickSupport clickSupport = new SimpleClickSupport() {
            @Override
            public void defaultClick(View targetView, BaseCell cell, int eventType) {
                // Rows are matched only by their title param, so changing a title in mine.json
                // changes which action a row triggers, if any.
                String title = cell.optStringParam("title");
                if ("意见反馈".equals(title)) {
                    ViewUtils.showFeedback(requireActivity());
                } else if ("选择科目".equals(title)) {
                    ViewUtils.showSubjectSelect(requireActivity(), null);
                }
            }
        };
        clickSupport.setOptimizedMode(true);
        engine.addSimpleClickSupport(clickSupport);
        RecyclerView recyclerView = new RecyclerView(requireContext());
        engine.bindView(recyclerView);
        try {
            // The whole asset is read into memory and decoded as UTF-8. A missing file or bad JSON
            // throws IllegalStateException and fails the fragment instead of showing an empty
            // page.
            engine.setData(new JSONArray(new String(Utils.getBytes(requireContext().getAssets().open("mine.json")), "UTF-8")));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the build in onCreateView, so each recreated view gets a new engine.
        engine.destroy();
    }
}
