/*
 * One row type shared by the add-clothing picker pages. Server fields describe an option and its
 * price, while the local fields below record what the user picked and entered. The class is its
 * own BaseListBean element type, so each response's data is a list of these.
 */
package com.welrozo.steward.bean;

/**
 * 添加衣物各页（业务、衣物、服务、附件、颜色、瑕疵、洗后效果、品牌、附加服务）的数据项
 */
public class AddClothingItem extends BaseListBean<AddClothingItem> {

    /**
     * id : 数据id
     * name : 名称
     * businessId : 业务id（业务页）
     * typeId : 衣物类型id（衣物页）
     * price : 单价（元）
     * isCustomNum : 1 自定义数量
     * unitText : 件
     * firstWord : 首字母，搜索用
     */
    private String id;
    private String name;
    private String businessId;
    private String typeId;
    private String price;
    private int isCustomNum;
    private String unitText;
    /**
     * Starts empty, and getFirstWord also maps null to empty, so search code can call string
     * methods on it without a null check.
     */
    private String firstWord = "";

    //本地数据
    private String count;
    private String unitpice;
    private boolean isCheck;
    private int position;
    private int enterPos;
    private boolean isSinge;
    private String selectDesc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getTypeId() {
        return typeId;
    }

    /**
     * Price arrives as text in yuan, so callers parse it before any arithmetic.
     */
    public String getPrice() {
        return price;
    }

    public int getIsCustomNum() {
        return isCustomNum;
    }

    public String getUnitText() {
        return unitText;
    }

    public void setUnitText(String unitText) {
        this.unitText = unitText;
    }

    public String getFirstWord() {
        return firstWord == null ? "" : firstWord;
    }

    /**
     * The count is kept as text too and has to be parsed before computing with it.
     */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setUnitpice(String unitpice) {
        this.unitpice = unitpice;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getEnterPos() {
        return enterPos;
    }

    public void setEnterPos(int enterPos) {
        this.enterPos = enterPos;
    }

    public boolean isSinge() {
        return isSinge;
    }

    public void setSinge(boolean singe) {
        isSinge = singe;
    }

    public String getSelectDesc() {
        return selectDesc;
    }

    public void setSelectDesc(String selectDesc) {
        this.selectDesc = selectDesc;
    }
}
