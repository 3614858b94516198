// Stand-in for the photo picker library's Photo model (com.galnetra.unsplashpicker, not the real
// library): a picture with its id and its addresses; travels in an Intent as a Parcelable.
package com.galnetra.unsplashpicker.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Photo implements Parcelable {

    private final String id;
    private final Urls urls;

    public Photo(String id, Urls urls) {
        this.id = id;
        this.urls = urls;
    }

    /** De um item da lista que o backend serve: {"id":"…","urls":{"regular":"http://…"}}. */
    public static Photo deJson(JSONObject json) {
        JSONObject urls = json.optJSONObject("urls");
        return new Photo(json.optString("id"), new Urls(urls == null ? null : urls.optString("regular", null)));
    }

    public String getId() {
        return id;
    }

    public Urls getUrls() {
        return urls;
    }

    protected Photo(Parcel in) {
        id = in.readString();
        urls = new Urls(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(urls.getRegular());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    public static class Urls {
        private final String regular;

        public Urls(String regular) {
            this.regular = regular;
        }

        public String getRegular() {
            return regular;
        }
    }
}
