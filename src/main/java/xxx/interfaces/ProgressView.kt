package xxx.interfaces

/** Marks a page that shows the result of a progress run. */
interface ProgressView
