/*
 * Holds two strings, a log and its data, for one entry.
 */
package com.ai.video.kissing.generator.api

data class LogModel(val log : String, val data : String)
