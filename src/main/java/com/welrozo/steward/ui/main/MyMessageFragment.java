/*
 * Shows the user's messages in a paged pull-to-refresh list, where a message can be opened,
 * deleted, or the whole list marked read. PageWrapper drives the paging: refresh and load-more
 * call loadPage, which reaches loadMessage through the IPage, and PageWrapper is given mIAdapter
 * to replace or extend the list. Every request starts from tokenMap, adds its own fields and goes
 * through Constant.createParameter. After a successful read, delete or read-all, the loaded items
 * are changed in place instead of being refetched, and a BatchEvent Msgcount is posted so the
 * unread badge elsewhere can update.
 */
package com.welrozo.steward.ui.main;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.welrozo.steward.R;
import com.welrozo.steward.adapter.MyMesssageAdapter;
import com.welrozo.steward.base.BaseFragment;
import com.welrozo.steward.base.IAdapter;
import com.welrozo.steward.base.IPage;
import com.welrozo.steward.base.PageWrapper;
import com.welrozo.steward.bean.MyMessageBean;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.consts.Constant;
import com.welrozo.steward.consts.SaveParamets;
import com.welrozo.steward.eventbus.BatchEvent;
import com.welrozo.steward.retrofit.ApiCallback;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.T;
import com.welrozo.steward.widget.MyLRecyclerView;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 我的消息：分页列表，点开一条即已读，可删除（隐藏）或全部已读；每次变动后首页角标刷新
 */
public class MyMessageFragment extends BaseFragment {

    private View view;
    private MyLRecyclerView lrecyclerView;
    private View mEmptyView;
    private MyMesssageAdapter mMesssageAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private PageWrapper mPageWrapper;

    public static MyMessageFragment newInstance(String param1, String param2) {
        MyMessageFragment fragment = new MyMessageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_message, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        // Order matters here. The refresh listener set in initListener must exist before this
        // first refresh starts, or the first page is never requested.
        lrecyclerView.forceToRefresh();
    }

    @Override
    protected void initView() {
        lrecyclerView = view.findViewById(R.id.lrecycler_view);
        mEmptyView = view.findViewById(R.id.empty_view);
        initLinearRecyclerView(lrecyclerView);
        // The adapter starts with no data; mIAdapter.setDataSource fills it. Clicks and change
        // notifications go through the LRecyclerViewAdapter wrapper.
        mMesssageAdapter = new MyMesssageAdapter(_mActivity, null);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mMesssageAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        mPageWrapper = new PageWrapper(mIAdapter, new IPage() {
            @Override
            public void load(int pageNum, int pageSize) {
                loadMessage(pageNum, pageSize);
            }
        });
    }

    @Override
    protected void initListener() {
        view.findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        view.findViewById(R.id.read_all_btn).setOnClickListener(v -> readAll());
        lrecyclerView.setOnRefreshListener(() -> mPageWrapper.loadPage(true));
        lrecyclerView.setOnLoadMoreListener(() -> mPageWrapper.loadPage(false));
        mLRecyclerViewAdapter.setOnItemClickListener((itemView, position) -> showMessage(mMesssageAdapter.getItem(position)));
    }

    /**
     * Receives results from PageWrapper. setDataSource replaces the list and shows the empty view
     * for a null or empty list. loadMoreFinish appends one page.
     */
    private IAdapter mIAdapter = new IAdapter() {
        @Override
        public void setDataSource(List list, boolean isHasMore) {
            mEmptyView.setVisibility(CheckUtils.isEmpty(list) ? View.VISIBLE : View.GONE);
            mMesssageAdapter.setDataList(list);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // With isHasMore false, load-more is switched off entirely, so a result that fits on
            // one page shows no loading footer.
            lrecyclerView.setLoadMoreEnabled(isHasMore);
        }

        @Override
        public void loadMoreFinish(List list, boolean isHasMore) {
            mMesssageAdapter.addAll(list);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // Load-more stays enabled after an append; only the no-more footer is set once the
            // server reports no further pages.
            if (!isHasMore) {
                lrecyclerView.setNoMore(true);
            }
        }
    };

