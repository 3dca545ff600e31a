/*
 * Each method reads or writes one key in SpUtils storage through the application context. The
 * getters return a default when the key has never been saved: false, true or an empty string.
 * Stored login flags, account data and profile fields can therefore be read from anywhere without
 * passing them around. Constant.createParameter and firstParameter read the serialcount value as
 * the request account.
 */
package com.welrozo.steward.consts;

import com.welrozo.steward.util.L;
import com.welrozo.steward.util.SpUtils;
import com.welrozo.steward.util.Utils;

public class SaveParamets {

    public static boolean isPassCard() {
        return (Boolean) SpUtils.get(Utils.getContext(), "isPassCard", false);
    }

    public static  void setIsPassCard(boolean passCard) {
        SpUtils.put(Utils.getContext(), "isPassCard",passCard);
    }

    public static String getAccount() {
        return SpUtils.get(Utils.getContext(), "account","").toString();
    }

    public static void setAccount(String account) {
        SpUtils.put(Utils.getContext(), "account",account);
    }

    /**
     * Logs the stored alias each time it is read.
     */
    public static String getAlias() {
         String alias=SpUtils.get(Utils.getContext(), "alias","").toString();
        L.i("alias="+alias);
        return alias;
    }

    public static void setAlias(String alias) {
        SpUtils.put(Utils.getContext(), "alias",alias);
    }

    public static boolean isLogin() {
        return (Boolean) SpUtils.get(Utils.getContext(), "isLogin", false);
    }

    public static  void setLogin(boolean isLogin) {
        SpUtils.put(Utils.getContext(), "isLogin", isLogin);
    }

    public static boolean getislogistics() {
        return (Boolean) SpUtils.get(Utils.getContext(), "islogistics", false);
    }

    /**
     * Stores true only when the given code is 13; any other number stores false.
     */
    public static  void setIslogistics(int islogistics) {
        boolean state=false;
        state=islogistics==13;
        SpUtils.put(Utils.getContext(), "islogistics", state);
    }

    /**
     * Reads and writes the key "isRest", not "isWorking", and the value defaults to true when
     * nothing has been saved.
     */
    public static boolean getIsWorking() {
        return (Boolean) SpUtils.get(Utils.getContext(), "isRest", true);
    }

    public static  void saveIsWorking(boolean isWorking) {
        SpUtils.put(Utils.getContext(), "isRest", isWorking);
    }

    /**
     * Constant uses this value as the account parameter; an empty string comes back before it is
     * first saved.
     */
    public static String getSerialcount() {
        return SpUtils.get(Utils.getContext(), "serialcount", "").toString();
    }

    public static  void setSerialcount(String serialcount) {
        SpUtils.put(Utils.getContext(), "serialcount", serialcount);
    }

    public static void saveToken(String token) {
        SpUtils.put(Utils.getContext(), "token", token);
    }

    public static String getToken() {
        return SpUtils.get(Utils.getContext(), "token", "").toString();
    }

    public static void saveUseName(String username) {
        SpUtils.put(Utils.getContext(), "name", username);
    }

    public static String getUseName() {
        return SpUtils.get(Utils.getContext(), "name", "").toString();
    }

  public static void saveHeadimgPath(String imgPath) {
        SpUtils.put(Utils.getContext(), "imgPath", imgPath);
    }

    public static String getHeadimgPath() {
        return SpUtils.get(Utils.getContext(), "imgPath", "").toString();
    }




    public static void saveUsePhone(String phone) {
        SpUtils.put(Utils.getContext(), "phone", phone);
    }

    public static String getSaveUsePhone() {
        return SpUtils.get(Utils.getContext(), "phone", "").toString();
    }
}
