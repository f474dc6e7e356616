/*
 * Maps the same set of status code strings as DocumentSignEnum to constants. Its labels separate
 * waiting-for-me from waiting-for-others, and they word user refusal and completion differently.
 */
package com.calvalix.dzonesign.enumer;

public enum FileStatusEnum {
    FILE_ALL("", "全部合同"),
    FILE_DRAFTS("drafts", "草稿箱"),
    WAIT_ME("wait_for_me", "待我签"),
    WAIT_OTHER("wait_for_other", "待他人签"),
    USER_REFUSE("user_refuse", "用户拒签"),
    FILE_OVERDUE("overdue", "过期"),
    FILE_RECALL("recall", "撤回"),
    FILE_COMPLETE("completed", "已完成"),
    FILE_ERROR("1", "未知");

    public String status;
    public String description;
    FileStatusEnum(String status, String description) {
        this.status = status;
        this.description = description;
    }
    /**
     * Scans values() for an exact status match and defaults to FILE_ERROR. An empty code selects
     * FILE_ALL, while null matches nothing and selects FILE_ERROR.
     */
    public static FileStatusEnum getFieStatus(String status) {
        FileStatusEnum fileStatusEnum = FILE_ERROR;
        for (FileStatusEnum typeEnum : values()) {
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
