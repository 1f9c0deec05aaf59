/*
 * An immutable event carrying one flag, set once in the constructor and only read afterwards.
 */
package com.waterGame.bean.eventbus;

/**
 * The game asks for the authentication dialog; isDismiss tells whether it may be closed.
 */
public class ShowAuthenDialogEvent {
    private final boolean isDismiss;

    public ShowAuthenDialogEvent(boolean isDismiss) {
        this.isDismiss = isDismiss;
    }

    public boolean isDismiss() {
        return isDismiss;
    }
}
