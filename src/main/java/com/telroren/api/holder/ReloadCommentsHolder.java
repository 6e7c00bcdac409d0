package com.telroren.api.holder;

/**
 * Asks the article screen to load its comments again.
 */
public class ReloadCommentsHolder {}
