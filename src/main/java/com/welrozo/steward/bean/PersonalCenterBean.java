/*
 * Holds a user's name, phone and image path, together with take and send values, their unit
 * strings and their int type codes. These are plain fields with accessors and no logic.
 */
package com.welrozo.steward.bean;

public class PersonalCenterBean extends BaseBean<PersonalCenterBean> {

    /**
     * imgPath : ===
     * name : 管理员
     * take : 2019-01-11 15:05:19
     * send : 2019-01-11 15:05:14
     * takeUnit : 天
     * sendUnit : 天
     * sendType : 0
     * takeType : 0
     */


    private String send;
    /**
     * send has a getter but no setter, unlike take. Nothing in this class assigns it, so it stays
     * null unless something outside these methods sets it.
     */
    public String getSend() {
        return send;
    }


    private String phone;
    private String imgPath;
    /**
     * takeType and sendType are ints, while take and send are strings. Every accessor returns its
     * value as stored, with no conversion or pairing.
     */
    private int takeType;
    private int sendType;
    private String take;
    private String sendUnit;
    private String takeUnit;
    private String name;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTakeUnit() {
        return takeUnit;
    }

    public void setTakeUnit(String takeUnit) {
        this.takeUnit = takeUnit;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getTakeType() {
        return takeType;
    }

    public void setTakeType(int takeType) {
        this.takeType = takeType;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public String getTake() {
        return take;
    }

    public void setTake(String take) {
        this.take = take;
    }

    public String getSendUnit() {
        return sendUnit;
    }

    public void setSendUnit(String sendUnit) {
        this.sendUnit = sendUnit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
