/*
 * Lists the kinds of broadcast message the app sends between screens. Each constant carries a
 * numeric order, a text description and an optional payload that starts null.
 */
package com.calvalix.dzonesign.base;

/**
 * 广播消息类型
 */
public enum EventSendMessage {
    MAIN_CHANGE(0, "主页数据发生改变",null),
    DOCUMENT_CHANGE(1, "我的文档数据改变",null),
    CONTRACT_UPDATE(2, "上传用户文档",null),
    ORDER_NEW(3, "用户订单更新",null),
    CONTACT_NEW(4, "添加了新的联系人",null),
    PAY_SUCCESS(5, "支付宝付款成功",null),
    USER_CHANGE(6, "用户修改了头像等用户数据改变",null),
    USER_CONFIRM(7, "用户的认证信息发生了改变",null),
    CONTACT_DELETE(8, "用户删除联系人",null),
    DRAFTS_UPDATE(9, "将文档保存到草稿箱",null),
    CONTRACT_DELETE(10, "删除文档",null),
    AUTH_CHANGE(11, "授权列表变化",null);




    public int order;       //消息代码
    public Object followData;      //所跟随信息
    public String description;     //消息详细描述或解释

    EventSendMessage(int order, String description, Object followData) {
        this.order = order;
        this.followData = followData;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public Object getFollowData() {
        return followData;
    }

    public int getOrder() {
        return order;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Constants are single shared instances, so a payload set here is seen by every holder of that
     * constant and stays until replaced, even after the message is handled.
     */
    public void setFollowData(Object followData) {
        this.followData = followData;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
