/*
 * Maps an integer verification status from 0 to 3 to a constant that carries a full label and a
 * shorter label in other, which PASS leaves empty.
 */
package com.calvalix.dzonesign.enumer;

public enum PersonConfirmEnum {
    NOT(0, "未认证", "未认证"),
    PASS(1, "认证通过", ""),
    REFUSE(2, "认证未通过","未通过"),
    BEING(3, "认证审核中","审核中");
    /**
     * Codes are unique, so the first match found by the lookup loop is the only match.
     */
    public int status;
    public String description;
    public String other;
    PersonConfirmEnum(int status, String description, String other) {
        this.status = status;
        this.description = description;
        this.other = other;
    }
    /**
     * Compares codes directly. Anything outside 0 to 3, such as -1 or 4, yields NOT, the same
     * result as 0.
     */
    public static PersonConfirmEnum getPersonConfirm(int status) {
        PersonConfirmEnum confirmEnum = NOT;
        for (PersonConfirmEnum typeEnum : values()) {
            if (typeEnum.getStatus() == status) {
                confirmEnum = typeEnum;
                break;
            }
        }
        return confirmEnum;
    }
    public String getDescription() {
        return description;
    }

    public String getOther() {
        return other;
    }

    public int getStatus() {
        return status;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
