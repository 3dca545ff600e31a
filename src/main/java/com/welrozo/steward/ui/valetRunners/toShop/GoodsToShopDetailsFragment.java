package com.welrozo.steward.ui.valetRunners.toShop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welrozo.steward.R;
import com.welrozo.steward.base.BaseFragment;

/**
 * 到店批次的一页货品；isShowBottom 控制底部操作栏和分隔线
 */
public class GoodsToShopDetailsFragment extends BaseFragment {
    @BindView(R.id.iv_line)
    ImageView lvLine;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottomLayout;
    Unbinder unbinder;
    private boolean isShowBottom;

    public GoodsToShopDetailsFragment() {
    }

    public static GoodsToShopDetailsFragment newInstance(boolean isShowBottom) {
        GoodsToShopDetailsFragment fragment = new GoodsToShopDetailsFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, isShowBottom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isShowBottom = getArguments().getBoolean(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_to_shop_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        llBottomLayout.setVisibility(isShowBottom ? View.VISIBLE : View.GONE);
        lvLine.setVisibility(isShowBottom ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
