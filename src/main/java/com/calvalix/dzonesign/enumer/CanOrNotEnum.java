/*
 * Maps an integer code or a boolean flag to one of two constants, each carrying a code, a
 * description label, the flag and a second label. Both lookups scan values() in declaration order
 * and fall back to NOT when nothing matches. The fields are public and have setters, so a change
 * made to a constant is seen by every caller that holds it.
 */
package com.calvalix.dzonesign.enumer;

public enum CanOrNotEnum {
    NOT(0, "未认证", false, "个人用户"),
    CAN(1, "已认证", true, "企业用户");

    public int type;
    public String description;
    public boolean canOrNot;
    public String other;

    CanOrNotEnum(int type, String description, boolean canOrNot, String other) {
        this.type = type;
        this.description = description;
        this.canOrNot = canOrNot;
        this.other = other;
    }

    /**
     * Unknown codes resolve to NOT: for example, 1 gives CAN and 5 gives NOT.
     */
    public static CanOrNotEnum ifCanOrNot(int type) {
        CanOrNotEnum canOrNotEnum = NOT;
        for (CanOrNotEnum typeEnum : values()) {
            if (type == typeEnum.getType()) {
                canOrNotEnum = typeEnum;
                break;
            }

        }
        return canOrNotEnum;
    }
    /**
     * Each boolean matches exactly one constant, so true gives CAN and false gives NOT.
     */
    public static CanOrNotEnum getTypeBuyBoolean(boolean canOrNotStatus) {
        CanOrNotEnum canOrNotEnum = NOT;
        for (CanOrNotEnum typeEnum : values()) {
            if (typeEnum.isCanOrNot() == canOrNotStatus) {
                canOrNotEnum = typeEnum;
                break;
            }

        }
        return canOrNotEnum;
    }
    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }



    public boolean isCanOrNot() {
        return canOrNot;
    }

    public void setCanOrNot(boolean canOrNot) {
        this.canOrNot = canOrNot;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(int type) {
        this.type = type;
    }
}
