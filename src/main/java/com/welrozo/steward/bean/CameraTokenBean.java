/*
 * Response whose data carries one upload token string.
 */
package com.welrozo.steward.bean;

/**
 * 七牛上传token
 */
public class CameraTokenBean extends BaseBean<CameraTokenBean> {

    private String token;

    public String getToken() {
        return token;
    }
}
