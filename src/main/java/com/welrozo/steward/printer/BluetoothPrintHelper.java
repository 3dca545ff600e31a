/*
 * Prints an order receipt on a bonded Bluetooth printer through the zpSDK printer class.
 * receiptReceipt finds a printer address with ListBluetoothDevice, connects, asks getHeight for
 * the page length, then draws the receipt top to bottom and prints it. Every vertical position
 * comes from the shared static cursor height, which addaddheight advances and returns. getHeight
 * and the drawing pass both run that cursor up from zero, so it is reset between them. Because the
 * fields are static, the helper holds the state of one printing job at a time.
 */
package com.welrozo.steward.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrozo.steward.bean.ReceiptBean;
import com.welrozo.steward.bean.StringBean;
import com.welrozo.steward.util.CheckUtils;
import com.welrozo.steward.util.DecimalUtil;
import com.welrozo.steward.util.L;
import com.welrozo.steward.util.MyDateUtils;
import com.welrozo.steward.util.T;
import com.welrozo.steward.util.Utils;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class BluetoothPrintHelper {
    /**
     * 连接的蓝牙字符串
     */
    private static String mBDAddress;

    /* 绝对位置打印所用高度 */
    private static int height;

    /**
     * 绝对位置 添加高度
     *
     * @param h
     * @return
     */
    public static int addaddheight(int h) {
        // Moves the cursor down by h and returns the new y. Starting from 0, addaddheight(30) then
        // addaddheight(50) return 30 and 80.
        height += h;
        return height;
    }

    /**
     * rowHeight is both the row step and the base of the title columns. Changing it moves the spacing and
     * the order number and QR code together.
     */
    private static int rowHeight = 30; //每行高度
    /**
     * X of the right-hand column for amounts and totals on the 850-wide page; left-hand text
     * starts at x 2.
     */
    private static int leftX = 330; //左边位置

    public static void receiptReceipt(FragmentActivity activity, ReceiptBean receiptBean) {
        // Cleared first because ListBluetoothDevice writes the address only when it finds a
        // printer, and would otherwise leave one from an earlier call.
        mBDAddress = "";
        if (!ListBluetoothDevice(activity)) {
            if (CheckUtils.isEmpty(mBDAddress)) {
                T.show("该设备未连接蓝牙打印机");
                return;
            }
        }
        List<StringBean> priceInfoList = null;
        zpSDK.zpSDK.zpBluetoothPrinter mPrinter = null;
        try {
            // The order list is parsed from the proPriceDesc JSON only when that text is present;
            // otherwise priceInfoList stays null and its section is skipped.
            if (!CheckUtils.isEmpty(receiptBean.getProPriceDesc())) {
                priceInfoList = new Gson().fromJson(receiptBean.getProPriceDesc(), new TypeToken<List<StringBean>>() {
                }.getType());
            }
            mPrinter = new zpSDK.zpSDK.zpBluetoothPrinter(Utils.getContext());//需设置上下文对象
            mPrinter.connect(BluetoothPrintHelper.mBDAddress); // 连接打印机
            // getHeight moves the same cursor from zero, so it must run before the reset below;
            // its result sets the page length passed to pageSetup.
            int pageHeight = getHeight(receiptBean, priceInfoList); //得到总高度
            L.i("height" + pageHeight);
            mPrinter.pageSetup(850, pageHeight);

            // Reset because getHeight left the cursor at the page total; without this every row
            // would start below the page.
            height = 0;
            String storeName = receiptBean.getStoreName();
            if (!CheckUtils.isEmpty(storeName)) {
                mPrinter.drawText(rowHeight + 160, addaddheight(rowHeight), storeName, 4, 0, 0, false, false);
            }
            // The order number goes 60 below the store name, or 30 from the top when there is no
            // store name, and the QR code goes 50 lower. With a store name these rows land at y
            // 30, 90 and 140.
            mPrinter.drawText(rowHeight + 180, CheckUtils.isEmpty(storeName) ? addaddheight(rowHeight) : addaddheight(60), receiptBean.getOrderNo(), 2, 0, 0, false, false);
            mPrinter.drawQrCode(rowHeight + 180, addaddheight(50), receiptBean.getOrderNo(), 0, 3, 10);
            List<ReceiptBean.OrderProductListBean> listItem = receiptBean.getOrderProductList();
            if (!CheckUtils.isEmpty(receiptBean.getRecoredTime())) {
                String left = "入库：" + MyDateUtils.formatDateCustom(receiptBean.getRecoredTime(), "MM-dd HH:mm:ss");
                String right = receiptBean.getClothCnt() + receiptBean.getAnnexCnt();
                mPrinter.drawText(2, addaddheight(180), left, 2, 0, 0, false, false);
                mPrinter.drawText(leftX, addaddheight(0), right, 2, 0, 0, false, false);
            }

            // With a record time the separator sits 30 under the record row, which itself is 180
            // below the QR row: 320 and 350 in the example above. Without one it is 150 below the
            // QR row, at 290.
            mPrinter.drawText(2, CheckUtils.isEmpty(receiptBean.getRecoredTime()) ? addaddheight(150) : addaddheight(30), "-----------------------------------------------", 2, 0, 0, false, false); //分隔线

            if (!CheckUtils.isEmpty(listItem)) {
                mPrinter.drawText(2, addaddheight(30), "入库衣物清单：", 2, 0, 0, false, false);
                Gson gson = new Gson();
                // 加载入库清单
                for (int i = 0; i < listItem.size(); i++) {
                    ReceiptBean.OrderProductListBean orderProduct = listItem.get(i);
                    String left = orderProduct.getProductName() + " " + orderProduct.getScanCode();
                    mPrinter.drawText(2, addaddheight(rowHeight), left, 2, 0, 0, false, false);
                    // Each stock item takes two rows: name with scan code, then unit price times
                    // discount percent, with the subtotal at leftX on that same row.
                    String[] rightList = {"￥" + CheckUtils.isEmptyNumber(orderProduct.getServiceAmt()) + "*" + orderProduct.getDiscount() + "%", "￥" + CheckUtils.isEmptyNumber(orderProduct.getSubtotal())};
                    mPrinter.drawText(2, addaddheight(rowHeight), rightList[0], 2, 0, 0, false, false);
                    mPrinter.drawText(leftX, addaddheight(0), rightList[1], 2, 0, 0, false, false);
                }
            }
            // 加载下单清单
            String mSum = "0.00";
            // The order list is printed only when there is no stock list, so a receipt never shows
            // both. Its amounts build the running total mSum from "0.00".
            if (!CheckUtils.isEmpty(priceInfoList) && CheckUtils.isEmpty(listItem)) {
                mPrinter.drawText(2, addaddheight(rowHeight), "下单衣物清单：", 2, 0, 0, false, false);
                for (StringBean orderProduct : priceInfoList) {
                    String left = orderProduct.getName();
                    // The first entry starts as a discount marker, empty when the discount is 0 or
                    // 100. It only chooses the formula below and is then overwritten by the unit
                    // price.
                    String[] rightList = {
                            orderProduct.getDiscount() == 0 || orderProduct.getDiscount() == 100 ? "" : "*" + orderProduct.getDiscount() + "%", "￥" + CheckUtils.isEmptyNumber(orderProduct.getPrice())};
                    String price = CheckUtils.isEmptyNumber(orderProduct.getPrice());
                    String count = orderProduct.getCnts();
                    String amount = "";
                    if (!CheckUtils.isEmpty(rightList[0])) {
                        // With a real discount the amount is count times price times the discount
                        // value from CheckUtils.isEmptyNumber, all in DecimalUtil string
                        // arithmetic. With 0 or 100 it is count times price.
                        amount = DecimalUtil.multiply(count, DecimalUtil.multiply(price, CheckUtils.isEmptyNumber(orderProduct.getDiscount())));
                    } else {
                        amount = DecimalUtil.multiply(count, price);
                    }
                    mSum = DecimalUtil.add(mSum, amount);
                    rightList[0] = "￥" + price;
                    rightList[1] = "￥" + amount;
                    String right = orderProduct.getDiscount() == 0 ? "*" + 100 + "%" : "*" + orderProduct.getDiscount() + "%";
                    mPrinter.drawText(2, addaddheight(rowHeight), left + rightList[0] + right, 2, 0, 0, false, false);
                    // The amount goes at leftX + 100 on the current row; height is passed directly
                    // so the cursor does not move.
                    mPrinter.drawText(leftX + 100, height, rightList[1], 2, 0, 0, false, false);
                }
            }
            // 加载分隔线
            if (!CheckUtils.isEmpty(listItem) || !CheckUtils.isEmpty(priceInfoList)) //分隔线
                cutoffs(mPrinter);

            // The list total is replaced by the valuation price when one is set. Otherwise, when
            // that branch runs, a non-zero order price wins over the modify price, and a null
            // counts as 0. For example, order price 0 and modify price 1500 give 1500.
            if (!CheckUtils.isNull(receiptBean.getValuationPrice())) {
                mSum = CheckUtils.isEmptyNumber(receiptBean.getValuationPrice());
            } else if (CheckUtils.isEmptyInterExist(receiptBean.getOrderPrice()) || !CheckUtils.isNull(receiptBean.getModifyPrice())) {
                int modifyPrices = CheckUtils.isNull(receiptBean.getModifyPrice()) ? 0 : receiptBean.getModifyPrice();
                int orderPrices = CheckUtils.isNull(receiptBean.getOrderPrice()) ? 0 : receiptBean.getOrderPrice();
                int lastPrices = orderPrices != 0 ? receiptBean.getOrderPrice() : modifyPrices;
                mSum = CheckUtils.isEmptyNumber(lastPrices);
            }
            //-------------总额
            mPrinter.drawText(leftX, addaddheight(rowHeight), "衣物总额：" + mSum, 2, 0, 0, false, false);
            if (receiptBean.getCouponAmt() != 0) {
                mPrinter.drawText(leftX, addaddheight(rowHeight), "优惠卷：" + CheckUtils.isEmptyNumber(receiptBean.getCouponAmt()), 2, 0, 0, false, false);
            }
            // 修改金额
            if (receiptBean.getIsModifyPrice()) {
                mPrinter.drawText(leftX, addaddheight(rowHeight), "修改金额：" + CheckUtils.isEmptyNumber(receiptBean.getModifyPrice()), 2, 0, 0, false, false);
            }
            //取送费
            int carriage = receiptBean.getSendCarriage() + receiptBean.getTakeCarriage();
            // Send and take carriage share one fee line, printed only when their sum is non-zero.
            if (carriage != 0) {
                mPrinter.drawText(leftX, addaddheight(rowHeight), "取送费：" + CheckUtils.isEmptyNumber(carriage), 2, 0, 0, false, false);
            }
            // The paid amount appears only for paid orders; the status text line follows either
            // way.
            if (receiptBean.getPayStatus())
                mPrinter.drawText(leftX, addaddheight(rowHeight), "已付金额：" + CheckUtils.isEmptyNumber(receiptBean.getPaidPrice()), 2, 0, 0, false, false);
            mPrinter.drawText(leftX, addaddheight(rowHeight), "付款状态：" + receiptBean.getPayStatusText(), 2, 0, 0, false, false);
            cutoffs(mPrinter); //分隔线
            if (!CheckUtils.isEmpty(receiptBean.getUserRemark())) {
                mPrinter.drawText(2, addaddheight(rowHeight), "客户备注：" + receiptBean.getUserRemark(), 2, 0, 0, false, false);
            } else {
                mPrinter.drawText(2, addaddheight(rowHeight), "客户备注：无", 2, 0, 0, false, false);
            }
            cutoffs(mPrinter); //分隔线
            String text = "";
            // The customer text becomes phone, two spaces, then name. With only a name it starts
            // with the two spaces; with only a phone it is the phone alone.
            if (!CheckUtils.isEmpty(receiptBean.getUserName())) {
                text = "  " + receiptBean.getUserName();
            }
            if (!CheckUtils.isEmpty(receiptBean.getUserPhone())) {
                text = receiptBean.getUserPhone() + text;
            }
            mPrinter.drawText(2, addaddheight(rowHeight), "客户：" + text, 2, 0, 0, false, false);//输出文字
            mPrinter.drawText(2, addaddheight(rowHeight), "卡号：" + receiptBean.getUserCardNo(), 2, 0, 0, false, false);
            // A true discountType prints the multi-discount label instead of a single percentage.
            String discountText = receiptBean.getDiscountType() ? "多折扣" : receiptBean.getDiscount() + "%";
            mPrinter.drawText(2, addaddheight(rowHeight), "折扣：" + discountText + "  " + "余额：￥" + CheckUtils.isEmptyNumber(receiptBean.getUserBalance()), 2, 0, 0, false, false);
            if (!CheckUtils.isEmpty(receiptBean.getTakeAddress())) {
                mPrinter.drawText(2, addaddheight(rowHeight), receiptBean.getTakeAddress(), 2, 0, 0, false, false);
            }
            cutoffs(mPrinter); //分隔线
            if (!CheckUtils.isEmpty(receiptBean.getWxCode())) {
                mPrinter.drawText(2, addaddheight(rowHeight), "微信号：" + receiptBean.getWxCode(), 2, 0, 0, false, false);
            }
            if (!CheckUtils.isEmpty(receiptBean.getServiceTel())) {
                mPrinter.drawText(2, addaddheight(rowHeight), "客服电话：" + receiptBean.getServiceTel(), 2, 0, 0, false, false);
            }
            mPrinter.drawText(2, addaddheight(rowHeight), "打印时间：" + MyDateUtils.getDateTime(), 2, 0, 0, false, false);
            mPrinter.print(0, 0);
        } catch (Exception e) {
            // Any failure in parsing, connecting or drawing ends the job with an error toast;
            // nothing is retried.
            T.show("打印出错");
        } finally {
            // The printer is disconnected whether or not the page was printed.
            if (mPrinter != null) {
                mPrinter.disconnect();
            }
        }
    }

    /**
     * 是否打开蓝牙 设置
     *
     * @param act
     * @return
     */
    public static boolean ListBluetoothDevice(FragmentActivity act) {
        // Returns true only when a bonded device of major class IMAGING is found. With no adapter
        // or no bonded devices it returns false without touching mBDAddress.
        BluetoothDevice device = null;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return false;
        } else {
            if (!bluetoothAdapter.isEnabled()) {
                // Asks the user to turn Bluetooth on with request code 2 but does not wait for the
                // answer; the bonded list is read straight away.
                Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                act.startActivityForResult(enabler, 2);
            }
            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
            // The first bonded printer (major class imaging) is the one used; other bonded
            // devices are passed over.
            if (pairedDevices.size() > 0) {
                for (Iterator<BluetoothDevice> it = pairedDevices.iterator(); it.hasNext(); ) {
                    device = it.next();
                    if (device.getBluetoothClass() != null
                            && device.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING) {
                        mBDAddress = device.getAddress();
                        break;
                    }
                }
            } else {
                return false;
            }
        }
        L.i("mBDAddress=" + mBDAddress);
        return !CheckUtils.isEmpty(mBDAddress);
    }

    /***
     * 获取总页面高度
     * @param receiptBean
     * @return
     */
    public static int getHeight(ReceiptBean receiptBean, List<StringBean> priceInfoList) {
        // Adds row steps to the shared cursor from zero, using the same receipt fields as
        // receiptReceipt to decide which optional rows count. A row added to the drawing needs a
        // matching step here, or the page may come out too short. For example, three stock items
        // add 30 for the heading plus six rows of 30.
        height = 0;
        String storeName = receiptBean.getStoreName();
        if (!CheckUtils.isEmpty(storeName)) {
            addaddheight(rowHeight);
        }
        addaddheight(rowHeight);
        addaddheight(50); //扫码图片
        List<ReceiptBean.OrderProductListBean> listItem = receiptBean.getOrderProductList();
        String proPriceDesc = receiptBean.getProPriceDesc();
        if (!CheckUtils.isEmpty(receiptBean.getRecoredTime())) {
            addaddheight(150);
        } else {
            addaddheight(30);
        }
        if (!CheckUtils.isEmpty(listItem)) {
            addaddheight(30);
            // 入库清单
            for (int i = 0; i < listItem.size(); i++) {
                ReceiptBean.OrderProductListBean orderProduct = listItem.get(i);
                addaddheight(rowHeight);
                addaddheight(rowHeight);
            }
        }
        // 下单
        if (!CheckUtils.isEmpty(priceInfoList) && CheckUtils.isEmpty(listItem)) {
            for (StringBean orderProduct : priceInfoList) {
                addaddheight(rowHeight);
                addaddheight(rowHeight);
            }
        }
        addaddheight(rowHeight); // 下单总额
        if (receiptBean.getCouponAmt() != 0) {
            addaddheight(rowHeight);//优惠卷
        }

        if (receiptBean.getIsModifyPrice()) {//修改金额
            addaddheight(rowHeight);
        }
        int carriage = receiptBean.getSendCarriage() + receiptBean.getTakeCarriage();
        if (carriage != 0) {//取送费
            addaddheight(rowHeight);
        }
        if (receiptBean.getPayStatus()) { //已付金额
            addaddheight(rowHeight);
        }
        addaddheight(rowHeight);  //付款状态
        addaddheight(rowHeight); // 分隔线
        if (!CheckUtils.isEmpty(receiptBean.getUserRemark())) {
            addaddheight(rowHeight); // 客户备注
        } else {
            addaddheight(rowHeight); // 客户备注
        }
        addaddheight(rowHeight); // 分隔线
        String text = "";
        if (!CheckUtils.isEmpty(receiptBean.getUserName())) {
            text = "  " + receiptBean.getUserName();
        }
        if (!CheckUtils.isEmpty(receiptBean.getUserPhone())) {
            text = receiptBean.getUserPhone() + text;
        }
        addaddheight(rowHeight); // 客户
        addaddheight(rowHeight);// 卡号
        String discountText = receiptBean.getDiscountType() ? "多折扣" : receiptBean.getDiscount() + "%";
        addaddheight(rowHeight);//折扣：30%  余额；359.00
        if (!CheckUtils.isEmpty(receiptBean.getTakeAddress())) {
            addaddheight(rowHeight); //取送地址
        }
        addaddheight(rowHeight);//分隔线
        if (!CheckUtils.isEmpty(receiptBean.getWxCode())) {
            addaddheight(rowHeight); //微信号：
        }
        if (!CheckUtils.isEmpty(receiptBean.getServiceTel())) {
            addaddheight(rowHeight); //客服电话
        }
        addaddheight(rowHeight); //打印时间：
        L.i("addaddheight" + height);
        // A fixed 260 is added on top of the counted rows; a cursor total of 700 gives a page 960
        // high.
        return height + 260;
    }

    /**
     * 分隔线
     *
     * @param mPrinter
     */
    public static void cutoffs(zpBluetoothPrinter mPrinter) {
        mPrinter.drawText(2, addaddheight(30), "-----------------------------------------------", 2, 0, 0, false, false);
    }
}
