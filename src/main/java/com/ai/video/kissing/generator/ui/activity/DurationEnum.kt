/*
 * Two duration choices, Ten and Five, as a plain enum.
 */
package com.ai.video.kissing.generator.ui.activity

enum class DurationEnum {
    Ten,
    Five,
}
