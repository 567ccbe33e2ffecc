/*
 * Pairs an audio id with a title to display.
 */
package com.calnobex.mandarin.ui.vocabulary

data class WordItem(val audioId: Int, val title: String)
