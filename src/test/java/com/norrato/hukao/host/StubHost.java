package com.norrato.hukao.host;

import com.tellenix.framework.net.HostManager;

import org.junit.rules.ExternalResource;

import stubserver.StubServer;

/**
 * Starts stubs/server for one test and points the host setting (system property "hukao.host",
 * HostManager.HOST_PROPERTY) at it, so every host the app calls is the stub; afterwards stops it
 * and clears the setting. Use: {@code @Rule public final StubHost host = new StubHost();} then
 * {@code host.server()} (its {@code state()} is what the server holds).
 */
public class StubHost extends ExternalResource {

    private StubServer server;

    public StubServer server() {
        return server;
    }

    @Override
    protected void before() {
        server = StubServer.start();
        System.setProperty(HostManager.HOST_PROPERTY, server.baseUrl());
    }

    @Override
    protected void after() {
        System.clearProperty(HostManager.HOST_PROPERTY);
        server.stop();
    }
}
