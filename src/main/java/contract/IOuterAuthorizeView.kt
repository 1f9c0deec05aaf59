/*
 * Three no-argument callbacks the presenter drives; nothing is returned.
 */
package contract

/**
 * The outer authorize screen as its presenter's view: told when it is shown, hidden or failed.
 */
interface IOuterAuthorizeView {
    fun onViewShown()

    fun onViewHidden()

    fun onViewError()
}
