/*
 * Holds a picture display URL and a picture id, and is the base class that DocumentDetailBean
 * extends.
 */
package com.calvalix.dzonesign.model;

public class ImageUrlBean<T> {

    /**
     * Both fields are independent Strings; setting one leaves the other unchanged.
     */
    public String pictureShowUrl;
    public String pictureNeedId;

    public String getPictureNeedId() {
        return pictureNeedId;
    }

    public String getPictureShowUrl() {
        return pictureShowUrl;
    }

    public void setPictureNeedId(String pictureNeedId) {
        this.pictureNeedId = pictureNeedId;
    }

    public void setPictureShowUrl(String pictureShowUrl) {
        this.pictureShowUrl = pictureShowUrl;
    }
}
