/*
 * Shows one received batch, with the batch code as the title and a three-page pager whose tabs
 * show counts taken from the launch arguments. newInstance stores the batch id, code and two
 * counts in the argument bundle, and onCreate reads them back into fields. onCreateView then
 * inflates and binds the views, and onViewCreated builds the pages and tabs, so the counts are in
 * place before any view exists. The back button goes through onViewClicked, and onDestroyView
 * releases the bindings made in onCreateView.
 */
package com.welrozo.steward.ui.valetRunners.toShop;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welrozo.steward.R;
import com.welrozo.steward.adapter.ShopCommodityFragmentPagerAdapter;
import com.welrozo.steward.base.BaseFragment;
import com.welrozo.steward.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class ToShopQueryFragment extends BaseFragment {

	/**
	 * Bundle keys shared by newInstance and onCreate; both must use the same constants or the
	 * values come back as defaults.
	 */
	private static final String ODD_ID = "id";
	private static final String ODD_NUMBERS = "batchCode";
	private static final String ODD_PRODUCT_CNT = "productCnt";
	private static final String ODD_CONFIRM_CNT = "storeConfirmCnt";

	@BindView(R.id.back_btn)
	ImageView ivBackBtn;
	@BindView(R.id.title)
	TextView tvTitle;
	@BindView(R.id.to_shop_tab_layout)
	TabLayout tlTopNavigationBar;
	@BindView(R.id.view_pager)
	NoScrollViewPager vpViewPager;
	/**
	 * Copied from the arguments in onCreate and read by initView for the title and the three tab
	 * counts.
	 */
	private int id;
	private String oddNumbers;
	private int productCnt;
	private int storeConfirmCnt;
	
	private OnFragmentInteractionListener mListener;
	private Unbinder mUnbinder;

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param id        参数一
	 * @param oddNumber 参数二
	 * @param productCnt 接收批次的应到衣物数
	 * @param storeConfirmCnt 接收批次的已到衣物数
	 * @return A new instance of fragment ToShopQueryFragment.
	 */
	public static ToShopQueryFragment newInstance(int id, String oddNumber, int productCnt, int storeConfirmCnt) {
		ToShopQueryFragment fragment = new ToShopQueryFragment();
		// Values go in the arguments bundle because the framework restores it when it recreates
		// the fragment, unlike plain fields.
		Bundle args = new Bundle();
		args.putInt(ODD_ID, id);
		args.putString(ODD_NUMBERS, oddNumber);
		args.putInt(ODD_PRODUCT_CNT, productCnt);
		args.putInt(ODD_CONFIRM_CNT, storeConfirmCnt);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments the fields stay 0 and null, and a missing key also yields 0 or null.
		if (getArguments() != null) {
			id = getArguments().getInt(ODD_ID);
			oddNumbers = getArguments().getString(ODD_NUMBERS);
			productCnt = getArguments().getInt(ODD_PRODUCT_CNT);
			storeConfirmCnt = getArguments().getInt(ODD_CONFIRM_CNT);
		}
	}
	
	@Override
	protected void initView() {
		tvTitle.setText(oddNumbers);

		List<Fragment> mainTabs = new ArrayList<>();

		// The first page is created with false and the other two with true; the order they are
		// added is the tab order.
		GoodsToShopDetailsFragment goodsToShopDetailsFragment = GoodsToShopDetailsFragment.newInstance(false);
		GoodsToShopDetailsFragment goodsToShopDetailsFragment1=GoodsToShopDetailsFragment.newInstance(true);
		GoodsToShopDetailsFragment goodsToShopDetailsFragment2=GoodsToShopDetailsFragment.newInstance(true);

		mainTabs.add(goodsToShopDetailsFragment);
		mainTabs.add(goodsToShopDetailsFragment1);
		mainTabs.add(goodsToShopDetailsFragment2);

		// The string array must hold at least three entries, since titles[0] to titles[2] are read
		// below.
		CharSequence[] titles=getResources().getStringArray(R.array.to_shop_tab_titles);

		
		ShopCommodityFragmentPagerAdapter mAdapter = new ShopCommodityFragmentPagerAdapter(getChildFragmentManager(), mainTabs);

		vpViewPager.setAdapter(mAdapter);
		// setupWithViewPager rebuilds the tabs from the adapter, so custom tab views must be set
		// after this call or they would be discarded.
		tlTopNavigationBar.setupWithViewPager(vpViewPager);
		
		// getTabAt returns null when there is no tab at that index, so these steps rely on the
		// adapter exposing one page per fragment in mainTabs.
		TabLayout.Tab orderTab = tlTopNavigationBar.getTabAt(0);
		orderTab.setCustomView(R.layout.tab_layout_item);
		TextView tvOne1 = (TextView) orderTab.getCustomView().findViewById(R.id.tvOne);
		tvOne1.setText(String.valueOf(productCnt));
		tvOne1.setTextColor(Color.parseColor("#10c011"));
		TextView tvTwo1 = (TextView) tlTopNavigationBar.getTabAt(0).getCustomView().findViewById(R.id.tvTwo);
		tvTwo1.setText(titles[0]);

		TabLayout.Tab packagedTab = tlTopNavigationBar.getTabAt(1);
		packagedTab.setCustomView(R.layout.tab_layout_item);
		TextView tvOne2 = (TextView) packagedTab.getCustomView().findViewById(R.id.tvOne);
		tvOne2.setText(String.valueOf(storeConfirmCnt));
		tvOne2.setTextColor(Color.parseColor("#10c011"));
		TextView tvTwo2 = (TextView) packagedTab.getCustomView().findViewById(R.id.tvTwo);
		tvTwo2.setText(titles[1]);

		TabLayout.Tab cancelTab = tlTopNavigationBar.getTabAt(2);
		cancelTab.setCustomView(R.layout.tab_layout_item);
		TextView tvOne3 = (TextView) cancelTab.getCustomView().findViewById(R.id.tvOne);
		// The third count is the difference of the other two: productCnt 10 and storeConfirmCnt 7
		// show 3. It goes negative if more items were confirmed than expected.
		tvOne3.setText(String.valueOf(productCnt - storeConfirmCnt));
		tvOne3.setTextColor(Color.parseColor("#fd5859"));
		TextView tvTwo3 = (TextView) cancelTab.getCustomView().findViewById(R.id.tvTwo);
		tvTwo3.setText(titles[2]);

		// Only logs; the position is read before the listener below is added, so it reflects the
		// initial selection.
		if (tlTopNavigationBar.getSelectedTabPosition() == 0) {
			Log.d("选中？", "initView: ");
		}
		// Each callback only writes a debug log, so selection changes do not alter the pages or
		// counts.
		tlTopNavigationBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				Log.d("tab选中", "onTabSelected: ");
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				Log.d("选中tab退出之前'", "onTabUnselected: ");
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
				Log.d("再次选中", "onTabReselected: ");
			}
		});
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_to_shop_query, container, false);
		// Kept so onDestroyView can release these bindings; calling unbind a second time throws.
		mUnbinder = ButterKnife.bind(this, view);
		return view;
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after onCreateView has bound the views that initView dereferences.
		initView();
	}
	
	@OnClick(R.id.back_btn)
	public void onViewClicked(View view) {
		// Only the back button is bound to this handler, and a click on it ends in the inherited
		// finish().
		if (view.getId() == R.id.back_btn) {
			finish();
		}
	}
	
	/**
	 * Does nothing while mListener is null, which is also its state after onDetach.
	 */
	public void onButtonPressed(Uri uri) {
		if (mListener != null) {
			mListener.onFragmentInteraction(uri);
		}
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the bound fields so the fragment holds no views after its view hierarchy is
		// destroyed.
		mUnbinder.unbind();
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}
	
	public interface OnFragmentInteractionListener {
		void onFragmentInteraction(Uri uri);
	}
}
