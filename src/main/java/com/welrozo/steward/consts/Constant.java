/*
 * Shared constants for intent arguments, request codes and home-screen icon lists, plus helpers
 * for building request parameters. createParameter and firstParameter take a caller's parameter
 * map, add the stored account and a millisecond timestamp, and return the same map, altered in
 * place. calculate keeps an EditText holding a valid decimal amount. getbusiness joins the names
 * in a JSON array into one string.
 */
package com.welrozo.steward.consts;

import android.widget.EditText;

import com.welrozo.steward.R;
import com.welrozo.steward.retrofit.SignTool;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.CipherUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class Constant {

    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String ARG_PARAM3 = "param3";
    public static final String ARG_PARAM4 = "param4";
    public static final String ARG_PARAM5 = "param5";
    public static final String ARG_PARAM6 = "param6";
    public static final String ARG_PARAM7 = "param7";
    public static final String ARG_PARAM8 = "param8";
    public static final String ARG_PARAM9 = "param9";
    public static final String ARG_PARAM10 = "param10";


    /**
     * In createParameter this value is put into the map only so that it is covered by the
     * signature, and it is removed before the map is returned.
     */
    public static final String CODES = "APP_SECRET_PLACEHOLDER";
    public static final int  PROJECT_ZERO=0;      //代表查询流水号项目序号
    public static final int SERVE_TWO=2;        //代表洗衣店电话项目序号
    public static final int CLOTHING_ONE=1;     //代表拍照项目序号
    public static final int BRAND_SEVEN=7;      //代表查询品牌项目序号
    public static final int FLAW_FIVE=5;        //代表查询瑕疵项目序号
    public static final int COLORS_FOUR=4;      //代表查询颜色项目序号
    public static final int EFFECT_SIX=6;       //代表显示拍照效果图项目序号
    public static final int ADJUNCTION_EIGHT=8;  //代表查询辅助类别项目序号
    public static final int ADJUNCT_THREE=3;    //代表拍照效果图项目序号

    public static final int REQUEST_CODE = 111;    //用于（洗衣店电话）的标志
    public static final int BANEK_REQUEST_CODE = 1110;    //(汇总添加)
    public static final int TRANS_NO=1111;     //用于关于验证码提示框，确定是第第几个提示框确定的判断
    public static final int PAY_REQUEST_CODE = 1520;//用于（派件台打印标签顾客地址）的标志
    public static final int ALIAS_TAG = 2;
    public static final String TIME_TYPE = "yyyy年 MM月 dd日";
    public static final int TAG_NO=1520;     //用于关于标签提示框，确定是第第几个提示框确定的判断
    public static final int ClOTHING_REQUEST_CODE = 11111;   //从拍照界面跳到单号(标识符)
    public static final int SEND_FACTORY_PAGE_SIZE=12;//派件台订单每页显示数量

    /**
     * Drawable ids by position; positions 5 to 8 hold 0 instead of a drawable id, and mhomeSend
     * differs in its trailing entries.
     */
    public static int[]  mhomeSends={ R.drawable.home_order_receiving,R.drawable.home_take,R.drawable.home_send,R.drawable.home_clothing,R.drawable.home_bing,0,0,0,0,R.drawable.home_store_crean_order,R.drawable.home_storage,R.drawable.home_fetch_clothes};

    public static  int[] mhomeSend={R.drawable.home_order_receiving,R.drawable.home_take,R.drawable.home_send,R.drawable.home_clothing,0,0,0,0,0,R.drawable.home_store_crean_order,R.drawable.home_storage,R.drawable.home_fetch_clothes,R.drawable.home_order_management};
    public static  int[] mhomeTakes={R.drawable.home_enter_factory,R.drawable.home_leave_factory,R.drawable.home_enter_order,R.drawable.home_leave_order};



    /**
     * Mutates and returns the map that is passed in. The account comes from
     * SaveParamets.getSerialcount, and the timestamp is the current epoch time in milliseconds, as
     * text.
     */
    public static HashMap<String,String> createParameter(HashMap<String,String> parameters){

        String serialcount = SaveParamets.getSerialcount();
        String timeStamp = System.currentTimeMillis() + "";

        //generate header map
        parameters.put("account",serialcount);
        parameters.put("appSecret",Constant.CODES);
        parameters.put("timestamp",timeStamp);
        // The signature is computed while appSecret is still in the map, so the secret is part of
        // the signed input.
        String sign = SignTool.sign(parameters);
        // appSecret is removed after signing, so the returned map holds account, timestamp and
        // sign but no secret.
        parameters.remove("appSecret");
        parameters.put("sign",sign);
        return parameters;
    }

    /**
     * Like createParameter, it adds account and timestamp to the given map and returns it, but it
     * authenticates with a token instead of a signature.
     */
    public static HashMap<String,String> firstParameter(HashMap<String,String> parameters){

        String serialcount = SaveParamets.getSerialcount();
        String timeStamp = System.currentTimeMillis() + "";

        //generate header map
        parameters.put("account",serialcount);
        parameters.put("timestamp",timeStamp);
        // token is md5 of (md5(account) followed by the timestamp text), so it changes with every
        // call.
        parameters.put("token",CipherUtils.md5(CipherUtils.md5(serialcount) + timeStamp));
        return parameters;
    }
    /**
     * Normalizes amount input in the EditText. Each branch rewrites the field and moves the cursor
     * to the end of the text it set. str must not be null.
     */
    public static void calculate(String str,EditText editText) {
        // Cuts the text to two decimals: for "12.345", the "." is at index 2 and 6-1-2=3 is more
        // than 2, so the text becomes "12.34".
        if (str.contains(".") && (str.length() - 1 - str.toString().indexOf(".")) > 2) {
            str = str.subSequence(0, str.indexOf(".") + 3).toString();
            editText.setText(str);
            editText.setSelection(str.length());
        }
        // Matches only when the whole text is a lone "."; it becomes "0." with the cursor after
        // the point.
        if (str.trim().substring(0).equals(".")) {
            str = "0" + str;
            editText.setText(str);
            editText.setSelection(2);
        }

        // Blocks a leading zero that is not followed by a point: "05" becomes "0", while "0.5" is
        // left alone.
        if (str.startsWith("0")
                && str.toString().trim().length() > 1) {
            if (!str.toString().substring(1, 2).equals(".")) {
                editText.setText(str.subSequence(0, 1));
                editText.setSelection(1);
                return;
            }
        }

    }

    /**
     * Joins the "name" value of each object in a JSON array, putting "/" between them:
     * [{"name":"A"},{"name":"B"}] gives "A/B".
     */
    public static String getbusiness(String val){
        if (CheckUtils.isEmpty(val)) {
            return "";
        }
        StringBuffer business = new StringBuffer();
        try {
            JSONArray array = new JSONArray(val);

            for (int i = 0; i < array.length(); i++) {
                // The last element is appended without a trailing "/".
                if(i == array.length()-1){
                    business.append(array.getJSONObject(i).getString("name"));
                }else{
                    business.append(array.getJSONObject(i).getString("name")+"/");
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON, or an element with no "name", gives an empty string, as empty input
            // does.
            return "";
        }

        return business.toString();
    }

}
