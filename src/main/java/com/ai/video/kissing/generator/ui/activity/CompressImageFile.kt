/*
 * Compresses an image file with the Compressor library and returns the resulting file; it
 * suspends, so callers need a coroutine.
 */
package com.ai.video.kissing.generator.ui.activity

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.size
import java.io.File

suspend fun LoadingActivity.compressImageFile(originalImageFile: File): File {
    return Compressor.compress(this, originalImageFile) {
        // The underscores only group digits, so this limit is 100,000,000 bytes.
        size(1_00_00_000)
    }
}
