/*
 * Checks one StickerPack in a fixed order. The identifier, name and publisher must not be empty,
 * the sticker list must not be empty, and then the tray image and each sticker image must open
 * from assets. The first failed check ends the method with an IllegalStateException built by
 * invalid, so only that one fault is reported. A pack that passes every check returns normally.
 */
package com.cyleren.animated.princess.stickers.utils;

import android.content.Context;
import android.text.TextUtils;

import com.cyleren.animated.princess.stickers.model.StickerPack;

import java.io.IOException;
import java.io.InputStream;

/**
 * Checks a loaded pack before any screen shows it; a fault throws, naming the pack.
 */
public class StickerPackValidator {

    public static void verifyStickerPackValidity( Context context, StickerPack stickerPack ) {
        if (TextUtils.isEmpty( stickerPack.identifier )) {
            throw invalid( stickerPack, "identifier is empty" );
        }
        if (TextUtils.isEmpty( stickerPack.name )) {
            throw invalid( stickerPack, "name is empty" );
        }
        if (TextUtils.isEmpty( stickerPack.publisher )) {
            throw invalid( stickerPack, "publisher is empty" );
        }
        // stickers must not be null here; StickerPackLoader always supplies a list, though it may
        // be empty.
        if (stickerPack.stickers.isEmpty()) {
            throw invalid( stickerPack, "it has no stickers" );
        }
        // The text checks come first because every asset path starts with the identifier, which is
        // known to be non-empty by this point.
        checkAsset( context, stickerPack, stickerPack.trayImageFile );
        for (String sticker : stickerPack.stickers) {
            checkAsset( context, stickerPack, sticker );
        }
    }

    private static void checkAsset( Context context, StickerPack stickerPack, String fileName ) {
        // This is the same identifier/fileName path that StickerPackDetailsActivity.showImage
        // opens, so a pack that passes here has every image that screen loads.
        try (InputStream ignored = context.getAssets().open( stickerPack.identifier + "/" + fileName )) {
            // Opening it shows that it is there.
        } catch (IOException e) {
            throw invalid( stickerPack, "image '" + fileName + "' is missing" );
        }
    }

    private static IllegalStateException invalid( StickerPack stickerPack, String fault ) {
        // For example, pack "2" named "Royal Ball" with no x.png gives "sticker pack '2' (Royal
        // Ball): image 'x.png' is missing".
        return new IllegalStateException( "sticker pack '" + stickerPack.identifier + "' (" + stickerPack.name + "): " + fault );
    }
}
