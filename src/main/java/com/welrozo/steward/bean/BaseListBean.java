package com.welrozo.steward.bean;

import java.util.List;

/**
 * 接口返回的公共数据，data为数组 {httpCode,msg,data:[]}
 */
public class BaseListBean<T> extends BaseBean<List<T>> {
}
