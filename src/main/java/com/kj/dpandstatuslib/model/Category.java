package com.kj.dpandstatuslib.model;

// A status category (FavouriteFragment keeps an unused list of these).
public class Category {
}
