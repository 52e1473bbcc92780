/*
 * Holds sample inline media content: either a single media URL or a list of gallery image URLs. It
 * is passed between components as a Parcelable. createForType fills in sample URLs according to a
 * content kind, and randomType picks that kind uniformly at random. Parcelling writes the @Expose
 * fields as one JSON string, and CREATOR reads that one string back.
 */
package com.eldario.ftcstudent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.eldario.ftcstudent.mockdata.SampleData;

import java.util.List;
import java.util.Random;

public class OldInlineContent implements Parcelable {

    @Expose
    public String mediaURL;

    /**
     * Filled only for PHOTO content; the other kinds set mediaURL and leave this null.
     */
    @Expose
    public List<String> gellaryURL;

    public enum Type {
        VIDEO,
        SOUNDTRACK,
        PHOTO,
        YOUTUBE,
        WEB,
        GENERAL;
    }

    /**
     * Picks each of the six Type values with equal chance by indexing values() with a random index
     * below its length.
     */
    public static Type randomType() {
        Random r = new Random();

        return Type.values()[r.nextInt(Type.values().length)];

    }

    /**
     * Only one of the two fields is set for a given kind, and the other stays null. Sample media
     * indexes 0, 1, 3 and 4 are used; index 2 is never requested here.
     */
    public static OldInlineContent createForType(Type type) {
        OldInlineContent c = new OldInlineContent();
        switch (type) {
            case VIDEO:
                c.mediaURL = SampleData.getMediaUrl(0);
                break;
            case SOUNDTRACK:
                c.mediaURL = SampleData.getMediaUrl(1);
                break;
            case PHOTO:
                c.gellaryURL = SampleData.getMinionImageUrls();
                break;
            case YOUTUBE:
                c.mediaURL = SampleData.getMediaUrl(3);
                break;
            case WEB:
                c.mediaURL = SampleData.getMediaUrl(4);
            case GENERAL:
                c.mediaURL = SampleData.getMediaUrl(4);
                break;
            // Unreachable for a non-null type, because every enum constant has a case; a null type
            // throws in the switch before reaching here.
            default:
                break;
        }
        return c;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OldInlineContent> CREATOR = new Parcelable.Creator<OldInlineContent>() {
        @Override
        public OldInlineContent createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public OldInlineContent[] newArray(int size) {
            return createArray(size);
        }

        public OldInlineContent readFromParcel(Parcel in) {
            // Expects exactly one JSON string in the parcel, matching writeToParcel; fields
            // without @Expose come back with default values.
            return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(in.readString(), OldInlineContent.class);
        }

        public OldInlineContent[] createArray(int size) {
            return new OldInlineContent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(this));
    }
}
