/*
 * Produces one string from a parameter map for request signing; entries are visited in key order
 * through a TreeMap copy, which leaves the caller's map unchanged.
 */
package com.welrozo.steward.retrofit;

import com.welrozo.steward.util.CipherUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * 参数签名：按 key 排序，非空值拼成 k=v&k=v，MD5 后转大写
 */
public final class SignTool {

    public static String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            String value = entry.getValue();
            // A null or empty value drops its key as well: {b=2, a=1, c=""} hashes the text
            // a=1&b=2.
            if (value == null || value.length() == 0) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(entry.getKey()).append("=").append(value);
        }
        return CipherUtils.md5(sb.toString()).toUpperCase();
    }
}
