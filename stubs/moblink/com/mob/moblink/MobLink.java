// Stand-in for MobLink's scene restore (com.mob.moblink), which no registry here serves: it keeps the
// scene it is handed and passes it to the code's restorer.
package com.mob.moblink;

public final class MobLink {
    private static volatile Scene lastScene;

    private MobLink() {
    }

    /** Keeps the scene and hands it to the restorer (for example an Activity that implements it). */
    public static void restoreScene(SceneRestorable restorer, Scene scene) {
        lastScene = scene;
        if (restorer != null) {
            restorer.onReturnSceneData(scene);
        }
    }

    public static Scene getLastScene() {
        return lastScene;
    }
}
