/*
 * Plain data holder for a purchased meal plan record. Each value sits in a public field and also
 * has a matching getter and setter, so callers can use either path and both see the same state.
 * Dates are kept as unparsed Strings.
 */
package com.calvalix.dzonesign.model;

public class BuyMealBean {
    public String id;
    public String mealCode; //套餐编号
    /**
     * Primitive int, so an unset value reads as 0, the same as an explicit zero.
     */
    public int mealDayNum; //套餐天数
    public String mealName; //套餐名称
    public int mealNum;  //套餐字数
    /**
     * Nothing here ties this to mealNum. setMealResidueNum stores any int, so a remaining count
     * above the total or below zero is kept as given.
     */
    public int mealResidueNum; //套餐 字数 剩余
    public String noDate; //不限日期
    public String userId; //用户id
    public String updateDate;
    public String createDate; //创建时间

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getMealCode() {
        return mealCode;
    }

    public int getMealDayNum() {
        return mealDayNum;
    }

    public String getMealName() {
        return mealName;
    }

    public int getMealNum() {
        return mealNum;
    }

    public int getMealResidueNum() {
        return mealResidueNum;
    }

    public String getNoDate() {
        return noDate;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public void setMealDayNum(int mealDayNum) {
        this.mealDayNum = mealDayNum;
    }

    public void setMealName(String mealName) {
        this.mealName = mealName;
    }

    public void setMealNum(int mealNum) {
        this.mealNum = mealNum;
    }

    public void setMealResidueNum(int mealResidueNum) {
        this.mealResidueNum = mealResidueNum;
    }

    public void setNoDate(String noDate) {
        this.noDate = noDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
