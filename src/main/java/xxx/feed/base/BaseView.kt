package xxx.feed.base

/** Base of the contracts' views. */
interface BaseView
