// Stand-in for MobLink's Scene (com.mob.moblink.Scene), which no registry here serves: the path and
// parameters of a link scene that an Activity restores.
package com.mob.moblink;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Scene {
    private final String path;
    private final Map<String, Object> params;

    public Scene(String path, Map<String, Object> params) {
        this.path = path;
        this.params = params == null ? Collections.emptyMap() : new HashMap<>(params);
    }

    public String getPath() {
        return path;
    }

    public Map<String, Object> getParams() {
        return Collections.unmodifiableMap(params);
    }

    @Override
    public String toString() {
        return "Scene{path=" + path + ", params=" + params + "}";
    }
}
