/*
 * Holds one order's identifiers, package details, money amount, dates and state as public fields
 * with pass-through accessors, none of which validate or convert. The amount is a BigDecimal, so
 * it keeps exact decimal digits. Every date is a raw String, and status is an int that reads 0
 * until set. Accessors are ordered alphabetically, not by field.
 */
package com.calvalix.dzonesign.model;

import java.math.BigDecimal;

public class MyOrderBean {

    /**
     * status is an int while invoiceState is a String; an unset status cannot be told apart from
     * an explicit 0.
     */
    public int status;
    public String id;
    public String orderCode;
    public String userId;
    /**
     * BigDecimal keeps values such as 0.10 exact, unlike double. It is null until set, and
     * BigDecimal.equals treats 1.0 and 1.00 as different, so compare amounts with compareTo.
     */
    public BigDecimal orderAmount;
    public String mealName;
    public String mealDescr;
    /**
     * setmealNum and mealCapacity are ints, so they default to 0 and accept negatives; no range is
     * enforced.
     */
    public int setmealNum;
    public String setmealCode;
    public int mealCapacity;
    /**
     * startDate, endDate and expireDate are separate Strings; nothing here parses them or checks
     * that one comes before another.
     */
    public String startDate;
    public String endDate;
    public String expireDate;
    public String createDate;
    public String updateDate;
    public String remark;
    public String openId;
    public String invoiceState;

    public String getCreateDate() {
        return createDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getId() {
        return id;
    }

    public String getInvoiceState() {
        return invoiceState;
    }

    public int getMealCapacity() {
        return mealCapacity;
    }

    public String getMealDescr() {
        return mealDescr;
    }

    public String getMealName() {
        return mealName;
    }

    public String getOpenId() {
        return openId;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getRemark() {
        return remark;
    }

    public String getSetmealCode() {
        return setmealCode;
    }

    public int getSetmealNum() {
        return setmealNum;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceState(String invoiceState) {
        this.invoiceState = invoiceState;
    }

    public void setMealCapacity(int mealCapacity) {
        this.mealCapacity = mealCapacity;
    }

    public void setMealDescr(String mealDescr) {
        this.mealDescr = mealDescr;
    }

    public void setMealName(String mealName) {
        this.mealName = mealName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * Stores the caller's reference; BigDecimal is immutable, so sharing it cannot change this
     * order's amount afterwards.
     */
    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSetmealCode(String setmealCode) {
        this.setmealCode = setmealCode;
    }

    public void setSetmealNum(int setmealNum) {
        this.setmealNum = setmealNum;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
