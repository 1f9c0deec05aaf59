/*
 * Holds the presenter's view reference and its logger. attachView and detachView bracket the
 * screen's life, and subclasses set the logger themselves, since its setter is protected.
 */
package mvp

/**
 * Base of the pay screens' presenters (M: the model it works for, L: the screen's logger, which the presenter
 * holds). The screen attaches itself as the view while it lives and detaches on destroy, so an answer that
 * comes later finds no view.
 */
abstract class BasePresenter<M, L> {
    var view: Any? = null
        private set
    var logger: L? = null
        protected set

    fun attachView(view: Any) {
        this.view = view
    }

    fun detachView() {
        view = null
    }
}
