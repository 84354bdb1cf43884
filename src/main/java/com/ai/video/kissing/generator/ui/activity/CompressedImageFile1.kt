/*
 * Compresses the given image file in a coroutine with Compressor, capping the result at 10,000,000
 * bytes.
 */
package com.ai.video.kissing.generator.ui.activity

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.size
import java.io.File

internal class CompressedImageFile1(
	private val activity: LoadingActivity,
	private val originalImageFile1: File,
) {
	suspend fun compress(): File {
		return Compressor.compress(
			activity, originalImageFile1,
		) {
			size(10_000_000)
		}
	}
}
