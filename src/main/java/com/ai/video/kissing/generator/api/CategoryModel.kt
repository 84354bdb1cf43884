package com.ai.video.kissing.generator.api

/**
 * Element type of MainViewModel.allCatLiveData; no caller reads any of its members.
 */
class CategoryModel
