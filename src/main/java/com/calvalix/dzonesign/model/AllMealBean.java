/*
 * Plain holder for one package offered for sale, filled through its public fields and read only
 * through its getters.
 */
package com.calvalix.dzonesign.model;

import java.math.BigDecimal;

/**
 * 可购买的套餐
 */
public class AllMealBean {
    public String code; //套餐编号，下单时使用
    public String name; //套餐名称
    /**
     * BigDecimal keeps the amount exact; CustomUtility.formatMoney shows it rounded half up to two
     * places, with null read as zero.
     */
    public BigDecimal price; //套餐价格
    public int capacity; //套餐容量
    /**
     * -1 means no time limit.
     */
    public int yearDays; //有效天数
    public String descr; //套餐描述

    public int getCapacity() {
        return capacity;
    }

    public String getCode() {
        return code;
    }

    public String getDescr() {
        return descr;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getYearDays() {
        return yearDays;
    }
}
