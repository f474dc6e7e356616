/*
 * Resolves a status label to a signing-role constant. status holds the label text and description
 * a longer label. type holds a code string that only SIGN and START set; the other constants leave
 * it empty.
 */
package com.calvalix.dzonesign.enumer;

public enum ContractSignEnum {
    SHOW("", "",""),
    DISMISS("", "",""),
    PERSON("个人", "代表个人签署",""),
    COMPANY("企业", "代表企业签署",""),
    DATA("数据", "数据返回",""),
    SIGN("签署文件", "发起合同，自己也签署", "issueAndSign"),
    START("发起文件", "发起合同，自己不签署", "justIsuue");

    public String status;
    public String description;
    public String type;
    ContractSignEnum(String status, String description,String type) {
        this.status = status;
        this.description = description;
        this.type = type;
    }
    /**
     * Matches status exactly in declaration order and falls back to SIGN. An unknown or null label
     * therefore yields SIGN, while an empty string yields SHOW, the first constant with an empty
     * status.
     */
    public static ContractSignEnum getSignEnum(String status) {
        ContractSignEnum signEnum = SIGN;
        for (ContractSignEnum typeEnum : values()) {
            if (typeEnum.getStatus().equals(status)) {
                signEnum = typeEnum;
                break;
            }
        }
        return signEnum;
    }
    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
