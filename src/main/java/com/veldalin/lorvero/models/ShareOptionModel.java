/*
 * Holds a share's title, content, URL and image URL. No field carries ApiMapping or BodyMapping,
 * so BaseModel's fromJson and toBody pass over them.
 */
package com.veldalin.lorvero.models;

import com.sn.main.SNManager;
import com.sn.sdk.interfaces.SNShareListener;

/**
 * What a share sends. It travels in intents, so the listener is not kept with it.
 */
public class ShareOptionModel extends BaseModel {
    String title;
    String content;
    String url;
    String imageUrl;
    /**
     * Being transient, it reads back as null on a model rebuilt from an intent. A shallow clone
     * shares it with the original.
     */
    transient SNShareListener snShareListener;

    public ShareOptionModel(SNManager manager) {
        super(manager);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public SNShareListener getSnShareListener() {
        // May return null, so callers check before use.
        return snShareListener;
    }
}
