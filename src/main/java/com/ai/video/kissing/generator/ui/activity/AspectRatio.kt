/*
 * Two orientation choices, portrait or landscape, as a plain enum.
 */
package com.ai.video.kissing.generator.ui.activity

enum class AspectRatio() {
    Portrait,
    Landscape,
}
