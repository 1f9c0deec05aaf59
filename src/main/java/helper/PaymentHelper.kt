package helper

/**
 * The pay fragments' payment helper; BasePresenterFragment holds one (none until set).
 */
class PaymentHelper
