package com.kj.dpandstatuslib.model;

import java.io.Serializable;

// One status: its text and its id (ids are unique across all status lists).
public class Status implements Serializable {
    private String text;
    private int id;

    public Status() {
    }

    public Status(String text, int id) {
        this.text = text;
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setTitle(String title) {
        text = title;
    }

    public int getId() {
        return id;
    }

    public void setStatusId(int statusId) {
        id = statusId;
    }
}
