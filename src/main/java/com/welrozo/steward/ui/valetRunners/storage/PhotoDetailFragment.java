/*
 * Shows one image from the URL in its arguments: the URL is read in onCreate and the load is
 * started in onCreateView through ImageUtils.
 */
package com.welrozo.steward.ui.valetRunners.storage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welrozo.steward.R;
import com.welrozo.steward.base.BaseFragment;
import com.welrozo.steward.util.ImageUtils;

/**
 * 单张照片全屏显示（PhotoListActivity 的分页）
 */
public class PhotoDetailFragment extends BaseFragment {
    private String url;

    /**
     * Public no-argument constructor that the framework needs to recreate the fragment; the state
     * travels in the arguments.
     */
    public PhotoDetailFragment() {
    }

    public static PhotoDetailFragment newInstance(String url, String param2) {
        PhotoDetailFragment fragment = new PhotoDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, url);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, url stays null and is passed to ImageUtils as it is.
        if (getArguments() != null) {
            url = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_detail, container, false);
        // A new load is started each time the view is created.
        ImageUtils.loadImage(getActivity(), url, (ImageView) view.findViewById(R.id.image_view));
        return view;
    }

    @Override
    protected void initView() {
    }
}
