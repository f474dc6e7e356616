/*
 * A serializable album holding a title, a URI string and a list of photos, with equality keyed on
 * the URI.
 */
package com.calvalix.pdfdesign.image.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Album implements Serializable {
    public static final long serialVersionUID = 5702699517846159671L;

    public String title;
    public String albumUri;
    public ArrayList<PhotoItem> photos;

    public Album(String title, String albumUri,
                 ArrayList<PhotoItem> photos) {
        this.title = title;
        this.albumUri = albumUri;
        this.photos = photos;
    }

    public String getAlbumUri() {
        return albumUri;
    }

    public ArrayList<PhotoItem> getPhotos() {
        return photos;
    }

    public String getTitle() {
        return title;
    }

    public void setAlbumUri(String albumUri) {
        this.albumUri = albumUri;
    }

    public void setPhotos(ArrayList<PhotoItem> photos) {
        this.photos = photos;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int hashCode() {
        // Without a URI the identity hash is used, which matches equals falling back to identity
        // in the same case.
        if (albumUri == null)
            return super.hashCode();
        return albumUri.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof Album) {
            // Two albums with the same non-null URI are equal whatever their titles or photos, and
            // an album whose URI is null equals only itself.
            return this.albumUri == null ? this == o : this.albumUri.equals(((Album) o).getAlbumUri());
        }
        return false;
    }
}
