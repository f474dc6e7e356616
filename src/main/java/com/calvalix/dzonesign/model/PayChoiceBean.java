/*
 * Bundles the values a client needs to start a payment as Strings with pass-through accessors:
 * prepay and pay identifiers, a signature, trade type, product code and the WeChat-marked
 * parameters. toString prints seven of the twelve fields, including sign. It leaves out
 * appPayBody, payId, requestId, tradeType and productCode.
 */
package com.calvalix.dzonesign.model;

public class PayChoiceBean {

    public String prepayId;//交易会话标识
    /**
     * sign is stored as given and does appear in toString output, so logging this bean writes it
     * out.
     */
    public String sign;
    public String partnerid; // 商户号
    public String appPayBody;//微信参数
    public String payId;
    public String requestId;
    public String tradeType;
    public String nonceStr;// 微信参数
    public String packageContent;// 微信参数
    public String wxAppId; //微信参数
    public String productCode; // 支付产品标识
    /**
     * timeStamp is a String, so no numeric range or unit is enforced here.
     */
    public String timeStamp; // 微信参数

    public String getAppPayBody() {
        return appPayBody;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackageContent() {
        return packageContent;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPayId() {
        return payId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setAppPayBody(String appPayBody) {
        this.appPayBody = appPayBody;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setPackageContent(String packageContent) {
        this.packageContent = packageContent;
    }

    /**
     * The accessors are named with a lower-case "id", so the JavaBean property is partnerid, not
     * partnerId.
     */
    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    /**
     * Builds the text by string concatenation, so an unset field prints as the word null inside
     * quotes, for example prepayId='null'.
     */
    @Override
    public String toString() {
        return "PayChoiceBean{" +
                "prepayId='" + prepayId + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", nonceStr='" + nonceStr + '\'' +
                ", wxAppId='" + wxAppId + '\'' +
                ", packageContent='" + packageContent + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
