/*
 * Builds a query-string URL by appending each map entry as key=value to a base, URL-encoding
 * non-empty values as UTF-8.
 */
package com.welrozo.steward.retrofit;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class AssembleTool {
    /**
     * 拼接带参数的URL，非空参数值做UTF-8编码
     */
    public static String assembleUrl(String serviceName, Map<String, String> param){
        boolean containQuestion = serviceName.endsWith("?");
        StringBuilder url = new StringBuilder(serviceName);
        if(!containQuestion){
            url.append("?");
        }

        for(String key : param.keySet()){
            try {
                // A null or empty value is written as an empty value, giving "key=&".
                if ((param.get(key) == null) || (param.get(key).length() == 0)) {
                    url.append(key).append("=").append("&");
                } else {
                    // For base "list" and {q: "a b"}, this yields "list?q=a+b&". Keys are not
                    // encoded, entries follow the map's iteration order, and the trailing "&" is
                    // kept.
                    url.append(key).append("=").append(URLEncoder.encode(param.get(key), "utf-8")).append("&");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return url.toString();
    }
}
