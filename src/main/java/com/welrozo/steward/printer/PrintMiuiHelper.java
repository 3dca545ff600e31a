/*
 * Prints a stock-in receipt on a printer reached through the IWoyouService interface, taking every
 * value from one ReceiptBean. receiptReceipt makes a fixed sequence of formatting and printing
 * calls: store header, order number and QR code, the item list or a summary price list parsed from
 * JSON, a totals block, remarks, customer details and contact lines. It then feeds paper and
 * commits the buffer. cutoffs supplies the divider printed between sections, and the alignment
 * constants are the codes handed to setAlignment and printColumnsText.
 */
package com.welrozo.steward.printer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrozo.steward.bean.ReceiptBean;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.DecimalUtil;
import com.welrozo.steward.util.MyDateUtils;
import com.welrozo.steward.util.T;

import java.util.List;

import woyou.aidlservice.jiuiv5.IWoyouService;

public class PrintMiuiHelper {

    /**
     * Alignment codes passed to the printer service; printColumnsText takes one of these per
     * column.
     */
    public static final int ALIGMENT_LEFT = 0;
    public static final int ALIGMENT_CENTER = 1;
    public static final int ALIGMENT_RIGHT = 2;

    /**
     * 打印入库单
     */
    public static void receiptReceipt(IWoyouService woyouService, ReceiptBean bean) {
        // Order matters. Each setFontSize and setAlignment call stays in effect for every later
        // print call until changed. Any exception jumps to the catch, which shows the print error;
        // the remaining lines and commitPrinterBuffer are skipped.
        try {
            woyouService.setFontSize(40, null);
            woyouService.setAlignment(ALIGMENT_CENTER, null);
            if (!CheckUtils.isEmpty(bean.getStoreName())) {    //店铺
                String storeName = bean.getStoreName();
                woyouService.printText(storeName + "\n", null);
            }
            // Everything after the store name prints at size 25, including the QR code and all
            // later sections.
            woyouService.setFontSize(25, null);
            woyouService.printText(bean.getOrderNo() + "\n\n", null);  //单号
            woyouService.printQRCode(bean.getOrderNo(), 5, 2, null);   //二维码
            List<ReceiptBean.OrderProductListBean> orderProductList = bean.getOrderProductList();//衣物
            Gson mGson = new Gson();
            // Stays null when no price description is present; later checks go through
            // CheckUtils.isEmpty before the list is read.
            List<StringBean> productDescList = null;  //产品价格
            if (!CheckUtils.isEmpty(bean.getProPriceDesc())) {
                // proPriceDesc must be a JSON array of StringBean. Malformed JSON throws and ends
                // the print here with the print error.
                productDescList = mGson.fromJson(bean.getProPriceDesc(), new TypeToken<List<StringBean>>() {
                }.getType());
            }
            if (!CheckUtils.isEmpty(bean.getRecoredTime())) {             // 入库日期
                woyouService.lineWrap(1, null);
                String inTime = "入库：" + MyDateUtils.formatDateCustom(bean.getRecoredTime(), "MM-dd HH:mm:ss");
                String totail = bean.getClothCnt() + bean.getAnnexCnt();
                woyouService.printText(inTime + "\n", null);
                woyouService.printText(totail + "\n", null);           //件数
            }
            // The divider is printed while still centered; the item list that follows switches to
            // left alignment.
            woyouService.printText(cutoffs(), null);
            woyouService.setAlignment(ALIGMENT_LEFT, null);
            if (!CheckUtils.isEmpty(orderProductList)) {
                woyouService.printText("入库衣物清单" + "\n", null);
                // For each item, in order: a name line with scan code, a two-column price row,
                // then an optional color and flaw line.
                for (int i = 0; i < orderProductList.size(); i++) {         //明细
                    ReceiptBean.OrderProductListBean listBean = orderProductList.get(i);
                    String color = "";
                    String color_text = listBean.getColorDesc();
                    if (!CheckUtils.isEmpty(color_text)) {
                        // colorDesc is parsed as a JSON array of StringBean and the names are
                        // joined with "/", so names Red and Blue give "Red/Blue" and a single name
                        // gets no separator.
                        List<StringBean> colorList = mGson.fromJson(color_text, new TypeToken<List<StringBean>>() {
                        }.getType());
                        StringBuffer buffer_color = new StringBuffer();
                        for (int j = 0; j < colorList.size(); j++) {
                            if (j != colorList.size() - 1) {
                                buffer_color.append(colorList.get(j).getName() + "/");
                            } else {
                                buffer_color.append(colorList.get(j).getName());
                            }
                        }
                        color = buffer_color.toString();
                    }
                    String flaw = "";
                    String flaw_text = listBean.getFlawDesc();
                    if (!CheckUtils.isEmpty(flaw_text)) {
                        // flawDesc is parsed and joined the same way as the colors.
                        List<StringBean> flawList = mGson.fromJson(flaw_text, new TypeToken<List<StringBean>>() {
                        }.getType());
                        StringBuffer buffer_flaw = new StringBuffer();
                        for (int m = 0; m < flawList.size(); m++) {
                            if (m != flawList.size() - 1) {
                                buffer_flaw.append(flawList.get(m).getName() + "/");
                            } else {
                                buffer_flaw.append(flawList.get(m).getName());
                            }
                        }
                        flaw = buffer_flaw.toString();
                    }
                    String productName = listBean.getProductName() + " " + listBean.getScanCode();
                    woyouService.printText(productName + "\n", null);
                    // The left column shows the service amount with the discount percentage; the
                    // right column prints the subtotal supplied by the bean, not a value computed
                    // here.
                    String money = "￥" + CheckUtils.isEmptyNumber(listBean.getServiceAmt()) + "*" + listBean.getDiscount() + "%";
                    String discountprice = "￥" + CheckUtils.isEmptyNumber(listBean.getSubtotal());
                    // The column arrays must match in length: two texts with widths 20 and 10, the
                    // first column aligned left and the second right.
                    woyouService.printColumnsText(new String[]{money, discountprice}, new int[]{20, 10}
                            , new int[]{ALIGMENT_LEFT, ALIGMENT_RIGHT}, null);

                    // Merge rule: both present gives "color/flaw", only flaw gives flaw, only
                    // color gives color, and neither leaves an empty string so no line is printed.
                    String result = color;
                    if (!CheckUtils.isEmpty(color) && !CheckUtils.isEmpty(flaw)) {
                        result += "/" + flaw;
                    } else if (CheckUtils.isEmpty(color) && !CheckUtils.isEmpty(flaw)) {
                        result = flaw;
                    }
                    if (!result.isEmpty()) {    //颜色瑕疵
                        woyouService.printText(result + "\n", null);
                    }
                }
            }
            // Running total of the summary lines, starting at "0.00"; it is the fallback for the
            // garment total below.
            String discountProductAmt = "0.00";
            // The summary list prints only when there is no item list, so the two list sections
            // never both appear.
            if (!CheckUtils.isEmpty(productDescList) && CheckUtils.isEmpty(orderProductList)) {
                woyouService.printText("下单衣物清单:\n", null);
                for (StringBean productDesc : productDescList) {  //统计
                    woyouService.printText(productDesc.getName() + "\n", null);
                    String discount = "";
                    // A discount suffix is added only for values other than 0 and 100. With a
                    // suffix the line amount is qty × (price × formatted discount); otherwise it
                    // is qty × price. Each amount is added to discountProductAmt through
                    // DecimalUtil.
                    if (productDesc.getDiscount() != 0 && productDesc.getDiscount() != 100) {
                        discount += "*" + productDesc.getDiscount() + "%";
                    }
                    String price = CheckUtils.isEmptyNumber(productDesc.getPrice());
                    String priceText = "￥" + price;
                    String qty = productDesc.getCnts();
                    String discount_price = !CheckUtils.isEmpty(discount) ? DecimalUtil.multiply(qty, DecimalUtil.multiply(price, CheckUtils.isEmptyNumber(productDesc.getDiscount()))) : DecimalUtil.multiply(qty, price);
                    discountProductAmt = DecimalUtil.add(discountProductAmt, discount_price);
                    String money = "￥" + discount_price;
                    woyouService.printColumnsText(new String[]{priceText, money}, new int[]{20, 10}, new int[]{ALIGMENT_LEFT, ALIGMENT_RIGHT}, null);
                }
            }
            // The closing divider is printed only when at least one of the two list sections had
            // data.
            if (!CheckUtils.isEmpty(orderProductList) || !CheckUtils.isEmpty(productDescList))
                woyouService.printText(cutoffs(), null);
            woyouService.setAlignment(ALIGMENT_RIGHT, null);
            // Total priority: a non-null valuationPrice wins. Otherwise, when the order-price
            // check passes or modifyPrice is set, orderPrice is used if nonzero, else modifyPrice.
            // Only when neither branch applies is the summed summary amount printed.
            String totalAmt = discountProductAmt; //衣物总额
            if (!CheckUtils.isNull(bean.getValuationPrice())) {
                totalAmt = CheckUtils.isEmptyNumber(bean.getValuationPrice());
            } else if (CheckUtils.isEmptyInterExist(bean.getOrderPrice()) || !CheckUtils.isNull(bean.getModifyPrice())) {
                // Null prices count as 0 here; for example, orderPrice 0 with modifyPrice 1200
                // makes price 1200.
                int price = CheckUtils.isNull(bean.getModifyPrice()) ? 0 : bean.getModifyPrice();
                int orderPrice = CheckUtils.isNull(bean.getOrderPrice()) ? 0 : bean.getOrderPrice();
                price = orderPrice != 0 ? bean.getOrderPrice() : price;
                totalAmt = CheckUtils.isEmptyNumber(price);
            }
            woyouService.printText("衣物总额：" + totalAmt + "\n", null);
            // The following lines are optional: a nonzero coupon, a modified-price flag, nonzero
            // combined fees, and a paid status each add one line.
            if (bean.getCouponAmt() != 0) {                          //优惠劵
                woyouService.printText("优惠卷：" + CheckUtils.isEmptyNumber(bean.getCouponAmt()) + "\n", null);
            }
            if (bean.getIsModifyPrice()) {                            //修改金额
                woyouService.printText("修改金额：" + CheckUtils.isEmptyNumber(bean.getModifyPrice()) + "\n", null);
            }
            // Send and take fees are summed as ints, so the fee line is printed only when the sum
            // is nonzero.
            int carriage = bean.getSendCarriage() + bean.getTakeCarriage();                           //取送费
            if (carriage != 0) {
                woyouService.printText("取送费：" + CheckUtils.isEmptyNumber(carriage) + "\n", null);
            }
            if (bean.getPayStatus()) {                       // 已付
                woyouService.printText("已付金额：" + CheckUtils.isEmptyNumber(bean.getPaidPrice()) + "\n", null);
            }
            woyouService.printText("付款状态：" + bean.getPayStatusText() + "\n", null);    // 状态
            woyouService.setAlignment(ALIGMENT_LEFT, null);
            woyouService.printText(cutoffs(), null);
            if (!CheckUtils.isEmpty(bean.getUserRemark())) {             //客户备注
                woyouService.printText("客户备注：" + bean.getUserRemark() + "\n", null);
            } else {
                woyouService.printText("客户备注：无" + "\n", null);
            }
            woyouService.printText(cutoffs(), null);

            String userName = "";
            if (!CheckUtils.isEmpty(bean.getUserName())) {             //用户
                userName += "  " + bean.getUserName();
            }
            // Builds phone, then two spaces, then name; if either part is empty only the other
            // remains, and if both are empty the line reads just the label.
            userName = !CheckUtils.isEmpty(bean.getUserPhone()) ? bean.getUserPhone() + userName : userName;

            woyouService.printText("客户：" + userName + "\n", null);
            woyouService.printText("卡号：" + bean.getUserCardNo() + "\n", null);                  //卡号
            // A multi-discount flag replaces the percentage with a fixed label; the balance
            // follows on the same line.
            woyouService.printText("折扣：" + (bean.getDiscountType() ? "多折扣" : bean.getDiscount() + "%") + "  余额：￥" + CheckUtils.isEmptyNumber(bean.getUserBalance()) + "\n", null);  //折扣
            if (!CheckUtils.isEmpty(bean.getTakeAddress())) {
                woyouService.printText(bean.getTakeAddress() + "\n", null);        //取件地址
            }
            woyouService.printText(cutoffs(), null);
            if (!CheckUtils.isEmpty(bean.getWxCode())) {
                woyouService.printText("微信号：" + bean.getWxCode() + "\n", null);            //微信号
            }
            if (!CheckUtils.isEmpty(bean.getServiceTel())) {
                woyouService.printText("客服电话：" + bean.getServiceTel() + "\n", null);            //客服电话
            }
            woyouService.printText("打印时间：" + MyDateUtils.getDateTime() + "\n\n", null);  //打印时间
            // commitPrinterBuffer is the last call, after five feed lines and every text call
            // above.
            woyouService.lineWrap(5, null);
            woyouService.commitPrinterBuffer();
        } catch (Exception e) {
            T.show("打印出错");
        }
    }

    /**
     * Returns the fixed underscore divider plus a newline; its length does not change with the
     * current font size.
     */
    public static String cutoffs() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("_____________________________");
        return buffer.toString() + "\n";
    }


}
