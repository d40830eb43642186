/*
 * Stand-in for the unserved ImagePreview library: only the members this app calls.
 * One picture of a preview: its full-size URL and an optional thumbnail URL.
 */
package cc.shinichi.library.bean;

public class ImageInfo {

    private String originUrl;
    private String thumbnailUrl;

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
