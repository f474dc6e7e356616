/*
 * Distinguishes an own (personal) scope from a company scope by a short code string, each paired
 * with a display label.
 */
package com.calvalix.dzonesign.enumer;

public enum OwnCompanyEnum {
    OWN("own", "个人"),
    COMPANY("company", "企业");

    public String status;
    public String description;
    OwnCompanyEnum(String status, String description) {
        this.status = status;
        this.description = description;
    }
    /**
     * Falls back to OWN when nothing matches, so only the exact lowercase "company" yields
     * COMPANY; "Company", null and "" all give OWN.
     */
    public static OwnCompanyEnum getOwnCompany(String status) {
        OwnCompanyEnum companyEnum = OWN;
        for (OwnCompanyEnum typeEnum : values()) {
            if (typeEnum.getStatus().equals(status)) {
                companyEnum = typeEnum;
                break;
            }
        }
        return companyEnum;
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
