/*
 * Carries one meal plan order record: order code and amount; plan code, name, description,
 * capacity and count; start, end and expiry dates; invoice state; a numeric status; and the
 * ordering user. All fields are public with matching plain accessors. Dates stay unparsed Strings,
 * and no method checks one field against another.
 */
package com.calvalix.dzonesign.model;

import java.math.BigDecimal;

public class MealOrderBean {
    public String createDate; //创建时间
    public String endDate; //套餐结束日期
    /**
     * Kept apart from endDate. The bean does not order or compare these date Strings, so
     * startDate, endDate and expireDate may hold any values.
     */
    public String expireDate; //套餐失效日期
    public String id;
    public String invoiceState; //发票状态
    /**
     * Primitive int defaulting to 0, as are setmealNum and status, so an unset value cannot be
     * told from a stored zero.
     */
    public int mealCapacity; //套餐容量
    public String mealDescr; //套餐描述
    public String mealName; //套餐名称
    /**
     * BigDecimal keeps the amount exact. Compare amounts with compareTo, since equals also checks
     * scale: 1.0 and 1.00 are not equal under equals, but compareTo returns 0. Null when never
     * set.
     */
    public BigDecimal orderAmount; //订单金额
    public String orderCode; //订单编号
    public String remark; //备注
    public String setmealCode; //套餐编号
    public int setmealNum; //套餐数量
    public String startDate; //套餐 开始日期
    /**
     * An int here, while invoiceState is a String. The code attaches no meaning to any status
     * number.
     */
    public int status; //状态
    public String updateDate; //修改日期
    public String userAccount; //用户账号
    public String userId;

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

    public String getUserAccount() {
        return userAccount;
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

    /**
     * Stores the reference given. BigDecimal is immutable, so sharing it cannot change the amount
     * later.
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

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
