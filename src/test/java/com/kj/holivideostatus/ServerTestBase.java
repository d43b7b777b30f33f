package com.kj.holivideostatus;

import com.kj.holivideostatus.server.ApiConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import contentserver.ContentServer;

import static org.junit.Assert.assertTrue;

/**
 * Runs the content server stand-in at ApiConfig.BASE_URL for a test class.
 */
public abstract class ServerTestBase {
    protected static ContentServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = ContentServer.start(URI.create(ApiConfig.BASE_URL).getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper, where Retrofit and the stand-ins answer, until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }
}
