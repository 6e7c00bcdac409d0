/*
 * Wraps one Article so it can be passed around as a single object.
 */
package com.telroren.holder;

import com.telroren.model.Article;

public class ArticleHolder {

    private Article article;

    public ArticleHolder(Article article) {
        this.article = article;
    }

    public Article getArticle() {
        return article;
    }

}
