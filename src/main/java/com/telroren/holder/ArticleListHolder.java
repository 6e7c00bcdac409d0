/*
 * Carries an ArrayList of Article objects, storing and returning the very list reference the
 * caller passed in.
 */
package com.telroren.holder;

import com.telroren.model.Article;

import java.util.ArrayList;

public class ArticleListHolder {

    private ArrayList<Article> articles;

    public ArticleListHolder(ArrayList<Article> articles) {
        this.articles = articles;
    }

    public ArrayList<Article> getArticles() {
        return articles;
    }
}
