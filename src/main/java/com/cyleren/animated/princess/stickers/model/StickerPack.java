/*
 * Holds one sticker pack's identifier, display name, publisher, tray image file name and sticker
 * file names, and carries them between activities as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must use the same field order: identifier, name, publisher, tray image,
 * then the sticker list. The fields are final, but stickers is the very list passed to the
 * constructor, so later changes to that list show through.
 */
package com.cyleren.animated.princess.stickers.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A bundled pack; Parcelable, since intents carry it.
 */
public class StickerPack implements Parcelable {

    public final String identifier;
    public final String name;
    public final String publisher;
    public final String trayImageFile;
    /** File names of the sticker images in the pack's assets folder. */
    public final ArrayList<String> stickers;

    public StickerPack( String identifier, String name, String publisher, String trayImageFile, ArrayList<String> stickers ) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageFile = trayImageFile;
        this.stickers = stickers;
    }

    public static final Creator<StickerPack> CREATOR = new Creator<StickerPack>() {
        @Override
        public StickerPack createFromParcel( Parcel in ) {
            // Java evaluates arguments left to right, so the four readString calls fill
            // identifier, name, publisher and trayImageFile in the order writeToParcel wrote them,
            // and the string list comes last.
            return new StickerPack( in.readString(), in.readString(), in.readString(), in.readString(), in.createStringArrayList() );
        }

        @Override
        public StickerPack[] newArray( int size ) {
            return new StickerPack[size];
        }
    };

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeString( identifier );
        dest.writeString( name );
        dest.writeString( publisher );
        dest.writeString( trayImageFile );
        dest.writeStringList( stickers );
    }
}
