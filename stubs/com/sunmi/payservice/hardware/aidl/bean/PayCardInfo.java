// Stand-in for the Sunmi pay-service SDK's com.sunmi.payservice.hardware.aidl.bean.PayCardInfo: the card found by
// HardwareOpt.checkCard.
package com.sunmi.payservice.hardware.aidl.bean;

public class PayCardInfo {
    public int cardType;
    public String uuid;

    public PayCardInfo(int cardType, String uuid) {
        this.cardType = cardType;
        this.uuid = uuid;
    }
}
