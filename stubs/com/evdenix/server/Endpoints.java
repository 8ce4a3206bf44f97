/*
 * Part of the server stand-in (see WatchServer): the endpoints of each part of the app.
 */
package com.evdenix.server;

class Endpoints {

    static void registerAll(WatchServer server) {
        AccountEndpoints.register(server);
        MoreEndpoints.register(server);
        DeviceEndpoints.register(server);
        DeviceSettingEndpoints.register(server);
        MainEndpoints.register(server);
        SigninEndpoints.register(server);
        VideoEndpoints.register(server);
        MineEndpoints.register(server);
        LocationEndpoints.register(server);
    }
}
