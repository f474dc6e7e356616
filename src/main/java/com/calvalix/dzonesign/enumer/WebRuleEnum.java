package com.calvalix.dzonesign.enumer;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.request.HttpUrlEnum;

/**
 * 网页协议：标题(字符串资源，与注册页上的链接文字相同)与网页地址
 */
public enum WebRuleEnum {
    USER(R.string.label_tvUserRule, HttpUrlEnum.WEB_USER.getAllUrl()),
    PRIVACY(R.string.label_tvPrivacyRule, HttpUrlEnum.WEB_PRIVACY.getAllUrl());

    public int title;
    /**
     * The absolute address of the page. getAllUrl is used because getMethod would put BASE_URL in
     * front of it.
     */
    public String description;

    WebRuleEnum(int title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public int getTitle() {
        return title;
    }
}
