package xxx.interfaces

/** Marks a page that may be opened while the app wakes from the background. */
interface WakeSplashActivity
