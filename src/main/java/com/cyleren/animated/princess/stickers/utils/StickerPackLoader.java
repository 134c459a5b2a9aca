/*
 * Turns assets/contents.json into a list of StickerPack objects in the file's order. The whole
 * file is read into one string and parsed as a JSON object. Each entry of its "sticker_packs"
 * array then becomes one pack. Nothing here checks the values it reads.
 */
package com.cyleren.animated.princess.stickers.utils;

import android.content.Context;

import com.cyleren.animated.princess.stickers.model.StickerPack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Reads the packs bundled in assets/contents.json.
 */
public class StickerPackLoader {

    // A missing or malformed file throws; missing fields read as empty, for the validator to name.
    public static ArrayList<StickerPack> fetchStickerPacks( Context context ) throws IOException, JSONException {
        String json;
        try (InputStream in = context.getAssets().open( "contents.json" )) {
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // stream as one token. An empty file has no token and gives "", which then fails to
            // parse as a JSONObject.
            Scanner scanner = new Scanner( in, "UTF-8" ).useDelimiter( "\\A" );
            json = scanner.hasNext() ? scanner.next() : "";
        }
        // getJSONArray throws a JSONException when "sticker_packs" is missing or is not an array,
        // so a bad top level stops the whole load.
        JSONArray packs = new JSONObject( json ).getJSONArray( "sticker_packs" );
        ArrayList<StickerPack> stickerPackList = new ArrayList<>();
        for (int i = 0; i < packs.length(); i++) {
            JSONObject pack = packs.getJSONObject( i );
            ArrayList<String> stickers = new ArrayList<>();
            // A pack with no "stickers" array gets an empty list, which StickerPackValidator later
            // rejects with "it has no stickers".
            JSONArray files = pack.optJSONArray( "stickers" );
            for (int j = 0; files != null && j < files.length(); j++) {
                stickers.add( files.getString( j ) );
            }
            stickerPackList.add( new StickerPack( pack.optString( "identifier" ), pack.optString( "name" ),
                    pack.optString( "publisher" ), pack.optString( "tray_image_file" ), stickers ) );
        }
        return stickerPackList;
    }
}
