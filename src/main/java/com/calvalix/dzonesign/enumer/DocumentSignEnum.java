/*
 * Maps a document status code string to a constant with a display label. Codes that match nothing
 * resolve to FILE_ERROR, whose own code is "1".
 */
package com.calvalix.dzonesign.enumer;

public enum DocumentSignEnum {
    FILE_ALL("", "全部合同"),
    FILE_DRAFTS("drafts", "草稿箱"),
    WAIT_ME("wait_for_me", "待签署"),
    /**
     * WAIT_ME and WAIT_OTHER share a description, so only the status code tells them apart.
     */
    WAIT_OTHER("wait_for_other", "待签署"),
    USER_REFUSE("user_refuse", "拒签"),
    FILE_OVERDUE("overdue", "过期"),
    FILE_RECALL("recall", "撤回"),
    FILE_COMPLETE("completed", "已实名签"),
    FILE_ERROR("1", "未知");

    public String status;
    public String description;
    DocumentSignEnum(String status, String description) {
        this.status = status;
        this.description = description;
    }
    /**
     * Matching is exact and case-sensitive, in declaration order. "overdue" gives FILE_OVERDUE, ""
     * gives FILE_ALL, and null or "done" gives FILE_ERROR.
     */
    public static DocumentSignEnum getFieStatus(String status) {
        DocumentSignEnum fileStatusEnum = FILE_ERROR;
        for (DocumentSignEnum typeEnum : values()) {
            if (typeEnum.getStatus().equals(status)) {
                fileStatusEnum = typeEnum;
                break;
            }
        }
        return fileStatusEnum;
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
