/*
 * Shows a four-column grid of the images attached to one product (mProBean), loaded from the
 * server with the product id as orderProId on each pull-to-refresh. A refresh is forced whenever
 * the fragment becomes visible until one load returns httpCode 200. Tapping an image opens a pager
 * at that position. The remove icon deletes the image on the server. The camera button starts an
 * activity with request code 111, and when it returns OK the count from its result is stored and
 * the list reloads. The product's picCnt is kept equal to the list size and handed back to the
 * caller as the fragment result on exit.
 */
package com.welrozo.steward.ui.valetRunners.storage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.welrozo.steward.R;
import com.welrozo.steward.adapter.PhotoAdapter;
import com.welrozo.steward.base.BaseFragment;
import com.welrozo.steward.bean.ProductRelImgBean;
import com.welrozo.steward.bean.StorageListBean;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.ActivityUtils;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.T;
import com.welrozo.steward.widget.MyLRecyclerView;
import com.welrozo.steward.widget.StateButton;

import java.util.ArrayList;
import java.util.HashMap;

public class PhotoFragment extends BaseFragment {

  /**
   * These keys are reused outside the arguments. ARG_PARAM1 also carries the product id to the
   * camera, the picture count back from it, and the product in the fragment result. ARG_PARAM2
   * carries the image list to the camera.
   */
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";

