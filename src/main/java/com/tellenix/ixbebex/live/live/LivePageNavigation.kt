package com.tellenix.ixbebex.live.live

/**
 * The page LiveActivity shows in its fragment container.
 */
enum class LivePageNavigation {
    Login,
    Portrait,
    Landscape
}
