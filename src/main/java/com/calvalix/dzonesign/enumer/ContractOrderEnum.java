/*
 * Resolves a signing-order code string to a constant. SHOW and DISMISS hold empty codes and labels
 * alongside the serial and parallel modes.
 */
package com.calvalix.dzonesign.enumer;

public enum ContractOrderEnum {
    SHOW("", ""),
    DISMISS("", ""),
    ORDER("serial", "有序签署"),
    DISORDER("parallel", "无序签署");

    public String status;
    public String description;
    ContractOrderEnum(String status, String description) {
        this.status = status;
        this.description = description;
    }
    /**
     * Matching is exact and case-sensitive, in declaration order, with DISORDER as the fallback.
     * "serial" gives ORDER, null or "Serial" gives DISORDER, and "" gives SHOW because SHOW
     * precedes DISMISS.
     */
    public static ContractOrderEnum getOrderStatus(String type) {
        ContractOrderEnum orderEnum = DISORDER;
        for (ContractOrderEnum typeEnum : values()) {
            if (typeEnum.getStatus().equals(type)) {
                orderEnum = typeEnum;
                break;
            }
        }
        return orderEnum;
    }
    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
