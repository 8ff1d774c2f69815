package com.example.cx.psofficialvisitor.activity

import java.io.Serializable

/**
 * What WebActivity shows: a title, the HTML or URL, the article's id, its type, its favourite
 * state and its cover.
 */
class WebIntentBean(var title: String?, var content: String?, var id: String?, var type: String?,
                    var favoriteState: String?, var imageUrl: String?) : Serializable
