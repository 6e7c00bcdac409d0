/*
 * Callback interface for reacting to one chosen Article.
 */
package com.telroren.ui;

import com.telroren.model.Article;

public interface ArticleCallback {
    void onArticleSelected(Article article);
}
