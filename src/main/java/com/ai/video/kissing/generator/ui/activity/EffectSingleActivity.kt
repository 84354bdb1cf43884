package com.ai.video.kissing.generator.ui.activity

/**
 * As a const val, 15 is inlined at compile time wherever it is used.
 */
const val CONSUMING_CREDITS = 15
