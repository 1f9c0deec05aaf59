/*
 * Title and answer are fixed at construction; hide is the only value that changes, and QaAdapter
 * shows the answer only while it is false.
 */
package com.waterGame.bean.eventbus;

/**
 * One question of the QA page; its answer starts hidden.
 */
public class QaBean {
    private String title;
    private String answer;
    private boolean hide = true;

    public QaBean(String title, String answer) {
        this.title = title;
        this.answer = answer;
    }

    public String getTitle() {
        return title;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }
}
