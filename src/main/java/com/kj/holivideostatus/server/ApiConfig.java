package com.kj.holivideostatus.server;

/**
 * Where the content server is: system property content.server.url, else localhost.
 */
public class ApiConfig {
    public static final String BASE_URL = System.getProperty("content.server.url", "http://localhost:8089/");
}
