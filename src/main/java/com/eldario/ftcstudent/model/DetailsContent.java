/*
 * Carries one piece of detail content: its URL, storage id and path, thumbnail, item type and
 * position. It is passed between Android components as a Parcelable. The whole object travels as a
 * single JSON string. writeToParcel serializes the @Expose fields with Gson, and CREATOR parses
 * that one string back, so the two sides must use the same Gson settings.
 */
package com.eldario.ftcstudent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

public class DetailsContent implements Parcelable {
    @Expose
    public String contenturl;
    @Expose
    public String cstoragefileid;
    @Expose
    public String cstoragepath;
    @Expose
    public String thumbnailurl;
    @Expose
    public String itemtype;
    @Expose
    public int order;

    @Override
    public String toString() {
        return "DetailsContent{" +
                "contenturl='" + contenturl + '\'' +
                ", cstoragefileid='" + cstoragefileid + '\'' +
                ", cstoragepath='" + cstoragepath + '\'' +
                ", thumbnailurl='" + thumbnailurl + '\'' +
                ", itemtype='" + itemtype + '\'' +
                ", order=" + order +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DetailsContent> CREATOR = new Parcelable.Creator<DetailsContent>() {
        @Override
        public DetailsContent createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public DetailsContent[] newArray(int size) {
            return createArray(size);
        }

        // Reads exactly one string, the JSON written by writeToParcel. Only fields marked @Expose
        // are restored; any field added without @Expose comes back with its default value.
        public DetailsContent readFromParcel(Parcel in) {
            return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(in.readString(), DetailsContent.class);
        }

        public DetailsContent[] createArray(int size) {
            return new DetailsContent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Gson skips every field lacking @Expose, so only the six annotated fields reach the
        // parcel; the flags argument is ignored.
        out.writeString(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(this));
    }
}
