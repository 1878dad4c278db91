// Stand-in for the Umeng share SDK, which the Maven registry does not serve: only the members the
// app calls. Third-party sharing and sign-in cannot be reached here: they report an error.
package com.umeng.socialize.media;

/** A web page card: URL, title, description and thumbnail. */
public class UMWeb {
    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        // The thumbnail is stored but never shown or shared here.
        this.thumb = thumb;
    }
}
