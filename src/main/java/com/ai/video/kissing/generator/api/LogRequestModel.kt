/*
 * Wraps a list of log entries in a single object.
 */
package com.ai.video.kissing.generator.api

data class LogRequestModel(val logs : List<LogModel>)
