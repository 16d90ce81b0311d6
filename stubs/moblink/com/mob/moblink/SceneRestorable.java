// Stand-in for MobLink's SceneRestorable (com.mob.moblink.SceneRestorable), which no registry here
// serves: an Activity that takes back a link scene.
package com.mob.moblink;

public interface SceneRestorable {
    void onReturnSceneData(Scene scene);
}
