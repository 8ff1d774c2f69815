package com.example.cx.psofficialvisitor.activity

/**
 * What WebActivity shows: an agreement's HTML (XIEYI) or an article's page (ARTICLE).
 */
enum class WebEnum {
    XIEYI, ARTICLE
}