  @BindView(R.id.back_btn)
  ImageView backBtn;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.take_picture_btn)
  StateButton takePictureBtn;
  @BindView(R.id.title_layout)
  RelativeLayout titleLayout;
  @BindView(R.id.lrecycler_view)
  MyLRecyclerView lrecyclerView;
  @BindView(R.id.storge_go_btn)
  Button storgeGoBtn;

  Unbinder unbinder;
    private View mEmptyView;

    private String mParam1;
  private String mParam2;
  /**
   * Backing list given to PhotoAdapter at creation. It starts empty and its contents are replaced
   * through setDataList after each successful load.
   */
  private ArrayList<ProductRelImgBean> mProductRelImgData;
  private PhotoAdapter mPhotoAdapter;
  private LRecyclerViewAdapter mLRecyclerViewAdapter;
  /**
   * Product whose images are shown. Its id is the orderProId for loading and its picCnt is updated
   * after every load, delete and camera return. The click and refresh handlers use it without a
   * null check, so newInstance must have been given a product.
   */
  private StorageListBean.ProListBean mProBean;
  /**
   * Stays false until a load returns httpCode 200, and while false every onSupportVisible forces a
   * refresh. A camera result sets it back to false.
   */
  private boolean isloadFinish;

  public PhotoFragment() {
    // Required empty public constructor
  }

    /**
     * Only the product is stored, as a Parcelable under ARG_PARAM1; onCreate reads it back from
     * the same key.
     */
    public static PhotoFragment newInstance(StorageListBean.ProListBean proListBean) {
    PhotoFragment fragment = new PhotoFragment();
    Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, proListBean);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
            mProBean = getArguments().getParcelable(ARG_PARAM1);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View rootView = inflater.inflate(R.layout.fragment_photo, container, false);
    // The Unbinder is kept so onDestroyView can clear the bound views and click listeners.
    unbinder = ButterKnife.bind(this, rootView);

        // The empty view is looked up by hand rather than bound. The load and delete callbacks
        // show it when the list is empty.
        mEmptyView = rootView.findViewById(R.id.empty_view);
        return rootView;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
    initListener();
  }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // forceToRefresh fires the refresh listener set in initListener, which calls
        // productImagelist.
        if (!isloadFinish){
            lrecyclerView.forceToRefresh();
        }
    }

  @Override protected void initView() {
        if (mProBean != null) {

            // The title is only set when a product was passed in.
            title.setText(CheckUtils.isEmptyString(mProBean.getProductName()));
        }
        storgeGoBtn.setText(R.string.save_upload);
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));

        final GridItemDecoration divider = new GridItemDecoration.Builder(_mActivity) //直接使用默认提供的分割线
            .setHorizontal(R.dimen.dp_10) //水平分割线的宽度（单位dp）
            .setVertical(R.dimen.dp_10) //垂直分割线的宽度（单位dp）
            .setColorResource(R.color.transparent)
            .build();
        mProductRelImgData = new ArrayList<>();
        // Four columns per row.
        initGridRecyclerView(lrecyclerView, 4);
        mPhotoAdapter = new PhotoAdapter(_mActivity, mProductRelImgData);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mPhotoAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        lrecyclerView.addItemDecoration(divider);
  }

  @Override protected void initListener() {
    super.initListener();
      // Passes the tapped position and the adapter's current list. The cast requires that list to
      // be an ArrayList.
      mLRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
          ActivityUtils.JumpPhotoListActivity(_mActivity, position,
              (ArrayList<ProductRelImgBean>) mPhotoAdapter.getDataList());
      });
    // Only taps on the remove icon inside an item are handled; other child views are ignored.
    mPhotoAdapter.setOnItemChildClickListener((viewId, position, data) -> {
                if (viewId == R.id.remove_image){
                    //删除
                    final ProductRelImgBean item = mPhotoAdapter.getItem(position);
                    if (item != null) {
                        deleteRelImg(item);
                    }
                }
    });
    lrecyclerView.setOnRefreshListener(() -> {
      productImagelist(mProBean.getId());
    });
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @OnClick({ R.id.back_btn, R.id.take_picture_btn, R.id.storge_go_btn }) public void onViewClicked(
      View view) {
    switch (view.getId()) {
      case R.id.back_btn:
                setFragmentResult();
        break;
      case R.id.take_picture_btn:
                // Extras for the camera: the product id under ARG_PARAM1, the current image list
                // under ARG_PARAM2, and the current picture count under "param3". Request code 111
                // is matched again in onActivityResult.
                Intent intent = ActivityUtils.JumpCameraActivity(_mActivity);
                intent.putExtra(ARG_PARAM1, mProBean.getId());
                intent.putExtra(ARG_PARAM2, (ArrayList<ProductRelImgBean>) mPhotoAdapter.getDataList());
                intent.putExtra("param3", mProBean.getPicCnt());
                startActivityForResult(intent, 111);
                break;
            case R.id.storge_go_btn:
                break;
        }
    }

    /**
     * On httpCode 200 the whole list is replaced, picCnt is set to the new size and the empty view
     * is toggled. Any other code only shows the server message. onFinish ends the refresh
     * animation of the list.
     */
    public void productImagelist(String orderProId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderProId", orderProId);
        map.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().productlist(
            Constant.createParameter(
                map)), new ApiCallback<ProductRelImgBean>() {
                @Override
                public void onSuccess(ProductRelImgBean productRelImgBean) {
                    if(productRelImgBean.getHttpCode() == 200){
                        isloadFinish = true;
                        mPhotoAdapter.setDataList(productRelImgBean.getData());
                        // Example: if 3 images come back, picCnt becomes 3 and the empty view is
                        // hidden. If 0 come back, picCnt becomes 0 and the empty view is shown.
                        int picCnt = productRelImgBean.getData().size();
                        mProBean.setPicCnt(picCnt);
                        mEmptyView.setVisibility(CheckUtils.isEmpty(productRelImgBean.getData()) ? View.VISIBLE : View.GONE);
            }else{
                        T.show(productRelImgBean.getMsg());
            }
        }

                @Override
                public void onFinish() {
                    lrecyclerView.refreshFinish();
                }
    });
    }

    /**
     * Returning true marks the back press as handled, so leaving goes through setFragmentResult
     * and the updated product is returned.
     */
    @Override public boolean onBackPressedSupport() {
        setFragmentResult();
        return true;
    }

    /**
     * Packs the product, with its current picCnt, under ARG_PARAM1 with RESULT_OK, then closes the
     * fragment.
     */
    void setFragmentResult(){
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_PARAM1, mProBean);
        setFragmentResult(RESULT_OK, bundle);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and other request codes change nothing.
        if (resultCode != Activity.RESULT_OK || requestCode != 111) return;
        // Clearing the flag makes later visibility changes refresh again until the reload
        // succeeds.
        isloadFinish = false;
        //刷新图片列表
        int picCnt = data.getIntExtra(ARG_PARAM1, 0);
        mProBean.setPicCnt(picCnt);
        lrecyclerView.forceToRefresh();
    }

  public void deleteRelImg(final ProductRelImgBean item) {

    String cameraImg = item.getCameraImg();
    // Only images whose path is empty or starts with "http" are sent to the server for deletion.
    // Other paths get no request here, and no progress dialog.
    if (CheckUtils.isEmpty(cameraImg) || cameraImg.substring(0, 4).equals("http")){
      showProgressDialog();

      HashMap<String, String> map = new HashMap<>();
      map.put("id", String.valueOf(item.getId()));
      map.put("accessToken", SaveParamets.getToken());
      addSubscription(apiStores().deleteRelImg(Constant.createParameter(map)), new ApiCallback<StringBean>() {
        @Override public void onSuccess(StringBean stringBean) {
          if (stringBean.getHttpCode() == 200) {
            // The item is found again with indexOf instead of the clicked position, because the
            // list can be replaced by a refresh while the request runs. If it is no longer there
            // (-1), nothing is removed, but the empty view is still updated.
            int i = mPhotoAdapter.getDataList().indexOf(item);
            if (i != -1) {
              mPhotoAdapter.getDataList().remove(i);
              mPhotoAdapter.notifyItemRemoved(i);
              // Example: with 5 images, deleting one sets picCnt to 4.
              mProBean.setPicCnt(mPhotoAdapter.getDataList().size());
            }
            mEmptyView.setVisibility(CheckUtils.isEmpty(mPhotoAdapter.getDataList()) ? View.VISIBLE : View.GONE);
          } else {
            T.show(stringBean.getMsg());
          }
        }

        @Override public void onFinish() {
          dismissProgressDialog();
        }
      });

    }
  }
}