    /**
     * Builds a fresh map on each call, so fields added by one request, such as id or pageNum,
     * never carry over into the next.
     */
    private HashMap<String, String> tokenMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", SaveParamets.getToken());
        return map;
    }

    private void loadMessage(int pageNum, int pageSize) {
        HashMap<String, String> map = tokenMap();
        // The map is String to String, so the numbers are sent as text: page 2 with size 10
        // becomes "2" and "10".
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        addSubscription(apiStores().pushMsgWork(Constant.createParameter(map)), new ApiCallback<MyMessageBean>() {
            @Override
            public void onSuccess(MyMessageBean model) {
                // Any code other than 200 only shows the server message and keeps the current
                // list.
                if (model.getHttpCode() == 200) {
                    mPageWrapper.addDataSource(model.getData().getList(), model.getData().getPages());
                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // Stops the refresh indicator however the response turned out.
                lrecyclerView.refreshFinish();
            }
        });
    }

    /**
     * 打开一条消息：未读的先标记已读；弹框里可删除
     */
    private void showMessage(MyMessageBean.ListBean bean) {
        // Only unread items (isRead 0) send a read request. The dialog opens at once without
        // waiting for it, so if the request fails the item stays unread in the list.
        if (bean.getIsRead() == 0) {
            HashMap<String, String> map = tokenMap();
            map.put("id", bean.getId() + "");
            addSubscription(apiStores().pushMsgWorkRead(Constant.createParameter(map)), new ApiCallback<StringBean>() {
                @Override
                public void onSuccess(StringBean model) {
                    if (model.getHttpCode() == 200) {
                        // The bean in the adapter is updated in place, so redrawing shows it as
                        // read without a refetch.
                        bean.setIsRead(1);
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                        BatchEvent.postNoData(BatchEvent.Message.Msgcount);
                    }
                }

                @Override
                public void onFinish() {
                }
            });
        }
        // The positive button has a null listener and only closes the dialog; deleting happens
        // only through the negative button.
        new AlertDialog.Builder(_mActivity)
                .setTitle(bean.getTitle())
                .setMessage(bean.getContent())
                .setPositiveButton(R.string.personal_sure, null)
                .setNegativeButton(R.string.personal_delete, (dialog, which) -> hide(bean))
                .show();
    }

    private void hide(MyMessageBean.ListBean bean) {
        HashMap<String, String> map = tokenMap();
        map.put("id", bean.getId() + "");
        // The response is taken as a raw ResponseBody and parsed here with Gson. Reading or
        // parsing errors land in the catch below.
        addSubscription(apiStores().hide(Constant.createParameter(map)), new ApiCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody body) {
                try {
                    StringBean model = new Gson().fromJson(body.string(), StringBean.class);
                    if (model.getHttpCode() == 200) {   // 401/403 回到登录，同其他请求
                        mMesssageAdapter.getDataList().remove(bean);
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                        // The empty view is recomputed by hand, because deleting the last message
                        // empties the list without any paging callback running.
                        mEmptyView.setVisibility(mMesssageAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        BatchEvent.postNoData(BatchEvent.Message.Msgcount);
                    } else {
                        T.show(model.getMsg());
                    }
                } catch (Exception e) {
                    // Covers an unreadable body and invalid JSON. It also covers an empty body,
                    // for which fromJson returns null and the getHttpCode call throws.
                    T.show("数据异常");
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void readAll() {
        // Unlike marking a single message read, read-all blocks with a progress dialog until
        // onFinish dismisses it.
        showProgressDialog();
        addSubscription(apiStores().readAll(Constant.createParameter(tokenMap())), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // Only items already loaded are marked locally. Pages fetched later arrive
                    // with whatever read state the server reports.
                    for (MyMessageBean.ListBean bean : mMesssageAdapter.getDataList()) {
                        bean.setIsRead(1);
                    }
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    BatchEvent.postNoData(BatchEvent.Message.Msgcount);
                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }
}
