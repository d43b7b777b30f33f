package com.kj.holivideostatus.data.remote;

/**
 * Service interface made by ApiClient; no call uses it.
 */
public interface ApiService {
}
