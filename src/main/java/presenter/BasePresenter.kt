package presenter

/**
 * The pay fragments name their presenter base here; it is the one presenter base, mvp.BasePresenter.
 */
typealias BasePresenter = mvp.BasePresenter<*, *>
